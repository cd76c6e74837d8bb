/*
 * ActiveAndroid model for the DataRecordItemTags table, one tag name per row; its row Id is the
 * value records store in Did.
 */
package com.jalriren.laser.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DataRecordItemTags")
public class DataRecordItemTag extends Model {
	@Column(name = "CustomeDataRecoreTag")
	public String customeDataRecoreTag;		// 自定义DataRecordItem标签名称

	public DataRecordItemTag(){
		super();
	}

	/**
	 * DataManager saves tags through this constructor only after finding no row with the same
	 * name.
	 */
	public DataRecordItemTag(String customeDataRecoreTag){
		this.customeDataRecoreTag = customeDataRecoreTag;
	}

}
