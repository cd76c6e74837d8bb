/*
 * ActiveAndroid 的替代实现（stubs/）：ActiveAndroid 在这里的软件源中取不到，
 * 这里只写了本项目调用到的部分，在 android.database.sqlite 上做真实的读写。
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * 类说明：更新，new Update(类).set(赋值, 参数).where(条件, 参数).execute()
 */
public final class Update {

	private final Class<? extends Model> mType;

	public Update(Class<? extends Model> table) {
		mType = table;
	}

	public Set set(String set, Object... args) {
		return new Set(mType, set, args);
	}
}
