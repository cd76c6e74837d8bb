/*
 * Wraps every ActiveAndroid read and write for measurement records and their tags. Records go into
 * DataRecordItem rows and point to a DataRecordItemTag row through Did. Tags are matched by their
 * name string, and a new tag is created the first time a name is used. Queries always return fresh
 * DataBean copies through one shared converter, so callers never hold live model objects. Dates
 * are stored as separate day and time strings made by getTimeString, and the date-range query
 * relies on that day format.
 */
package com.jalriren.laser.db;

import android.support.annotation.NonNull;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明：数据库数据操作
 * 查询时可以指定查询时间区间：①1天内，②3天内，③1周内，④1月内，⑤
 * 3月内，⑥6月内
 */

public class DataManager {

	private static final String TAG = DataManager.class.getSimpleName();
	/**
	 * Holds only the last object saved by insert; nothing reads it back.
	 */
	private DataRecordItem mDataRecordItem;
	private DataRecordItemTag mDataRecordItemTag;
	/**
	 * The "yyyy-MM-dd" form is what selectAllByDate compares with SQLite datetime(), so changing
	 * it breaks range queries on stored rows.
	 */
	private SimpleDateFormat dfForDatetime = new SimpleDateFormat
			("yyyy-MM-dd");	//格式化对象
	private SimpleDateFormat dfForTime = new SimpleDateFormat
			("HH:mm:ss");

	/**
	 * Selectors for getTimeString; any other value makes it return null.
	 */
	public static final int TIME_FORMAT_YEAR_MONTH_DAY = 0;
	public static final int TIME_FORMAT_HOUR_MINUTE_SECOND = 1;

	/**
	 * 查询时的日期区间枚举
	 */
	public enum DateFilterEnum {
		Within_One_Day, Within_Three_Days, Within_A_Week, Within_A_Month,
		Within_Three_Month, Within_Six_Month
	}

	/**
	 * 构造函数
	 */
	public DataManager() {
	}

	/**
	 * 保存数据
	 * @param angleOfElevation        仰角，y
	 * @param linearDistance    直线距离，z
	 * @param verticalHeight	垂直高度，h
	 * @param levelDistance	水平距离，s
	 * @param twoPointHeight	两点高度差，d
	 * @param angleOfCompass	罗盘角度，c
	 * @param angleOfHorizontion	水平角度，p
	 * @param pointToPointDistance	两点间距离，x
	 * @param targetSpeed	目标速度,v
	 * @param configUnit	配置值单位，如：英寸、米、码、厘米、毫米
	 * @param measureDate	测量的日期和时间
	 * @param remark		备注
	 * @param dataRecordItemTag	当前selectedTag
	 */
	public void insert(float angleOfElevation, float linearDistance, float
			verticalHeight, float levelDistance, float twoPointHeight, float
			angleOfCompass, float angleOfHorizontion, float pointToPointDistance,
	                   float targetSpeed, int configUnit, Date
			                   measureDate, String remark,
	                   String dataRecordItemTag) {
		// Stays -1 when no tag name is given, so the record's Did matches no tag row and it is not
		// found by tag queries.
		long id = -1;
		if(dataRecordItemTag != null){
			// 查询数据库是否存在自定义标签
			DataRecordItemTag result = new Select().from(DataRecordItemTag.class)
					.where("CustomeDataRecoreTag = ?", dataRecordItemTag)
					.executeSingle();
			if(result == null){		// 如果不存在自定义标签，保存到数据库
				mDataRecordItemTag = new DataRecordItemTag();
				mDataRecordItemTag.customeDataRecoreTag = dataRecordItemTag;
				// save() assigns the row id, so getId must be read after it and not before.
				mDataRecordItemTag.save();
				id = mDataRecordItemTag.getId();
			}else{
				id = result.getId();
			}
		}
		// Both strings come from the same Date, so a record's day and time always describe one
		// instant.
		String measureDatetime = getTimeString(measureDate,
				TIME_FORMAT_YEAR_MONTH_DAY);
		String measureTime = getTimeString(measureDate,
				TIME_FORMAT_HOUR_MINUTE_SECOND);
		mDataRecordItem = new DataRecordItem(angleOfElevation,
				linearDistance,
				verticalHeight, levelDistance, twoPointHeight,
				angleOfCompass, angleOfHorizontion, pointToPointDistance,
				targetSpeed,configUnit,
				measureDatetime, measureTime, remark, id);
		mDataRecordItem.save();
	}

