/*
 * Plain in-memory copy of one saved measurement, built by DataManager from a DataRecordItem row.
 * It carries the nine measured values, the unit code, the date and time strings, the remark, the
 * tag row id and the record's own row id. Setters change only this object; writing to the database
 * goes through DataManager by id.
 */
package com.jalriren.laser.db;

public class DataBean {
	private float angleOfElevation;		// 仰角(y)
	private float linearDistance;    //  直线距离(z)
	private float verticalHeight;    // 垂直高度(h)
	private float levelDistance;    //  水平距离(s)
	private float twoPointHeight;		//两点高度差(d)
	private float angleOfCompass;    // 罗盘角度(c)
	private float angleOfHorizontion;    // 水平角度(p)
	private float pointToPointDistance;    //  两点间距离(x)
	private float targetSpeed;    //  目标速度(v)
	/**
	 * Kept as the integer code passed to DataManager.insert; the unit it stands for is decided by
	 * callers.
	 */
	private int configUnit;		// 配置值单位，如：英寸、米、码、厘米、毫米
	/**
	 * Filled with a "yyyy-MM-dd" string produced by DataManager.getTimeString.
	 */
	private String measureDatetime;		// 测量日期
	/**
	 * Filled with an "HH:mm:ss" string from the same measurement date.
	 */
	private String measureTime;		// 测量时间
	private String remark;		// 备注
	/**
	 * Row id of the DataRecordItemTag this record belongs to, or -1 when the record was inserted
	 * without a tag.
	 */
	private long did;		// 数据记录标签ID
	/**
	 * Row id of the DataRecordItem; pass it to DataManager.updateRemarkById or deleteRecordById to
	 * change or remove the stored row.
	 */
	private long id;		// 数据记录ID

	/**
	 * Argument order matches DataManager's conversion, which passes the tag id before the row id;
	 * swapping did and id here would break lookups by id.
	 */
	public DataBean(float angleOfElevation, float linearDistance, float
			verticalHeight, float
			levelDistance, float twoPointHeight, float angleOfCompass, float
			angleOfHorizontion, float pointToPointDistance, float targetSpeed, int configUnit, String
			measureDatetime, String measureTime, String remark, long did, long id) {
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
		this.id = id;
	}

	public float getAngleOfElevation() {
		return angleOfElevation;
	}

	public void setAngleOfElevation(float angleOfElevation) {
		this.angleOfElevation = angleOfElevation;
	}

	public float getLinearDistance() {
		return linearDistance;
	}

	public void setLinearDistance(float linearDistance) {
		this.linearDistance = linearDistance;
	}

	public float getVerticalHeight() {
		return verticalHeight;
	}

	public void setVerticalHeight(float verticalHeight) {
		this.verticalHeight = verticalHeight;
	}

	public float getLevelDistance() {
		return levelDistance;
	}

	public void setLevelDistance(float levelDistance) {
		this.levelDistance = levelDistance;
	}

	public float getTwoPointHeight() {
		return twoPointHeight;
	}

	public void setTwoPointHeight(float twoPointHeight) {
		this.twoPointHeight = twoPointHeight;
	}

	public float getAngleOfCompass() {
		return angleOfCompass;
	}

	public void setAngleOfCompass(float angleOfCompass) {
		this.angleOfCompass = angleOfCompass;
	}

	public float getAngleOfHorizontion() {
		return angleOfHorizontion;
	}

	public void setAngleOfHorizontion(float angleOfHorizontion) {
		this.angleOfHorizontion = angleOfHorizontion;
	}

	public float getPointToPointDistance() {
		return pointToPointDistance;
	}

	public void setPointToPointDistance(float pointToPointDistance) {
		this.pointToPointDistance = pointToPointDistance;
	}

	public float getTargetSpeed() {
		return targetSpeed;
	}

	public void setTargetSpeed(float targetSpeed) {
		this.targetSpeed = targetSpeed;
	}

	public int getConfigUnit() {
		return configUnit;
	}

	public void setConfigUnit(int configUnit) {
		this.configUnit = configUnit;
	}

	public String getMeasureDatetime() {
		return measureDatetime;
	}

	public void setMeasureDatetime(String measureDatetime) {
		this.measureDatetime = measureDatetime;
	}

	public String getMeasureTime() {
		return measureTime;
	}

	public void setMeasureTime(String measureTime) {
		this.measureTime = measureTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Can be passed to DataManager.selectAllByTagId to fetch every record sharing this tag.
	 */
	public long getDid() {
		return did;
	}

	public void setDid(long did) {
		this.did = did;
	}

	/**
	 * Returned as a boxed Long from the model, copied here as a primitive.
	 */
	public long getId() {
		return id;
	}

	/**
	 * Changing the id here does not move the stored row; later updates or deletes by this id will
	 * target whatever row has the new value.
	 */
	public void setId(long id) {
		this.id = id;
	}

}
