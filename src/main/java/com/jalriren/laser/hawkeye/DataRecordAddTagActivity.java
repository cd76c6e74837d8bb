/*
 * Collects a tag name and returns it to the starting activity. The result is RESULT_CANCELED from
 * onCreate on. Only the add button, when the trimmed input is non-empty, replaces it with
 * RESULT_OK and a "TAG_NAME" extra before finishing.
 */
package com.jalriren.laser.hawkeye;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jalriren.laser.TranslucentStatus.SystemBarTintManager;

import global.GlobalToast;

/**
 * 添加标签页面，输入标签名称后返回给调用方
 */
public class DataRecordAddTagActivity extends AppCompatActivity {

    private AutoCompleteTextView mInputEdit;
    private Button mAddBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_record_add_tag);
        // Set early so finishing through back or comeBack reports cancellation with no data.
        setResult(Activity.RESULT_CANCELED);
        TextView mTitleName = (TextView) findViewById(R.id.id_top_title_no_progress);
        mTitleName.setText("添加标签");
        initStatusbar();
        initView();
    }

    private void initStatusbar() {
        // 当系统版本为4.4或者4.4以上时可以使用沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // 透明状态栏
            setTranslucentStatus(true);
            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(DataRecordAddTagActivity.this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 设置一个颜色给系统栏
            tintManager.setStatusBarTintResource(R.color.colorStatusBar);

        }
    }


    /**
     * TargetApi(19) marks the method as needing API 19; initStatusbar calls it only inside its
     * KitKat check.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void initView() {
        mInputEdit = (AutoCompleteTextView) findViewById(R.id.id_data_record_add_tag_edt);
        mAddBtn = (Button) findViewById(R.id.id_dta_record_add_btn);
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces is refused with a toast and the page
                // stays open; the returned name is trimmed too, so surrounding spaces never reach
                // the caller.
                if (TextUtils.isEmpty(mInputEdit.getText().toString().trim())) {
                    GlobalToast.showToast(DataRecordAddTagActivity.this, "请先输入便签的名称！", Toast.LENGTH_SHORT);
                } else {
                    Intent data = new Intent();
                    data.putExtra("TAG_NAME", mInputEdit.getText().toString().trim());

                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    /**
     * The View parameter matches the signature of a layout click handler; closing here keeps the
     * cancelled result.
     */
    public void comeBack(View v) {
        finish();
    }

}
