/*
 * Checks the add-tag screen. A blank name is refused with a toast and the screen stays open. A
 * name with spaces is trimmed, returned under TAG_NAME with RESULT_OK, and the screen finishes.
 */
package com.jalriren.laser.hawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataRecordAddTagActivityTest {

    @Test
    public void emptyNameIsRefusedAndNameIsReturned() {
        DataRecordAddTagActivity activity = Robolectric.setupActivity(DataRecordAddTagActivity.class);
        View add = activity.findViewById(R.id.id_dta_record_add_btn);
        ((TextView) activity.findViewById(R.id.id_data_record_add_tag_edt)).setText("  ");
        // Whitespace only counts as empty, so the toast shows and the activity stays open.
        add.performClick();
        assertEquals("请先输入便签的名称！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((TextView) activity.findViewById(R.id.id_data_record_add_tag_edt)).setText(" 北坡 ");
        // The surrounding spaces of " 北坡 " are expected to be stripped in the returned name.
        add.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("北坡", shadowOf(activity).getResultIntent().getStringExtra("TAG_NAME"));
    }
}
