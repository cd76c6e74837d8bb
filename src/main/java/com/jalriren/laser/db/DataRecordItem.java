/*
 * ActiveAndroid model for the DataRecordItems table: each annotated field is one column and the
 * Model base class supplies the row Id, save and delete. DataManager creates rows through the full
 * constructor and reads them back into DataBean copies.
 */
package com.jalriren.laser.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 类说明：数据模型
 */
@Table(name = "DataRecordItems")
public class DataRecordItem extends Model {
	@Column(name = "AngleOfElevation")
	public float angleOfElevation;		// 仰角(y)
	@Column(name = "LinearDistance")
	public float linearDistance;	//  直线距离(z)
	@Column(name = "VerticalHeight")
	public float verticalHeight;	// 垂直高度(h)
	@Column(name = "LevelDistance")
	public float levelDistance;	//  水平距离(s)
	@Column(name = "TwoPointHeight")
	public float twoPointHeight;		//两点高度差(d)
	@Column(name = "AngleOfCompass")
	public float angleOfCompass;	// 罗盘角度(c)
	@Column(name = "AngleOfHorizontion")
	public float angleOfHorizontion;	// 水平角度(p)
	@Column(name = "PointToPointDistance")
	public float pointToPointDistance;	//  两点间距离(x)
	@Column(name = "TargetSpeed")
	public float targetSpeed;	//  目标速度(v)
	@Column(name = "ConfigUnit")
	public int configUnit;	//  配置值单位
	/**
	 * Stored as day-only text; DataManager's date-range query depends on this exact form.
	 */
	@Column(name = "MeasureDatetime")
	public String measureDatetime;		// 测量日期 yyyy-mm-dd
	@Column(name = "MeasureTime")
	public String measureTime;		// 测量时间 HH:mm:ss
	@Column(name = "Remark")
	public String remark;		// 备注
	/**
	 * Row id of the DataRecordItemTag, or -1 for records saved without a tag; it is a plain
	 * number, not a foreign key.
	 */
	@Column(name = "Did")
	public long did;		// 数据记录标签ID

	/**
	 * ActiveAndroid needs this no-argument constructor to build objects when loading rows from a
	 * query.
	 */
	public DataRecordItem() {
		super();
	}

	/**
	 * Leaves the row unsaved with no id until save() is called on it.
	 */
	public DataRecordItem(float angleOfElevation, float linearDistance, float verticalHeight,
	                      float levelDistance, float twoPointHeight, float angleOfCompass,
	                      float angleOfHorizontion, float pointToPointDistance, float targetSpeed,int configUnit,
	                      String measureDatetime, String measureTime, String remark, long did) {
		this.angleOfElevation = angleOfElevation;
		this.linearDistance = linearDistance;
		this.verticalHeight = verticalHeight;
		this.levelDistance = levelDistance;
		this.twoPointHeight = twoPointHeight;
		this.angleOfCompass = angleOfCompass;
		this.angleOfHorizontion = angleOfHorizontion;
		this.pointToPointDistance = pointToPointDistance;
		this.targetSpeed = targetSpeed;
		this.configUnit = configUnit;
		this.measureDatetime = measureDatetime;
		this.measureTime = measureTime;
		this.remark = remark;
		this.did = did;
	}
}