	/**
	 * 单独添加站桩名称
	 * @param tag
	 */
	public void insertTagInTagTable(String tag) {
		if(tag != null){
			// 查询数据库是否存在自定义标签
			DataRecordItemTag tags = new Select().from(DataRecordItemTag
					.class)
					.where("CustomeDataRecoreTag = ?", tag)
					.executeSingle();
			if(tags == null){
				mDataRecordItemTag = new DataRecordItemTag(tag);
				mDataRecordItemTag.save();
			}
		}
	}

	/**
	 * 查询指定时间内的全部数据
	 * @param date	参考日期
	 * @param dateFilterEnum
	 * @return List<DataBean>
	 */
	public List<DataBean> selectAllByDate(Date date, DateFilterEnum dateFilterEnum) {
		// 处理日期区间逻辑
		Calendar rightNow = Calendar.getInstance();
		// The reference date is the end of the range; the switch below moves a copy of it back to
		// get the start.
		rightNow.setTime(date);
		if(DateFilterEnum.Within_One_Day == dateFilterEnum){	// 1天以内
			rightNow.add(Calendar.DAY_OF_YEAR, -1);
		}else if(DateFilterEnum.Within_Three_Days == dateFilterEnum){	// 3天以内
			rightNow.add(Calendar.DAY_OF_YEAR, -3);
		}else if(DateFilterEnum.Within_A_Week == dateFilterEnum){	// 一周
			rightNow.add(Calendar.DAY_OF_YEAR, -7);
		}else if(DateFilterEnum.Within_A_Month == dateFilterEnum){	// 一月
			// Month steps clamp to the shorter month, so the 31st minus one month lands on the
			// last day of the previous month. A null or unlisted enum leaves the start equal to
			// the end, giving that single day only.
			rightNow.add(Calendar.MONTH, -1);
		}else if(DateFilterEnum.Within_Three_Month == dateFilterEnum){	// 3个月
			rightNow.add(Calendar.MONTH, -3);
		}else if(DateFilterEnum.Within_Six_Month == dateFilterEnum){	// 6个月
			rightNow.add(Calendar.MONTH, -6);
		}
		String strStartTime = getTimeString(rightNow.getTime(),
				TIME_FORMAT_YEAR_MONTH_DAY);
		String strEndTime = getTimeString(date, TIME_FORMAT_YEAR_MONTH_DAY);
		// 开始查询
		List<DataRecordItem> items = new Select().from(DataRecordItem.class)
				.where(" datetime(MeasureDatetime) BETWEEN datetime(?) and datetime(?)",
						strStartTime, strEndTime)
				.execute();
		return convertDataRecordItemsToDataBeans(items);
	}

	/**
	 * 查询全部数据
	 * @return List<DataBean>
	 */
	public List<DataBean> selectAll() {
		List<DataRecordItem> items = new Select().from(DataRecordItem.class).execute();
		return convertDataRecordItemsToDataBeans(items);
	}

	/**
	 * 按照标签名称查询相关的所有数据
	 * @param tag
	 * @return
	 */
	public List<DataBean> selectAllByTag(String tag) {
		List<DataBean> datas = new ArrayList<>();
		DataRecordItemTag dataRecordItemTag = new Select()
				.from(DataRecordItemTag.class)
				.where("CustomeDataRecoreTag = ?", tag)
				.executeSingle();
		// An unknown tag name gives an empty list, not null, so callers can iterate without a
		// check.
		if(dataRecordItemTag == null){
			Log.e(TAG, "没有在TAG表中找到相关的数据！");
			return datas;
		}
		long did = dataRecordItemTag.getId();
		List<DataRecordItem> items = new Select()
				.from(DataRecordItem.class)
				.where("Did = ?", did)
				.execute();
		return convertDataRecordItemsToDataBeans(items);
	}

