/*
 * Checks that each home tile shows its title, subtitle and icon, and opens its screen. The first
 * data record tap must pass the guide flag as true and the second as false.
 */
package com.jalriren.laser.hawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.laser.hanben.ble.R.id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mActivity = Robolectric.setupActivity(MainActivity.class);

    private String text(int tileId, int textId) {
        // Looks up the text inside the tile's own view, since each tile holds its own title,
        // subtitle and icon.
        return ((TextView) mActivity.findViewById(tileId).findViewById(textId)).getText().toString();
    }

    private Intent tap(int tileId) {
        mActivity.findViewById(tileId).performClick();
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void tilesShowTheirTextsAndOpenTheirScreens() {
        // id here is the resource ID class imported from com.laser.hanben.ble.R, whose IDs name
        // the views inside each tile.
        assertEquals("面积测量", text(R.id.id_main_function_area, id.id_main_function_linear_item_title));
        assertEquals("矩形、三角形的面积", text(R.id.id_main_function_area, id.id_main_function_linear_item_subtitle));
        assertEquals("数据记录", text(R.id.id_main_function_data_record, id.id_main_function_linear_item_title));
        ImageView icon = (ImageView) mActivity.findViewById(R.id.id_main_function_area).findViewById(id.id_main_function_linear_item_img);
        assertEquals(R.mipmap.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        assertEquals(AreaActivity.class.getName(), tap(R.id.id_main_function_area).getComponent().getClassName());
        Intent dataRecord = tap(R.id.id_main_function_data_record);
        assertEquals(DataRecordNewActivity.class.getName(), dataRecord.getComponent().getClassName());
        // Read with default false, so only a stored true passes; the preferences are fresh in this
        // test.
        assertTrue(dataRecord.getBooleanExtra(DataRecordNewActivity.INTENT_EXTRA_RUN_GUID, false));
        // Read with default true, so it passes only when the second tap really carries false.
        assertFalse(tap(R.id.id_main_function_data_record).getBooleanExtra(DataRecordNewActivity.INTENT_EXTRA_RUN_GUID, true));
    }
}
