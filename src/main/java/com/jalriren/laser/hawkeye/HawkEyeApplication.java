/*
 * Initializes ActiveAndroid and the settings singleton at process start, before any activity can
 * read settings.
 */
package com.jalriren.laser.hawkeye;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

import global.SharedPreferencesParamsForSetting;

/**
 * 应用入口：初始化数据库和设置参数
 */
public class HawkEyeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
        SharedPreferencesParamsForSetting.getInstance().init(this);
    }
}
