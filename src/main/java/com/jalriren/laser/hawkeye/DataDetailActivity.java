/*
 * Shows one stored measurement record passed in the starting intent's extras, keyed by the public
 * constants below, and lets the user replace its remark. onCreate reads the extras into the _d
 * fields with initDataSource before initView formats them into the text views, so that order is
 * required. The result defaults to RESULT_CANCELED. Only a non-empty remark from the save button
 * returns RESULT_OK, with the record id under "ID" and the text under "REMARK".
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
 * 保存在数据库中之后，查看详细信息的页面
 */
public class DataDetailActivity extends AppCompatActivity {

    /**
     * Extra keys a caller uses to fill the bundle for this page. Distances, angles and speed are
     * read with getFloat, the unit with getInt and the id with getLong, so each must be put with
     * the matching type or the getter yields its default.
     */
    public static final String LINEAR_DISTANCE = "LINEAR_DISTANCE";
    public static final String LEVEL_DISTANCE = "LEVEL_DISTANCE";
    public static final String VERTICAL_HEIGHT = "VERTICAL_HEIGHT";
    public static final String ANGLE_ELEVATION = "ANGLE_ELEVATION";
    public static final String TWO_POINT_HEIGHT = "TWO_POINT_HEIGHT";
    public static final String ANGLE_COMPASS = "ANGLE_COMPASS";
    public static final String ANGLE_HORZONTION = "ANGLE_HORZONTION";
    public static final String POINT_TO_POINT = "POINT_TO_POINT";
    public static final String SPEED = "SPEED";
    public static final String REMARK = "REMARK";
    public static final String DISTANCE_UNIT = "DISTANCE_UNIT";
    public static final String DB_ID = "DB_ID";

    private float mLinearDistance_d;

    private float mLevelDistance_d;

    private float mVerticalHeight_d;

    private float mAngleElevation_d;

    private float mTwoPointHeight_d;

    private float mAngleCompass_d;

    private float mAngleHorzontion_d;

    private float mPointToPoint_d;

    private float mSpeed_d;

    private String mRemark_d;

    /**
     * Unit code from the caller; initDataSource maps it to the suffix held in mConfigUnintCode_d.
     */
    private int mConfigUnit_d;

    private String mConfigUnintCode_d;

    /**
     * Returned to the caller as the "ID" long extra of the result together with the edited remark.
     */
    private long mDid_d;

