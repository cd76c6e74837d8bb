/*
 * Re-exports the systembartint tint manager in this package; the constructor passes the activity
 * straight to it.
 */
package com.jalriren.laser.TranslucentStatus;

import android.app.Activity;

/**
 * 类说明：沉浸式状态栏管理，即 systembartint 库的 SystemBarTintManager
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

	public SystemBarTintManager(Activity activity) {
		super(activity);
	}
}