	/**
	 * 按照标签id查询相关的所有数据
	 * @param did
	 * @return
	 */
	public List<DataBean> selectAllByTagId(long did) {
		List<DataRecordItem> items = new Select()
				.from(DataRecordItem.class)
				.where("Did = ?", did)
				.execute();
		return convertDataRecordItemsToDataBeans(items);
	}

	/**
	 * 查询所有标签
	 * @return HashMap<Long, String>
	 */
	public HashMap<Long, String> selectAllSaveTag() {
		HashMap<Long, String> datas = new HashMap<Long, String>();
		List<DataRecordItemTag> lists = new Select().from(DataRecordItemTag.class)
				.execute();
		for (DataRecordItemTag item: lists) {
			// Ids are unique row ids, so this guard never skips an entry; a name saved twice would
			// still appear under two keys.
			if(!datas.containsKey(item.getId())){
				datas.put(item.getId(), item.customeDataRecoreTag);
			}
		}
		return datas;
	}

	/**
	 * 修改“备注信息”
	 * @param strRemark
	 * @param id
	 */
	public void updateRemarkById(@NonNull String strRemark, long id){
		// Only the Remark column changes; other fields of the row stay as saved.
		new Update(DataRecordItem.class)
				.set("Remark = ?", strRemark)
				.where("Id = ?", id)
				.execute();
	}

	/**
	 * 根据Id删除数据
	 * @param id
	 */
	public void deleteRecordById(long id) {
		new Delete()
				.from(DataRecordItem.class)
				.where("Id = ?", id)
				.execute();
	}

	/**
	 * 根据id数组删除数据，使用事务来执行，保证事务的原子性
	 * @param ids
	 */
	public void deleteRecordByIds(List<Long> ids) {
		// Begin, mark successful, then end in finally: if any delete throws, the transaction ends
		// without success and none of the deletes are kept.
		ActiveAndroid.beginTransaction();
		try {
			for (int i = 0; i < ids.size(); i++) {
				deleteRecordById(ids.get(i));
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * 删除所有数据
	 */
	public void deleteAllRecord() {
		// Removes records only; tag rows remain and still appear in selectAllSaveTag.
		new Delete()
				.from(DataRecordItem.class)
				.execute();
	}

	/**
	 * 按照标签删除数据，同步删除对应的数据和标签，tag不能为null
	 * @param tag
	 */
	public void deleteDataAndTagByTag(String tag) {
		DataRecordItemTag dbTag = new Select().from(DataRecordItemTag.class)
				.where("CustomeDataRecoreTag = ?", tag).executeSingle();
		if(dbTag != null){	// 同步删除相关数据
			// Records are deleted before their tag so no remaining record points to the removed
			// tag id.
			new Delete()
					.from(DataRecordItem.class)
					.where("Did = ?", dbTag.getId())
					.execute();
			new Delete()
					.from(DataRecordItemTag.class)
					.where("Id = ?", dbTag.getId())
					.execute();
		}
	}

	/**
	 * 将date，转化为time字符串
	 * @param date
	 * @param timeFormat
	 * @return 时间字符串
	 */
	public String getTimeString(Date date, int timeFormat) {
		if(TIME_FORMAT_YEAR_MONTH_DAY == timeFormat){
			return dfForDatetime.format(date);
		}else if(TIME_FORMAT_HOUR_MINUTE_SECOND == timeFormat){
			return dfForTime.format(date);
		}
		// Callers passing an unknown format get null, which insert would store as the date or time
		// string.
		return null;
	}

	/**
	 * 将所有DataRecordItem转换成DataBean，返回一个List<DataBean>列表
	 * @param items
	 * @return
	 */
	private List<DataBean> convertDataRecordItemsToDataBeans(List<DataRecordItem> items) {
		List<DataBean> databeans = new ArrayList<DataBean>();
		for (DataRecordItem item: items) {
			// The tag id goes before the row id, matching DataBean's constructor order.
			DataBean tmpBean = new DataBean(item.angleOfElevation,
					item.linearDistance,
					item.verticalHeight, item.levelDistance,
					item.twoPointHeight, item.angleOfCompass,
					item.angleOfHorizontion, item.pointToPointDistance,
					item.targetSpeed,item.configUnit,
					item.measureDatetime, item.measureTime, item.remark,
					item.did, item.getId());
			databeans.add(tmpBean);
		}
		return databeans;
	}
}
