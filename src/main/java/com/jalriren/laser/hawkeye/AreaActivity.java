/*
 * Measures rectangle or triangle area from two horizontal distances that arrive by broadcast, one
 * reading per side. The DataBroadcastReceiver registered in onCreate converts each reading to
 * metres and passes it to showDataForRectangle. That method stores the first side of a pair, and
 * on the second it computes and shows the area in square metres or mu. The page chosen in the
 * ViewPager sets currentItem, which picks both the area formula and the help text, while the
 * floating menu sets the area unit. Voice readout is allowed only between onResume and onPause,
 * through mCanSpeak.
 */
package com.jalriren.laser.hawkeye;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jalriren.laser.TranslucentStatus.SystemBarTintManager;

import global.GlobalToast;
import global.SharedPreferencesParamsForSetting;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import voice.BDVoiceSynthetise;

/**
 * 面积测量页面
 */
public class AreaActivity extends Activity {


    /**
     * Created in registerDataReceiver during onCreate and unregistered in onDestroy, so readings
     * keep reaching the page while it is paused; only the voice readout stops then.
     */
    private DataBroadcastReceiver mReceiver;

    private TextView tv_rectangleArea; // 矩形面积
    private TextView tv_rectangleWidth;
    private TextView tv_rectangleHeight;

    //指示器
    private ImageView mIndicatorRectangle; // 矩形的指示器图标
    private ImageView mIndicatorTriangle; // 三角形的指示器图标
    //选择按钮
    private FloatingActionsMenu areaUnitSwitchMenu;
    private FloatingActionButton areaSwitchM2;
    private FloatingActionButton areaSwitchMu;

    private ImageView mQuestion;

    //滑动
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdaapter;
    private List<View> mViews = new ArrayList<>();
    int currentItem = 0;

    //消息对话框
    private MaterialDialog dialog;

    /**
     * Set true in onResume and false in onPause and onDestroy; the receiver checks it, so a
     * broadcast received while the page is not in front updates the text but is not spoken.
     */
    private boolean mCanSpeak = true;
    /**
     * Which side the next reading fills: state_width stores the first side, state_height stores
     * the second and completes the area, after which it goes back to state_width.
     */
    private int state = 0;
    private final int state_width = 0, state_height = 1;
    private float rectangleWidth = 0;
    private float rectangleHeight = 0;
    private double rectangleArea = 0;

    /**
     * "#.#" keeps at most one decimal place for distances and square metres, e.g. 12.34 shows as
     * "12.3"; df2 keeps two places for mu values.
     */
    private DecimalFormat df = new DecimalFormat("#.#");
    private DecimalFormat df2 = new DecimalFormat("#.##");

    /**
     * Suffix appended to the formatted area; the unit buttons replace it together with isSquare,
     * which decides whether showDataForRectangle converts to mu and which formatter it uses.
     */
    private String strAreaUnit = "m²"; // 面积单位
    private boolean isSquare = true; // true：平方米单位，非true：亩

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and initEvent uses the fields
        // initViews fills, so these calls keep this order.
        setContentView(R.layout.activity_area);