    private TextView mLinearDistance; //直线距离
    private TextView mLevelDistance; //水平距离
    private TextView mVerticalHeight; //垂直高度
    private TextView mAngleElevation; //仰角
    private TextView mTwoPointHeight; //两点高
    private TextView mAngleCompass; //指南角
    private TextView mAngleHorzontion; //水平夹角
    private TextView mPointToPoint; //跨距
    private TextView mSpeed;
    private AutoCompleteTextView mRemark;
    private Button mSaveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_detail);
        initStatusbar();
        // Set before anything else so leaving by back or comeBack reports cancellation; only the
        // save button replaces it.
        setResult(Activity.RESULT_CANCELED);
        TextView mTitle = (TextView) findViewById(R.id.id_top_title_no_progress);
        mTitle.setText("详细信息");
        Bundle bundle = getIntent().getExtras();
        initDataSource(bundle);
        initView();
        initEvent();
    }

    public void comeBack(View v) {
        finish();
    }

    private void initStatusbar() {
        // 当系统版本为4.4或者4.4以上时可以使用沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // 透明状态栏
            setTranslucentStatus(true);
            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(DataDetailActivity.this);

            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 设置一个颜色给系统栏
            tintManager.setStatusBarTintResource(R.color.colorStatusBar);

        }
    }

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

    private void initEvent() {
        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is checked, so a remark of only spaces is refused with a toast
                // and the page stays open.
                String newRemark = mRemark.getText().toString().trim();
                if (TextUtils.isEmpty(newRemark)) {
                    GlobalToast.showToast(DataDetailActivity.this, "请先输入需要修改的备注信息！", Toast.LENGTH_SHORT);
                } else {
                    Intent data = new Intent();
                    // mDid_d is a long, so the caller has to read it with getLongExtra.
                    data.putExtra("ID", mDid_d);
                    data.putExtra("REMARK", newRemark);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void initDataSource(Bundle bundle) {
        // A unit of 1 gives " m", 2 gives " y", and any other value, including 0 when the extra is
        // missing, gives " f".
        mConfigUnit_d = bundle.getInt(DISTANCE_UNIT);

        if (mConfigUnit_d == 1) {
            mConfigUnintCode_d = " m";
        } else if (mConfigUnit_d == 2) {
            mConfigUnintCode_d = " y";
        } else {
            mConfigUnintCode_d = " f";
        }
        // getFloat returns 0 for an absent key, so a missing value shows as 0.0.
        mLinearDistance_d = bundle.getFloat(    LINEAR_DISTANCE);
        mLevelDistance_d = bundle.getFloat(     LEVEL_DISTANCE);
        mVerticalHeight_d = bundle.getFloat(    VERTICAL_HEIGHT);
        mAngleElevation_d = bundle.getFloat(    ANGLE_ELEVATION);
        mTwoPointHeight_d = bundle.getFloat(    TWO_POINT_HEIGHT);
        mAngleCompass_d = bundle.getFloat(      ANGLE_COMPASS);
        mAngleHorzontion_d = bundle.getFloat(   ANGLE_HORZONTION);
        mPointToPoint_d = bundle.getFloat(      POINT_TO_POINT);
        mSpeed_d = bundle.getFloat(             SPEED);
        mRemark_d = bundle.getString(           REMARK);
        mDid_d = bundle.getLong(                DB_ID);
    }

    private void initView() {
        mLinearDistance = (TextView) findViewById(R.id.id_data_record_detail_linear_distance);
        mLevelDistance = (TextView) findViewById(R.id.id_data_record_detail_level_distance);
        mVerticalHeight = (TextView) findViewById(R.id.id_data_record_detail_vertical_height);
        mAngleElevation = (TextView) findViewById(R.id.id_data_record_detail_angle_evalation);
        mTwoPointHeight = (TextView) findViewById(R.id.id_data_record_detail_two_point_height);
        mAngleCompass = (TextView) findViewById(R.id.id_data_record_detail_angle_compass);
        mAngleHorzontion = (TextView) findViewById(R.id.id_data_record_detail_angle_horizontion);
        mPointToPoint = (TextView) findViewById(R.id.id_data_record_detail_point_to_point);
        mSpeed = (TextView) findViewById(R.id.id_data_record_detail_speed);
        mRemark = (AutoCompleteTextView) findViewById(R.id.id_data_record_detail_remark); //备注信息
        mSaveBtn = (Button) findViewById(R.id.id_data_record_detail_save_btn);

        // Floats are concatenated without formatting, so 12.5 shows as "12.5" and whole values
        // keep ".0"; lengths get the unit suffix while angles and speed use fixed units.
        mLinearDistance.setText("直线距离：" + mLinearDistance_d + mConfigUnintCode_d);

        mLevelDistance.setText("水平距离：" + mLevelDistance_d + mConfigUnintCode_d);

        mVerticalHeight.setText("垂直高度：" + mVerticalHeight_d + mConfigUnintCode_d);

        mAngleElevation.setText("仰角：" + mAngleElevation_d + " ° ");

        mTwoPointHeight.setText("两点高：" + mTwoPointHeight_d + mConfigUnintCode_d);

        mAngleCompass.setText("指南角：" + mAngleCompass_d + " °");

        mAngleHorzontion.setText("水平夹角：" + mAngleHorzontion_d + " °");

        mPointToPoint.setText("跨距：" + mPointToPoint_d + mConfigUnintCode_d);

        mSpeed.setText("速度：" + mSpeed_d + " km/h");
    }
}
