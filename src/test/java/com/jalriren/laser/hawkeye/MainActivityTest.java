package com.jalriren.laser.hawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView title = activity.findViewById(R.id.id_main_function_area).findViewById(com.laser.hanben.ble.R.id.id_main_function_linear_item_title);
        assertEquals("面积测量", title.getText().toString());
        activity.findViewById(R.id.id_main_function_area).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AreaActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.getApplication() instanceof HawkEyeApplication);
    }
}
