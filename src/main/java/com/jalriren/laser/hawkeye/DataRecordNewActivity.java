/*
 * Shows saved measurement records in a list and lets the user narrow it by time range or by tag,
 * open a record's detail screen, and select and delete records. onCreate builds the status bar,
 * drop-down filter menu, floating toolbar, record list and time-filter tabs, in an order where
 * each step finds the objects it needs already created. mDataBeans and mDataRecordForTag are
 * refilled in place by every loader and filter, and the matching adapter is then notified. Changes
 * made on the tag-add and detail screens come back through onActivityResult, which writes them to
 * DataManager and reloads the affected list.
 */
package com.jalriren.laser.hawkeye;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.jalriren.laser.TranslucentStatus.SystemBarTintManager;
import com.jalriren.laser.adapter.AdapterForNewDataRecord;
import com.jalriren.laser.adapter.AdapterForNewDataRecordTag;
import com.jalriren.laser.db.DataBean;
import com.jalriren.laser.db.DataManager;
import com.jalriren.laser.introduce.DataRecordGuidActivity;
import com.yyydjk.library.DropDownMenu;

import entity.DataRecordEntityTag;

import global.GlobalToast;
import global.SharedPreferencesParamsForSetting;
import global.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 数据记录：关于保存下来的数据，显示在这里，并且可以对这些数据进行筛选，删除等操作。
 */
