/*
 * Shows the data record guide layout and finishes when the view with id id_data_record_guid is
 * tapped, returning to whichever screen started it. It sets no result.
 */
package com.jalriren.laser.introduce;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalriren.laser.hawkeye.R;

/**
 * 数据记录的引导页：说明数据记录的用法，点击任意位置关闭
 */
public class DataRecordGuidActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_record_guid);
        initEvent();
    }

    private void initEvent() {
        findViewById(R.id.id_data_record_guid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
