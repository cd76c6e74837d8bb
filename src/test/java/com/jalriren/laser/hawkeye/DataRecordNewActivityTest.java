/*
 * Robolectric tests for the data record screen over three stored records: 1.5 today with tag A,
 * 2.5 ten days ago with tag B, and 3.5 today with no tag. They cover the time filters, tag
 * filtering, choosing and adding tags, confirmed tag deletion, the floating toolbar's select and
 * delete actions, the detail screen's remark save, and the guide start. Records are listed and
 * compared by their linear distances.
 */
package com.jalriren.laser.hawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalriren.laser.db.DataBean;
import com.jalriren.laser.db.DataManager;
import com.jalriren.laser.introduce.DataRecordGuidActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import entity.DataRecordEntityTag;
import global.SharedPreferencesParamsForSetting;

@RunWith(RobolectricTestRunner.class)
public class DataRecordNewActivityTest {

    private final DataManager mDataManager = new DataManager();
    private DataRecordNewActivity mActivity;
    private ListView mList;
    private ListView mTags;

    @Before
    public void setUp() {
        save(1.5f, new Date(), "A");
        save(2.5f, new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000), "B");
        save(3.5f, new Date(), null);
        mActivity = open(false);
        mList = (ListView) mActivity.findViewById(R.id.id_data_record_new_lv);
        mTags = (ListView) mActivity.findViewById(R.id.id_data_record_lv_tag);
    }

    private void save(float linearDistance, Date date, String tag) {
        // Every record gets the same unit code 1 and a null remark, so only distance, date and tag
        // tell them apart.
        mDataManager.insert(1, linearDistance, 2, 3, 4, 5, 6, 7, 8, 1, date, null, tag);
    }

    private DataRecordNewActivity open(boolean runGuid) {
        Intent intent = new Intent().putExtra(DataRecordNewActivity.INTENT_EXTRA_RUN_GUID, runGuid);
        DataRecordNewActivity activity = Robolectric.buildActivity(DataRecordNewActivity.class, intent).setup().get();
        // Runs work posted to the main looper within 200 ms, so the lists are filled before a test
        // reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /** 列表中每条数据的直线距离 */
    private String listed() {
        StringBuilder distances = new StringBuilder();
        for (int i = 0; i < mList.getAdapter().getCount(); i++) {
            distances.append(((DataBean) mList.getAdapter().getItem(i)).getLinearDistance()).append(' ');
        }
        return distances.toString().trim();
    }

    /**
     * Returns -1 when no tag has that name, which tests use to check a tag is gone.
     */
    private int tagPosition(String tag) {
        for (int i = 0; i < mTags.getAdapter().getCount(); i++) {
            if (((DataRecordEntityTag) mTags.getAdapter().getItem(i)).tag.equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    private void toolbar(int itemId) {
        ViewGroup toolbar = (ViewGroup) mActivity.findViewById(R.id.floatingToolbar);
        String[] titles = {"全选", "取消", "反选", "删除"};
        int[] ids = {R.id.id_data_record_menu_select_all, R.id.id_data_record_menu_cancel,
                R.id.id_data_record_menu_inverse, R.id.id_data_record_menu_delete};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == itemId) {
                // The toolbar item's title must match its action at the same index before it is
                // clicked, so a reordered menu fails here.
                assertEquals(titles[i], ((TextView) toolbar.getChildAt(i)).getText().toString());
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private void check(int position) {
        // Builds a fresh row for the position and clicks its checkbox, toggling that record's
        // selection.
        View row = mList.getAdapter().getView(position, null, mList);
        row.findViewById(R.id.id_item_data_record_check).performClick();
    }

    @Test
    public void listsAllAndFiltersByTime() {
        assertEquals("1.5 2.5 3.5", listed());
        mActivity.findViewById(R.id.id_data_record_new_time_three_day).performClick();
        // Three days keeps the two records from today and drops the ten-day-old 2.5.
        assertEquals("1.5 3.5", listed());
        mActivity.findViewById(R.id.id_data_record_new_time_a_month).performClick();
        assertEquals("1.5 2.5 3.5", listed());
        mActivity.findViewById(R.id.id_data_record_new_time_one_day).performClick();
        // One day also keeps only today's records.
        assertEquals("1.5 3.5", listed());
        mActivity.findViewById(R.id.id_data_record_new_refresh_all).performClick();
        assertEquals("1.5 2.5 3.5", listed());
        assertEquals("重新加载完成！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tagsListSaveToAddAndDelete() {
        // Clicking tag B lists only B's record.
        mTags.performItemClick(null, tagPosition("B"), 0);
        assertEquals("2.5", listed());

        AdapterView.OnItemLongClickListener longClick = mTags.getOnItemLongClickListener();
        // A long press makes A the save tag for new data and confirms it with a toast.
        longClick.onItemLongClick(mTags, null, tagPosition("A"), 0);
        assertEquals("A", SharedPreferencesParamsForSetting.getInstance().getSavePid());
        assertEquals("新数据将保存到标签：A", ShadowToast.getTextOfLatestToast());

        // 添加标签：打开添加页面，返回的名称保存到数据库
        mActivity.findViewById(R.id.id_data_record_new_lv_add_btn).performClick();
        // The add button opens the add-tag screen, and its returned name C is faked as the result.
        Intent addTag = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DataRecordAddTagActivity.class.getName(), addTag.getComponent().getClassName());
        shadowOf(mActivity).receiveResult(addTag, Activity.RESULT_OK, new Intent().putExtra("TAG_NAME", "C"));
        assertTrue(tagPosition("C") >= 0);
        assertTrue(mDataManager.selectAllSaveTag().containsValue("C"));

        // 删除标签：先确认，再删除标签和它的数据，并清除保存到的标签
        View row = mTags.getAdapter().getView(tagPosition("A"), null, mTags);
        // Pressing delete only opens a confirm dialog; all three records still exist until the
        // positive button is pressed.
        row.findViewById(R.id.id_item_data_record_tag_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(3, mDataManager.selectAll().size());
        dialog.findViewById(me.drakeet.materialdialog.R.id.btn_p).performClick();
        assertEquals(-1, tagPosition("A"));
        // Confirming removes tag A and its 1.5 record. The list then shows every remaining record,
        // and the save tag, which was A, is cleared.
        assertEquals("2.5 3.5", listed());
        assertNull(SharedPreferencesParamsForSetting.getInstance().getSavePid());
    }

    @Test
    public void toolbarSelectsAndDeletes() {
        View fab = mActivity.findViewById(R.id.id_data_record_fab);
        View toolbar = mActivity.findViewById(R.id.floatingToolbar);
        // The floating button shows the toolbar.
        fab.performClick();
        assertTrue(toolbar.isShown());

        toolbar(R.id.id_data_record_menu_delete);
        // Delete with nothing selected is refused with a toast.
        assertEquals("请先选择数据后，再进行删除操作！", ShadowToast.getTextOfLatestToast());

        toolbar(R.id.id_data_record_menu_select_all);
        toolbar(R.id.id_data_record_menu_cancel);
        // Select all then cancel leaves nothing checked. Checking position 1 selects 2.5, and
        // inverse turns that into 1.5 and 3.5, which delete removes.
        check(1);
        toolbar(R.id.id_data_record_menu_inverse);
        toolbar(R.id.id_data_record_menu_delete);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("2.5", listed());
        assertEquals(1, mDataManager.selectAll().size());

        toolbar(R.id.id_data_record_menu_select_all);
        toolbar(R.id.id_data_record_menu_delete);
        assertEquals("", listed());

        // With the toolbar open, back closes it and brings the button back instead of finishing.
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(toolbar.isShown());
        assertTrue(fab.isShown());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void recordDetailSavesRemark() {
        // Position 2 is the untagged 3.5 record; its click starts the detail screen, which is
        // built from that intent.
        mList.performItemClick(null, 2, 0);
        Intent detail = shadowOf(mActivity).getNextStartedActivity();
        DataDetailActivity detailActivity = Robolectric.buildActivity(DataDetailActivity.class, detail).setup().get();
        assertEquals("直线距离：3.5 m", ((TextView) detailActivity.findViewById(R.id.id_data_record_detail_linear_distance)).getText().toString());
        // The speed shown is expected as 8.0 km/h for these fixed insert values.
        assertEquals("速度：8.0 km/h", ((TextView) detailActivity.findViewById(R.id.id_data_record_detail_speed)).getText().toString());

        View save = detailActivity.findViewById(R.id.id_data_record_detail_save_btn);
        save.performClick();
        // An empty remark is refused and the detail screen stays open.
        assertEquals("请先输入需要修改的备注信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(detailActivity.isFinishing());

        ((TextView) detailActivity.findViewById(R.id.id_data_record_detail_remark)).setText(" 树下 ");
        // The remark is stored trimmed. Handing the detail result back must update both the
        // database and the list row.
        save.performClick();
        assertTrue(detailActivity.isFinishing());
        shadowOf(mActivity).receiveResult(detail, shadowOf(detailActivity).getResultCode(), shadowOf(detailActivity).getResultIntent());
        assertEquals("树下", mDataManager.selectAll().get(2).getRemark());
        View row = mList.getAdapter().getView(2, null, mList);
        assertEquals("备注：树下", ((TextView) row.findViewById(R.id.id_item_data_record_remark)).getText().toString());
    }

    @Test
    public void guideOpensOnlyWhenAsked() {
        // Opened with the flag false, the screen starts nothing; opened with true, it starts the
        // guide.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        Intent guide = shadowOf(open(true)).getNextStartedActivity();
        assertEquals(DataRecordGuidActivity.class.getName(), guide.getComponent().getClassName());
    }
}
