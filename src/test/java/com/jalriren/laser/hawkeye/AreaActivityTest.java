/*
 * Robolectric tests for AreaActivity. They feed it fake rangefinder broadcasts and check the
 * displayed side lengths and areas on both pages, the square metre and mu unit buttons, the help
 * dialog text for each page, whether distances are spoken depending on the voice setting and the
 * pause state, and the back handler. Each test gets a fresh activity already taken through
 * setup().
 */
package com.jalriren.laser.hawkeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import global.SharedPreferencesParamsForSetting;
import global.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

    private ActivityController<AreaActivity> mController = Robolectric.buildActivity(AreaActivity.class).setup();
    private AreaActivity mActivity = mController.get();

    /** 测距仪的广播 */
    private void measure(float levelDistance, int unit) {
        // The intent carries DIS as one more than the level distance, so the tests can tell that
        // the level distance (LEV) is the value shown.
        Intent intent = new Intent("com.laser.hawkeye.broadcast.data");
        intent.putExtra("DIS", levelDistance + 1);
        intent.putExtra("LEV", levelDistance);
        intent.putExtra("UNIT", unit);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs the queued receiver call on the main looper, so the screen is updated before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void twoDistancesGiveRectangleAndTriangleArea() {
        // The first reading fills side 1 and the second fills side 2; 4 m × 2.5 m gives 10 m².
        measure(4, 1);
        assertEquals("边长1(相对水平距离): 4  m", text(R.id.id_area_rectangle_width));
        measure(2.5f, 1);
        assertEquals("边长2(相对水平距离): 2.5  m", text(R.id.id_area_rectangle_height));
        assertEquals("面积:  10m²", text(R.id.id_area_rectangle_area));

        ((ViewPager) mActivity.findViewById(R.id.id_area_viewpager)).setCurrentItem(1);
        measure(10, 3);   // 英尺
        measure(10, 2);   // 码
        // 10 ft is 3.048 m and is expected to show as 3. The second reading, 10 yd, is 9.144 m.
        // The same text view IDs are read on the triangle page.
        assertEquals("边长1(相对水平距离): 3  m", text(R.id.id_area_rectangle_width));
        assertEquals("面积:  13.9m²", text(R.id.id_area_rectangle_area));   // 3.048 × 9.144 × 0.5
    }

    @Test
    public void muButtonSwitchesAreaUnit() {
        mActivity.findViewById(R.id.id_area_float_button_mu).performClick();
        // With no readings yet, the area shows dashes in the unit that was just chosen.
        assertEquals("面积: - - - - - -  亩", text(R.id.id_area_rectangle_area));
        measure(100, 1);
        measure(20, 1);
        // 100 m × 20 m = 2000 m², and at 666.67 m² to one mu that is 3 mu.
        assertEquals("面积:  3  亩", text(R.id.id_area_rectangle_area));
        mActivity.findViewById(R.id.id_area_float_button_m2).performClick();
        measure(100, 1);
        measure(20, 1);
        // After switching back, the same two readings show 2000 m².
        assertEquals("面积:  2000  m²", text(R.id.id_area_rectangle_area));
    }

    @Test
    public void helpDialogFollowsThePage() {
        mActivity.findViewById(R.id.id_area_question).performClick();
        // Each page's help starts with its own shape name, so the dialog must follow the current
        // ViewPager page.
        assertTrue(helpText().startsWith("矩形面积测量"));
        ((ViewPager) mActivity.findViewById(R.id.id_area_viewpager)).setCurrentItem(1);
        mActivity.findViewById(R.id.id_area_question).performClick();
        assertTrue(helpText().startsWith("三角形面积测量"));
    }

    private String helpText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message view's ID comes from the material dialog library's resources.
        return ((TextView) dialog.findViewById(me.drakeet.materialdialog.R.id.message)).getText().toString();
    }

    @Test
    public void distanceIsSpokenOnlyWithVoiceOn() {
        measure(4, 1);
        // With voice off, no TextToSpeech engine is even created.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Written with commit so the setting is in place before the next broadcast is handled.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesUtil.PREFERENCES_NAME, 0).edit()
                .putBoolean(SharedPreferencesParamsForSetting.KEY_OPEN_BAIDU_VOICE, true).commit();
        measure(4, 1);
        assertEquals("测得相对水平距离为4米",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // A reading taken while paused must not be spoken, so the last spoken text stays at the 4
        // m reading.
        mController.pause();   // 页面转入后台后不再播报
        measure(5, 1);
        assertEquals("测得相对水平距离为4米",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        mController.resume();
        // After resume, speaking picks up again with the new reading.
        measure(6, 1);
        assertEquals("测得相对水平距离为6米",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void backButtonCloses() {
        // Calls the back handler with no view and expects the activity to finish.
        mActivity.comeBack(null);
        assertTrue(mActivity.isFinishing());
    }
}
