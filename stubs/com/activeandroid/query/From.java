/*
 * ActiveAndroid 的替代实现（stubs/）：ActiveAndroid 在这里的软件源中取不到，
 * 这里只写了本项目调用到的部分，在 android.database.sqlite 上做真实的读写。
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：查询或删除的表和条件
 */
public final class From {

	private final Class<? extends Model> mType;
	private final boolean mIsDelete;
	private String mWhere;
	private String[] mArguments;

	From(Class<? extends Model> type, boolean isDelete) {
		mType = type;
		mIsDelete = isDelete;
	}

	/**
	 * Each argument is bound as String.valueOf text, so true binds as "true"; ActiveAndroid binds
	 * booleans as 1 or 0.
	 */
	public From where(String clause, Object... args) {
		mWhere = clause;
		mArguments = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			mArguments[i] = String.valueOf(args[i]);
		}
		return this;
	}

	/**
	 * 查询时返回全部结果；删除时执行删除，返回 null
	 */
	public <T extends Model> List<T> execute() {
		if (mIsDelete) {
			ActiveAndroid.getDatabase(mType).delete(Model.tableName(mType), mWhere, mArguments);
			return null;
		}
		return query(null);
	}

	public <T extends Model> T executeSingle() {
		List<T> results = query("1");
		return results.isEmpty() ? null : results.get(0);
	}

	private <T extends Model> List<T> query(String limit) {
		List<T> results = new ArrayList<>();
		Cursor cursor = ActiveAndroid.getDatabase(mType).query(Model.tableName(mType), null,
				mWhere, mArguments, null, null, null, limit);
		try {
			while (cursor.moveToNext()) {
				results.add(Model.<T>fromCursor(mType, cursor));
			}
		} finally {
			cursor.close();
		}
		return results;
	}
}
