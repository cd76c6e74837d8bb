/*
 * Home screen with two function tiles. The area tile opens AreaActivity. The data record tile
 * opens DataRecordNewActivity with a flag that tells it whether to show the guide. initView must
 * run before initEvent, because initEvent attaches listeners to the views that initView looked up.
 */
package com.jalriren.laser.hawkeye;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalriren.laser.customView.CustomFunctionView;

import global.SharedPreferencesUtil;

/**
 * 主页面：每个功能一个入口
 */
public class MainActivity extends AppCompatActivity {

    private CustomFunctionView mAreaFunction;
    private CustomFunctionView mDataRecordFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initEvent();
    }

    private void initView() {
        mAreaFunction = (CustomFunctionView) findViewById(R.id.id_main_function_area);
        mDataRecordFunction = (CustomFunctionView) findViewById(R.id.id_main_function_data_record);
    }

    private void initEvent() {
        mAreaFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AreaActivity.class));
            }
        });
        mDataRecordFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 第一次打开数据记录时显示引导页
                SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(MainActivity.this);
                // The flag travels as an extra under DataRecordNewActivity.INTENT_EXTRA_RUN_GUID,
                // which is how that screen learns whether to start the guide.
                Intent intent = new Intent(MainActivity.this, DataRecordNewActivity.class);
                // The flag is read before the next line clears it. So the first tap ever passes
                // true and every later tap passes false; swapping the two lines would always pass
                // false.
                intent.putExtra(DataRecordNewActivity.INTENT_EXTRA_RUN_GUID, sharedPreferencesUtil.isFirstOpenDataRecord());
                sharedPreferencesUtil.setFirstOpenDataRecord(false);
                startActivity(intent);
            }
        });
    }
}
