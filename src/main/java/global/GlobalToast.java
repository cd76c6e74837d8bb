/*
 * Keeps the last Toast in a static field and cancels it before showing a new one, so rapid calls
 * replace rather than queue messages.
 */
package global;

import android.content.Context;
import android.widget.Toast;

/**
 * 类说明：全局提示，同一时间只显示一个 Toast
 */
public class GlobalToast {

	private static Toast mToast;

	public static void showToast(Context context, String text, int duration) {
		if (mToast != null) {
			mToast.cancel();
		}
		// Built on the application context, so the static field holds no activity.
		mToast = Toast.makeText(context.getApplicationContext(), text, duration);
		mToast.show();
	}
}
