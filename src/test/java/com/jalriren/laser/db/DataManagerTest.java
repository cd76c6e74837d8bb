/*
 * Robolectric tests for DataManager against a real database. They cover tag creation on insert,
 * lookups by tag name, tag ID and date range, remark updates, and each delete path. save fixes
 * every insert argument except the linear distance, date and tag, so results can be read back as a
 * list of distances. Each test relies on the database holding only the records it inserts, in
 * insert order.
 */
package com.jalriren.laser.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private final DataManager mDataManager = new DataManager();
    /**
     * 10 × 24 × 3600 × 1000 = 864,000,000 ms, so this date is ten days before the test starts.
     */
    private final Date mTenDaysAgo = new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000);

    private void save(float linearDistance, Date date, String tag) {
        // Only linearDistance, date and tag vary. The remark is always "备注", and getConfigUnit is
        // expected to read back 2.
        mDataManager.insert(1, linearDistance, 2, 3, 4, 5, 6, 7, 8, 2, date, "备注", tag);
    }

    /**
     * Joins linear distances with spaces, so records 1 and 2 give "1.0 2.0" and an empty list
     * gives "".
     */
    private static String distances(List<DataBean> beans) {
        StringBuilder distances = new StringBuilder();
        for (DataBean bean : beans) {
            distances.append(bean.getLinearDistance()).append(' ');
        }
        return distances.toString().trim();
    }

    @Test
    public void insertCreatesTagOnce() {
        save(1, new Date(), "A");
        save(2, mTenDaysAgo, "A");
        save(3, new Date(), null);
        HashMap<Long, String> tags = mDataManager.selectAllSaveTag();
        // Two inserts with "A" must create one tag, and the null tag must create none.
        assertEquals(1, tags.size());
        long tagId = tags.keySet().iterator().next();
        assertEquals("1.0 2.0", distances(mDataManager.selectAllByTag("A")));
        assertEquals("1.0 2.0", distances(mDataManager.selectAllByTagId(tagId)));
        assertEquals("", distances(mDataManager.selectAllByTag("B")));

        // The third record inserted is the untagged one. It is expected to get did -1, keep its
        // unit and remark, and store today's date in year-month-day form.
        DataBean untagged = mDataManager.selectAll().get(2);
        assertEquals(-1, untagged.getDid());
        assertEquals(2, untagged.getConfigUnit());
        assertEquals("备注", untagged.getRemark());
        assertEquals(mDataManager.getTimeString(new Date(), DataManager.TIME_FORMAT_YEAR_MONTH_DAY), untagged.getMeasureDatetime());

        // Re-adding an existing tag name must not duplicate it, while a new name adds one: 1 tag
        // becomes 2.
        mDataManager.insertTagInTagTable("A");
        mDataManager.insertTagInTagTable("B");
        assertEquals(2, mDataManager.selectAllSaveTag().size());
    }

    @Test
    public void selectByDateKeepsTheRange() {
        save(1, new Date(), null);
        save(2, mTenDaysAgo, null);
        // The ten-day-old record falls outside three days but inside a month.
        assertEquals("1.0", distances(mDataManager.selectAllByDate(new Date(), DataManager.DateFilterEnum.Within_Three_Days)));
        assertEquals("1.0 2.0", distances(mDataManager.selectAllByDate(new Date(), DataManager.DateFilterEnum.Within_A_Month)));
    }

    @Test
    public void updateAndDelete() {
        save(1, new Date(), "A");
        save(2, new Date(), "B");
        save(3, new Date(), "B");
        save(4, new Date(), null);
        List<DataBean> all = mDataManager.selectAll();

        // Only the record whose id is passed gets the new remark; the next one keeps "备注".
        mDataManager.updateRemarkById("新备注", all.get(0).getId());
        assertEquals("新备注", mDataManager.selectAll().get(0).getRemark());
        assertEquals("备注", mDataManager.selectAll().get(1).getRemark());

        // Removing records 2 and 4 leaves distances 1 and 3.
        mDataManager.deleteRecordByIds(Arrays.asList(all.get(1).getId(), all.get(3).getId()));
        assertEquals("1.0 3.0", distances(mDataManager.selectAll()));

        // Deleting tag B removes its remaining record (3) and the tag itself, leaving record 1 and
        // tag A.
        mDataManager.deleteDataAndTagByTag("B");
        assertEquals("1.0", distances(mDataManager.selectAll()));
        Map<Long, String> tags = mDataManager.selectAllSaveTag();
        assertTrue(tags.containsValue("A") && !tags.containsValue("B"));

        // Clears every record regardless of tag.
        mDataManager.deleteAllRecord();
        assertEquals(0, mDataManager.selectAll().size());
    }
}
