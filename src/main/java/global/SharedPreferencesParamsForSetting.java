/*
 * Eagerly created singleton that reads settings from the same preferences file
 * SharedPreferencesUtil writes. init must run first, which HawkEyeApplication.onCreate does. Until
 * then mPreferences is null and each getter throws a NullPointerException.
 */
package global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类说明：读取设置参数，与 SharedPreferencesUtil 使用同一个配置文件
 */
public class SharedPreferencesParamsForSetting {

	public static final String KEY_OPEN_BAIDU_VOICE = "open_baidu_voice";	// 语音播报开关

	private static SharedPreferencesParamsForSetting mInstance = new SharedPreferencesParamsForSetting();
	private SharedPreferences mPreferences;

	private SharedPreferencesParamsForSetting() {
	}

	public static SharedPreferencesParamsForSetting getInstance() {
		return mInstance;
	}

	public void init(Context context) {
		mPreferences = context.getSharedPreferences(SharedPreferencesUtil.PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 新数据保存到的标签
	 */
	public String getSavePid() {
		// Returns null when no save tag was ever stored or it was set to null; the tag adapter
		// then marks no row.
		return mPreferences.getString(SharedPreferencesUtil.KEY_SAVE_DATA_RECORD_TAG, null);
	}

	public boolean isOpenBaiduVoice() {
		// Voice stays off until this key is stored as true.
		return mPreferences.getBoolean(KEY_OPEN_BAIDU_VOICE, false);
	}
}
