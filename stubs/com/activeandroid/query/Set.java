/*
 * ActiveAndroid 的替代实现（stubs/）：ActiveAndroid 在这里的软件源中取不到，
 * 这里只写了本项目调用到的部分，在 android.database.sqlite 上做真实的读写。
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

/**
 * 类说明：更新语句的赋值和条件
 */
public final class Set {

	private final Class<? extends Model> mType;
	private final String mSet;
	private final Object[] mSetArguments;
	private String mWhere;
	private Object[] mWhereArguments = new Object[0];

	Set(Class<? extends Model> type, String set, Object... args) {
		mType = type;
		mSet = set;
		mSetArguments = args;
	}

	public Set where(String where, Object... args) {
		mWhere = where;
		mWhereArguments = args;
		return this;
	}

	public void execute() {
		String sql = "UPDATE " + Model.tableName(mType) + " SET " + mSet;
		Object[] args = mSetArguments;
		if (mWhere != null) {
			sql += " WHERE " + mWhere;
			args = new Object[mSetArguments.length + mWhereArguments.length];
			System.arraycopy(mSetArguments, 0, args, 0, mSetArguments.length);
			System.arraycopy(mWhereArguments, 0, args, mSetArguments.length, mWhereArguments.length);
		}
		ActiveAndroid.getDatabase(mType).execSQL(sql, args);
	}
}
