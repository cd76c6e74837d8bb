/*
 * Wraps the hawkeye_setting preferences file. It writes the save tag and reads and writes the
 * first-open flag for the data record screen. Each instance opens the file on the context it is
 * given; apply writes to disk asynchronously.
 */
package global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类说明：保存用户设置和运行状态
 */
public class SharedPreferencesUtil {

	public static final String PREFERENCES_NAME = "hawkeye_setting";
	public static final String KEY_SAVE_DATA_RECORD_TAG = "save_data_record_tag";	// 新数据保存到的标签
	private static final String KEY_FIRST_OPEN_DATA_RECORD = "first_open_data_record";

	private SharedPreferences mPreferences;

	public SharedPreferencesUtil(Context context) {
		mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 设置新数据保存到的标签，null 表示不保存到标签
	 */
	public void setSaveDataRecordTag(String tag) {
		// On Android, putString with null removes the key, so getSavePid then falls back to its
		// null default.
		mPreferences.edit().putString(KEY_SAVE_DATA_RECORD_TAG, tag).apply();
	}

	/**
	 * 是否第一次打开数据记录（第一次打开时显示引导页）
	 */
	public boolean isFirstOpenDataRecord() {
		// Defaults to true, so on a fresh install the first call reports a first open.
		return mPreferences.getBoolean(KEY_FIRST_OPEN_DATA_RECORD, true);
	}

	public void setFirstOpenDataRecord(boolean isFirst) {
		mPreferences.edit().putBoolean(KEY_FIRST_OPEN_DATA_RECORD, isFirst).apply();
	}
}