        initStatusbar();
        initActionbar();
        initViews();
        initEvent();
        registerDataReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCanSpeak = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanSpeak = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCanSpeak = false;
        unregisterDataReceiver();
    }

    private void registerDataReceiver() {
        mReceiver = new DataBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Only intents with this action reach the receiver; onReceive checks the same string
        // again.
        filter.addAction("com.laser.hawkeye.broadcast.data");
        registerReceiver(mReceiver, filter);
    }

    private void unregisterDataReceiver() {
        // If unregisterReceiver throws, e.g. when the receiver is not registered, the exception is
        // discarded so destroy still completes.
        try {
            unregisterReceiver(mReceiver);
        }catch (Exception e){

        }
    }

    private void initViews() {


        tv_rectangleArea = (TextView) findViewById(R.id.id_area_rectangle_area);
        tv_rectangleWidth = (TextView) findViewById(R.id.id_area_rectangle_width);
        tv_rectangleHeight = (TextView) findViewById(R.id.id_area_rectangle_height);

        //指示器
        mIndicatorRectangle = (ImageView) findViewById(R.id.id_area_indecator_rec);
        mIndicatorTriangle = (ImageView) findViewById(R.id.id_area_indecator_tri);

        mQuestion = (ImageView) findViewById(R.id.id_area_question);

        //滑动
        mViewPager = (ViewPager) findViewById(R.id.id_area_viewpager);

        // Both pages are inflated once with no parent and kept in mViews, so the adapter reuses
        // the same view objects whenever a page is shown again.
        LayoutInflater mInflater = LayoutInflater.from(this);
        View rectangleTab = mInflater.inflate(R.layout.area_viewpager_rectangle, null);
        View triangleTab = mInflater.inflate(R.layout.area_viewpager_triangle, null);

        mViews.add(rectangleTab);
        mViews.add(triangleTab);

        // instantiateItem returns the page view itself as its key, which is why isViewFromObject
        // compares by identity; destroyItem removes that same held view so it can be added again
        // later.
        mPagerAdaapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mViews.get(position));
            }

            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        mViewPager.setAdapter(mPagerAdaapter);

        //选择按钮
        areaUnitSwitchMenu = (FloatingActionsMenu) findViewById(R.id.id_area_float_button_menu);
        areaSwitchM2 = (FloatingActionButton) findViewById(R.id.id_area_float_button_m2);
        areaSwitchMu = (FloatingActionButton) findViewById(R.id.id_area_float_button_mu);
    }

    private void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the pager's current item rather than the position argument; the stored
                // currentItem is also read by the help dialog and by showDataForRectangle to
                // choose the area formula.
                currentItem = mViewPager.getCurrentItem();
                switch (currentItem) {
                    case 0:
                        mIndicatorRectangle.setImageResource(R.drawable.ic_area_circle_focus);
                        mIndicatorTriangle.setImageResource(R.drawable.ic_area_circle_unfocus);
                        break;
                    case 1:
                        mIndicatorRectangle.setImageResource(R.drawable.ic_area_circle_unfocus);
                        mIndicatorTriangle.setImageResource(R.drawable.ic_area_circle_focus);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //提示
        mQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused; only its message changes with
                // the current page, and a page index other than 0 or 1 shows nothing.
                if (dialog == null) {
                    dialog = new MaterialDialog(AreaActivity.this);
                    dialog.setTitle("面积测量：");
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }


                    });
                }

                switch (currentItem) {
                    case 0:
                        dialog.setMessage("矩形面积测量时，请分别测量矩形的长度和宽度，即可测量到面积数据\r\n（提示：面积测量时采用的数据为相对水平距离）");
                        dialog.show();
                        break;
                    case 1:
                        dialog.setMessage("三角形面积测量时，请分别进行测量三角形的底边程度和它的高度，即可测量到面积数据\r\n（提示：面积测量时采用的数据为相对水平距离）");
                        dialog.show();
                        break;
                    default:
                        break;
                }
            }
        });

        //选择
        areaSwitchM2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalToast.showToast(AreaActivity.this, "设置面积单位为平方米", Toast.LENGTH_SHORT);
                // Choosing a unit clears the area text but leaves state and the stored sides as
                // they are, so the next reading continues the current pair and the new unit
                // applies when its area is computed.
                strAreaUnit = "  m²";
                isSquare = true;
                // Collapses the menu after a choice only when it is open, since toggle would
                // otherwise expand it.
                if (areaUnitSwitchMenu.isExpanded()) {
                    areaUnitSwitchMenu.toggle();
                }
                tv_rectangleArea.setText("面积: - - - - - -  m²");
            }
        });
        areaSwitchMu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalToast.showToast(AreaActivity.this, "设置面积单位为亩", Toast.LENGTH_SHORT);
                strAreaUnit = "  亩";
                isSquare = false;
                if (areaUnitSwitchMenu.isExpanded()) {
                    areaUnitSwitchMenu.toggle();
                }
                tv_rectangleArea.setText("面积: - - - - - -  亩");
            }
        });
    }

    private void initActionbar() {

    }

    private void initStatusbar() {
        // 当系统版本为4.4或者4.4以上时可以使用沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // 透明状态栏
            setTranslucentStatus(true);
            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(this);

            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 设置一个颜色给系统栏
            tintManager.setStatusBarTintResource(R.color.colorStatusBar);

        }
    }

    /**
     * TargetApi(19) marks the method as needing API 19; it is called only from inside the KitKat
     * check in initStatusbar.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // When on is true this sets the translucent-status bit in the window flags, and when false
        // it clears only that bit, leaving other flags unchanged; setAttributes applies the
        // modified attributes back to the window.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * The View parameter matches the signature of a layout click handler; the method only closes
     * the page.
     */
    public void comeBack(View v) {
        finish();
    }

    /**
     * 矩形面积测量
     */
    private void showDataForRectangle(float horizontaDistance) {

        // First reading of a pair: store it as side 1, show it, and blank side 2 and the area so
        // an earlier result is not shown beside the new pair.
        if (state == state_width) {
            rectangleWidth = horizontaDistance;
            state = state_height;
            tv_rectangleWidth.setText("边长1(相对水平距离): " + df.format(horizontaDistance) + "  m");
            tv_rectangleHeight.setText("边长2(相对水平距离): - - - - - - -");
            tv_rectangleArea.setText("面积: - - - - - - -");
        } else if (state == state_height) {
            // Second reading: store side 2, then return state to state_width so the next broadcast
            // starts a new pair.
            rectangleHeight = horizontaDistance;
            state = state_width;
            tv_rectangleHeight.setText("边长2(相对水平距离): " + df.format(horizontaDistance) + "  m");

            // Page 0 multiplies the two sides; page 1 treats them as base and height and halves
            // the product. Sides of 40 m and 25 m give 1000 m² on page 0 and 500 m² on page 1. The
            // page at the time of the second reading decides, even if the first was taken on the
            // other page.
            if (currentItem == 0) {
                rectangleArea = rectangleWidth * rectangleHeight;
            } else if (currentItem == 1) {
                rectangleArea = rectangleWidth * rectangleHeight * 0.5;
            } else {
                rectangleArea = 0;
            }

            // The mu conversion scales by 0.0015 and formats with df2, so 1000 m² becomes 1.5 mu
            // and 500 m² becomes 0.75 mu; square metres use df, so 500 shows as "500".
            if (!isSquare) {
                // 1平方米 = 0.0015亩
                rectangleArea = rectangleArea * 0.0015f;
                tv_rectangleArea.setText("面积:  " + df2.format(rectangleArea) + strAreaUnit);
            } else {
                tv_rectangleArea.setText("面积:  " + df.format(rectangleArea) + strAreaUnit);
            }
        }
    }

    /**
     * An inner class so it can update the activity's views and fields directly; a receiver
     * registered without a handler runs onReceive on the main thread, where these UI calls belong.
     */
    private class DataBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.laser.hawkeye.broadcast.data")) {
                //当前界面显示的数据
                float linearDistance = intent.getExtras().getFloat("DIS"); //测得的目标直线距离
                float levelDistance = intent.getExtras().getFloat("LEV"); //测得的相对水平距离

                // Unit 2 values are multiplied by 0.9144 and unit 3 values by 0.3048 to give
                // metres, e.g. 100 in unit 3 becomes 30.48; any other value, including 0 for a
                // missing extra, passes through unchanged.
                int unit = intent.getExtras().getInt("UNIT"); //用户配置单位

                if (unit == 2) { //测距单位为码
                    levelDistance = levelDistance * 0.9144f;
                } else if (unit == 3) { // 测距单位为英尺
                    levelDistance = levelDistance * 0.3048f;
                }

                // The converted metre value is what both the area and the spoken text use.
                showDataForRectangle(levelDistance);

                //如果设置界面开启了百度语音，播报相应内容
                if (SharedPreferencesParamsForSetting.getInstance().isOpenBaiduVoice() && mCanSpeak) {
                    BDVoiceSynthetise.getInstance(AreaActivity.this)
                            .speak("测得相对水平距离为" + df.format(levelDistance) + "米");
                }
            }
        }
    }
}