public class DataRecordNewActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = DataRecordNewActivity.class.getSimpleName();

    private FloatingToolbar mFloatingToolbar;
    private FloatingActionButton mFloatingActionButton;

    /**
     * Main record list; clicking a row opens the detail screen for that record's DataBean.
     */
    private ListView mListview;
    private AdapterForNewDataRecord mAdapter;
    /**
     * Database access for records and tags; created in onCreate before any init method, because
     * initTags already queries it while the menu is built.
     */
    private DataManager mDataManager = null;

    private DropDownMenu mDropDownMenu;
    /**
     * Drop-down panels in the same order as mTabTitles, so panel i opens under tab i.
     */
    private List<View> mDropDownChildView;
    private List<String> mTabTitles;
    /**
     * Content view handed to the drop-down menu along with the tabs and panels.
     */
    private View mContent;

    /**
     * Tag panel, inflated in initDropDownMenu before initTags looks up its list and add button.
     */
    private View mContent_tag;
    private ListView mListviewForTag;
    private AdapterForNewDataRecordTag mAdapterForTag;

    /**
     * Clickable rows on the time panel; all route to this activity's onClick, which switches on
     * the view id.
     */
    private LinearLayout mRefreshAllData;
    private LinearLayout mRefreshDataByTime_one_day;
    private LinearLayout mRefreshDataByTime_three_day;
    private LinearLayout mRefreshDataByTime_a_week;
    private LinearLayout mRefreshDataByTime_one_month;
    private LinearLayout mRefreshDataByTime_three_month;
    private LinearLayout mRefreshDataByTime_six_month;

    private ImageView mCustomTagAdd;

    private LayoutInflater mInflater;

    private Handler mHandler = null;

    /**
     * Backing list of the record adapter; updateData clears and refills this same object rather
     * than replacing it.
     */
    private List<DataBean> mDataBeans = new ArrayList<>();
    /**
     * Backing list of the tag adapter; rebuilt by getDataRecordTagDataAndUpdate.
     */
    private List<DataRecordEntityTag> mDataRecordForTag = new ArrayList<>();

    /**
     * Request codes, told apart in onActivityResult: 1 for the add-tag screen, 2 for the record
     * detail screen.
     */
    private static final int TAG_ADD_ADD = 1;
    private static final int TAG_DATA_DETAIL = 2;

    /**
     * Boolean extra key; when true, onCreate also starts the guide screen after building this one.
     */
    public static  final  String INTENT_EXTRA_RUN_GUID = "intent_extra_run_guid";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_record_new);
        mInflater = LayoutInflater.from(DataRecordNewActivity.this);
        mDataManager = new DataManager();
        // The handler must exist before initListviewAndAdapter, which posts the delayed first load
        // on it.
        initHandler();

        initActionBar();

        // Also runs initTags, so the tag list is loaded here; its click listeners use mAdapter
        // only when a click happens, after initListviewAndAdapter has run.
        initDropDownMenu();

        initCustomAdd();

        initToolbar();

        initListviewAndAdapter();

        initTabs();

        // Reads the flag from the launching intent's extras bundle; when it is absent getBoolean
        // gives false and no guide is shown.
        boolean isToRunGuid = getIntent().getExtras().getBoolean(INTENT_EXTRA_RUN_GUID);
        if (isToRunGuid)
        {
            startActivity(new Intent(this, DataRecordGuidActivity.class));
            return;
        }
    }

    /**
     * Wires up the tag panel: tap filters the records by that tag, long-press makes it the tag new
     * data is saved under, the delete button asks before removing a tag with its data, and the add
     * button opens the add-tag screen.
     */
    private void initTags() {
        mListviewForTag = (ListView) mContent_tag.findViewById(R.id.id_data_record_lv_tag);
        mAdapterForTag = new AdapterForNewDataRecordTag(mDataRecordForTag,this);
        mListviewForTag.setAdapter(mAdapterForTag);

        mListviewForTag.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long-press stores this tag's name in shared preferences as the tag for new data;
                // the tag list is then reloaded and the menu closed.
                SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(DataRecordNewActivity.this);

                DataRecordEntityTag entityTag = (DataRecordEntityTag)mAdapterForTag.getItem(position);
                sharedPreferencesUtil.setSaveDataRecordTag(entityTag.tag);

                mDropDownMenu.closeMenu();
                getDataRecordTagDataAndUpdate();

                GlobalToast.showToast(DataRecordNewActivity.this,"新数据将保存到标签："+entityTag.tag, Toast.LENGTH_SHORT);

                return true;
            }
        });

        mListviewForTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataRecordEntityTag dataRecordEntityTag = (DataRecordEntityTag)mAdapterForTag.getItem(position);
                // Looks records up by the tag's id, not its name, and shows only those.
                List<DataBean> dataBeans = mDataManager.selectAllByTagId(dataRecordEntityTag.id);
                updateData(dataBeans);
                mAdapter.notifyDataSetChanged();
                mDropDownMenu.closeMenu();
                GlobalToast.showToast(DataRecordNewActivity.this,"列表显示选择："+dataRecordEntityTag.tag, Toast.LENGTH_SHORT);
            }
        });

        mAdapterForTag.setOnDeleteTagListener(new AdapterForNewDataRecordTag.OnDeleteTagListener() {
            @Override
            public void onDeleteTag(long id,final String tag) {
                final MaterialDialog dialog = new MaterialDialog(DataRecordNewActivity.this);
                dialog.setTitle("删除保存标签以及数据")
                        .setMessage("删除"+tag+",删除后数据不可恢复，仍然删除？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //delete
                                mDataManager.deleteDataAndTagByTag(tag);
                                getDataRecordTagDataAndUpdate();
                                mDropDownMenu.closeMenu();

                                // If the deleted tag equals the value
                                // SharedPreferencesParamsForSetting holds as the save target, that
                                // preference is set to null.
                                if (tag.equals(SharedPreferencesParamsForSetting.getInstance().getSavePid()))
                                {
                                    SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(DataRecordNewActivity.this);
                                    sharedPreferencesUtil.setSaveDataRecordTag(null);
                                }

                                // The record list is reloaded in full, because deleting the tag
                                // also removed its records.
                                getAllData();

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //取消
                                mDropDownMenu.closeMenu();
                                dialog.dismiss();
                            }
                        });
                dialog.show();

            }
        });

        mContent_tag.findViewById(R.id.id_data_record_new_lv_add_btn).
                   setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DataRecordNewActivity.this,DataRecordAddTagActivity.class);
                // The new tag's name comes back in onActivityResult under request code
                // TAG_ADD_ADD.
                startActivityForResult(intent, TAG_ADD_ADD);
            }
        });
        getDataRecordTagDataAndUpdate();
    }

    /**
     * Rebuilds the tag list from DataManager's id-to-name map; entries whose name is null are
     * skipped, and order follows the map's iteration, not id order. For example {3:"A", 5:null}
     * gives one row, (3, "A").
     */
    private void getDataRecordTagDataAndUpdate()
    {
        mDataRecordForTag.clear();
        HashMap<Long,String> datas = mDataManager.selectAllSaveTag();
        Iterator<Long> iterator = datas.keySet().iterator();
        while (iterator.hasNext())
        {
            long id = iterator.next();
            String value = datas.get(id);
            if (value != null)
            {
                mDataRecordForTag.add(new DataRecordEntityTag(id,value));
            }
        }
        // The adapter was built over mDataRecordForTag, so it is notified after the in-place
        // rebuild.
        mAdapterForTag.notifyDataSetChanged();
    }

    /**
     * Finds the seven time-panel rows (all, plus six ranges from one day to six months) and routes
     * their clicks to onClick.
     */
    private void initTabs() {
        mRefreshAllData = (LinearLayout) findViewById(R.id.id_data_record_new_refresh_all);
        mRefreshDataByTime_one_day = (LinearLayout) findViewById(R.id.id_data_record_new_time_one_day);
        mRefreshDataByTime_three_day = (LinearLayout) findViewById(R.id.id_data_record_new_time_three_day);
        mRefreshDataByTime_a_week = (LinearLayout) findViewById(R.id.id_data_record_new_time_a_week);
        mRefreshDataByTime_one_month = (LinearLayout) findViewById(R.id.id_data_record_new_time_a_month);
        mRefreshDataByTime_three_month = (LinearLayout) findViewById(R.id.id_data_record_new_time_three_month);
        mRefreshDataByTime_six_month = (LinearLayout) findViewById(R.id.id_data_record_new_time_six_month);

        mRefreshAllData.setOnClickListener(this);
        mRefreshDataByTime_one_day.setOnClickListener(this);
        mRefreshDataByTime_three_day.setOnClickListener(this);
        mRefreshDataByTime_a_week.setOnClickListener(this);
        mRefreshDataByTime_one_month.setOnClickListener(this);
        mRefreshDataByTime_three_month.setOnClickListener(this);
        mRefreshDataByTime_six_month.setOnClickListener(this);
    }

    private void initHandler() {
        mHandler = new Handler();
    }

    /**
     * Builds the record list and its adapter and schedules the first load 200 ms later on the
     * main-thread handler, so onCreate does not wait on the database query.
     */
    private void initListviewAndAdapter() {
        mListview = (ListView) findViewById(R.id.id_data_record_new_lv);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataBean dataBean = (DataBean)mAdapter.getItem(position);

                // Passes each stored field of the record as an extra, plus its database id, which
                // the detail screen returns with an edited remark.
                Intent intent = new Intent(DataRecordNewActivity.this,DataDetailActivity.class);
                intent.putExtra(DataDetailActivity.LINEAR_DISTANCE, dataBean.getLinearDistance());
                intent.putExtra(DataDetailActivity.LEVEL_DISTANCE, dataBean.getLevelDistance());
                intent.putExtra(DataDetailActivity.VERTICAL_HEIGHT, dataBean.getVerticalHeight());
                intent.putExtra(DataDetailActivity.ANGLE_ELEVATION, dataBean.getAngleOfElevation());
                intent.putExtra(DataDetailActivity.TWO_POINT_HEIGHT, dataBean.getTwoPointHeight());
                intent.putExtra(DataDetailActivity.ANGLE_COMPASS, dataBean.getAngleOfCompass());
                intent.putExtra(DataDetailActivity.ANGLE_HORZONTION, dataBean.getAngleOfHorizontion());
                intent.putExtra(DataDetailActivity.POINT_TO_POINT, dataBean.getPointToPointDistance());
                intent.putExtra(DataDetailActivity.SPEED, dataBean.getTargetSpeed());
                intent.putExtra(DataDetailActivity.REMARK, dataBean.getRemark());
                intent.putExtra(DataDetailActivity.DISTANCE_UNIT, dataBean.getConfigUnit());
                intent.putExtra(DataDetailActivity.DB_ID, dataBean.getId());

                // A RESULT_OK return carries the new remark and id back to onActivityResult under
                // TAG_DATA_DETAIL.
                startActivityForResult(intent,TAG_DATA_DETAIL);

            }
        });
        mAdapter = new AdapterForNewDataRecord(mDataBeans,DataRecordNewActivity.this);
        mListview.setAdapter(mAdapter);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAllData();
            }
        },200);
    }

    /**
     * Reloads every record, with no time or tag filter, and refreshes the list; used on first
     * load, the "all" tab, after deletions and after a remark edit.
     */
    private void getAllData()
    {
        updateData(mDataManager.selectAll());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Refills mDataBeans in place so it stays the same list object given to the adapter's
     * constructor; callers must call notifyDataSetChanged afterwards. An empty input list empties
     * the view.
     */
    private void updateData(@NonNull List<DataBean> dataBeans)
    {
        mDataBeans.clear();
        for (DataBean dataBean : dataBeans)
        {
            mDataBeans.add(dataBean);
        }
    }

    /**
     * Binds the floating toolbar to the action button and handles its four menu items: select all,
     * cancel selection, invert selection and delete.
     */
    private void initToolbar() {
        mFloatingToolbar = (FloatingToolbar)findViewById(R.id.floatingToolbar);
        mFloatingActionButton = (FloatingActionButton)findViewById(R.id.id_data_record_fab);
        mFloatingToolbar.attachFab(mFloatingActionButton);

        mFloatingToolbar.setClickListener(new FloatingToolbar.ItemClickListener() {
            @Override
            public void onItemClick(MenuItem item) {
                switch (item.getItemId())
                {
                    case R.id.id_data_record_menu_select_all:
                        //数据全选
                        mAdapter.selectAll();
                        GlobalToast.showToast(DataRecordNewActivity.this,"数据全选！",Toast.LENGTH_SHORT);
                        break;
                    case R.id.id_data_record_menu_cancel:
                        //取消选择
                        mAdapter.selectCancel();
                        GlobalToast.showToast(DataRecordNewActivity.this,"取消选择",Toast.LENGTH_SHORT);
                        break;
                    case R.id.id_data_record_menu_inverse:
                        //数据反选
                        mAdapter.inverse();
                        GlobalToast.showToast(DataRecordNewActivity.this,"数据反选！",Toast.LENGTH_SHORT);
                        break;
                    case R.id.id_data_record_menu_delete:
                        //数据删除
                        HashSet<Long> delLists = mAdapter.delete(); //获取要删除的数据的id
                        // With nothing selected, only a prompt is shown and nothing is deleted.
                        if (delLists.size() <= 0)
                        {
                            GlobalToast.showToast(DataRecordNewActivity.this,"请先选择数据后，再进行删除操作！",Toast.LENGTH_SHORT);
                        }
                        else {
                            // Copies the set into a List because deleteRecordByIds takes a List.
                            List<Long> _delIds = new ArrayList<>();
                            for (Long _id : delLists)
                                _delIds.add(_id);
                            mDataManager.deleteRecordByIds(_delIds);
                            mAdapter.notifyDataSetChanged();
                            // Selection is cleared before reloading, so the refreshed rows start
                            // unchecked.
                            mAdapter.selectCancel();
                            getAllData();
                            GlobalToast.showToast(DataRecordNewActivity.this,"删除成功！",Toast.LENGTH_SHORT);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(MenuItem item) {
            }
        });
    }

    /**
     * The tag-add icon only shows a toast; it starts no screen.
     */
    private void initCustomAdd() {
        mCustomTagAdd = (ImageView)findViewById(R.id.id_data_record_tag_add);
        mCustomTagAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalToast.showToast(DataRecordNewActivity.this,"跳转到添加页面",Toast.LENGTH_SHORT);
            }
        });
    }

    private void initActionBar() {
        // Initial Status bar
        initStatusbar();
    }

    /**
     * On API 19 (KitKat) and later, makes the status bar translucent and tints it with
     * colorStatusBar; on older versions the status bar is left as is.
     */
    private void initStatusbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorStatusBar);//通知栏所需颜色
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the translucent-status bit and keeps all other window flags. For
        // example flags 0x0 with on=true becomes just that bit, and on=false then clears it back
        // to 0x0.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Public with a single View parameter, the form a layout's onClick attribute needs; it closes
     * the screen.
     */
    public void comeBack(View view)
    {
        finish();
    }

    /**
     * Creates the three tabs ("all", "time", "tag") with their panels and hands them to the
     * drop-down menu with the content view.
     */
    private void initDropDownMenu() {
        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        mTabTitles = new ArrayList<>();
        mTabTitles.add("全部");
        mTabTitles.add("时间");
        mTabTitles.add("标签");


        View content_all = mInflater.inflate(R.layout.drop_down_menu_all, null);
        View content_time = mInflater.inflate(R.layout.drop_down_menu_time, null);
        mContent_tag = mInflater.inflate(R.layout.drop_down_menu_tag, null);
        mContent = mInflater.inflate(R.layout.drop_down_menu_content, null);

        // Must run after mContent_tag is inflated, because initTags looks up views inside it.
        initTags();

        mDropDownChildView = new ArrayList<>();
        mDropDownChildView.add(content_all);
        mDropDownChildView.add(content_time);
        mDropDownChildView.add(mContent_tag);

        mDropDownMenu.setDropDownMenu(mTabTitles, mDropDownChildView, mContent);

    }

    /**
     * Handles the time-panel rows: "refresh all" reloads everything; each range row asks
     * DataManager for records within that range of the current time, shows them, closes the menu
     * and names the filter in a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.id_data_record_new_refresh_all:
                getAllData();
                mDropDownMenu.closeMenu();
                GlobalToast.showToast(this,"重新加载完成！",Toast.LENGTH_SHORT);
                break;
            case R.id.id_data_record_new_time_one_day:
                // A new Date() is taken on each click, so the one-day window always ends at the
                // moment of the click.
                List<DataBean> _oneDayDatas = mDataManager.selectAllByDate(new Date(),DataManager.DateFilterEnum.Within_One_Day);
                updateData(_oneDayDatas);
                mDropDownMenu.closeMenu();
                mAdapter.notifyDataSetChanged();
                GlobalToast.showToast(this,"列表显示选择：一天内数据",Toast.LENGTH_SHORT);
                break;
            case R.id.id_data_record_new_time_three_day:
                List<DataBean> _threeDayDatas = mDataManager.selectAllByDate(new Date(),DataManager.DateFilterEnum.Within_Three_Days);
                updateData(_threeDayDatas);
                mDropDownMenu.closeMenu();
                mAdapter.notifyDataSetChanged();
                GlobalToast.showToast(this,"列表显示选择：三天内数据",Toast.LENGTH_SHORT);
                break;
            case R.id.id_data_record_new_time_a_week:
                List<DataBean> _oneWeekDatas = mDataManager.selectAllByDate(new Date(),DataManager.DateFilterEnum.Within_A_Week);
                updateData(_oneWeekDatas);
                mDropDownMenu.closeMenu();
                mAdapter.notifyDataSetChanged();
                GlobalToast.showToast(this,"列表显示选择：一周内数据",Toast.LENGTH_SHORT);
                break;
            case R.id.id_data_record_new_time_a_month:
                List<DataBean> _oneMonthDatas = mDataManager.selectAllByDate(new Date(),DataManager.DateFilterEnum.Within_A_Month);
                updateData(_oneMonthDatas);
                mDropDownMenu.closeMenu();
                mAdapter.notifyDataSetChanged();
                GlobalToast.showToast(this,"列表显示选择：一个月内数据",Toast.LENGTH_SHORT);
                break;
            case R.id.id_data_record_new_time_three_month:
                List<DataBean> _threeMonthDatas = mDataManager.selectAllByDate(new Date(),DataManager.DateFilterEnum.Within_Three_Month);
                updateData(_threeMonthDatas);
                mDropDownMenu.closeMenu();
                mAdapter.notifyDataSetChanged();
                GlobalToast.showToast(this,"列表显示选择：三个月内数据",Toast.LENGTH_SHORT);
                break;
            case R.id.id_data_record_new_time_six_month:
                List<DataBean> _sixMonthDatas = mDataManager.selectAllByDate(new Date(),DataManager.DateFilterEnum.Within_Six_Month);
                updateData(_sixMonthDatas);
                mDropDownMenu.closeMenu();
                mAdapter.notifyDataSetChanged();
                GlobalToast.showToast(this,"列表显示选择：半年内数据",Toast.LENGTH_SHORT);
                break;
        }
    }



    /**
     * While the floating toolbar is shown, Back hides it and the event is consumed; otherwise Back
     * goes to the default handling, which finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && mFloatingToolbar.isShown()) {
            mFloatingToolbar.hide();
            consume = true;
        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new tag is saved only on RESULT_OK with a non-null "TAG_NAME" extra; the tag list is
        // then reloaded.
        if (requestCode == TAG_ADD_ADD && resultCode == RESULT_OK)
        {
            String tagName = data.getStringExtra("TAG_NAME");
            if (tagName != null)
            {
                mDataManager.insertTagInTagTable(tagName);
                getDataRecordTagDataAndUpdate();
            }
        }
        else if (requestCode == TAG_DATA_DETAIL && resultCode == RESULT_OK)
        {
            // Writes the returned "REMARK" to the record with the returned "ID", then reloads all
            // records, which clears any time or tag filter that was showing.
            mDataManager.updateRemarkById(data.getExtras().getString("REMARK"),data.getExtras().getLong("ID"));
            getAllData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
