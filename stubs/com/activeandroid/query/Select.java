/*
 * ActiveAndroid 的替代实现（stubs/）：ActiveAndroid 在这里的软件源中取不到，
 * 这里只写了本项目调用到的部分，在 android.database.sqlite 上做真实的读写。
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * 类说明：查询，new Select().from(类).where(条件, 参数).execute()
 */
public final class Select {

	public From from(Class<? extends Model> table) {
		return new From(table, false);
	}
}
