/*
 * ActiveAndroid 的替代实现（stubs/）：ActiveAndroid 在这里的软件源中取不到，
 * 这里只写了本项目调用到的部分，在 android.database.sqlite 上做真实的读写。
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * 类说明：打开数据库，并提供事务
 */
public final class ActiveAndroid {

	private static final String DATABASE_NAME = "Application.db";

	private static SQLiteDatabase sDatabase;
	private static Set<Class<?>> sCreatedTables = new HashSet<>();

	private ActiveAndroid() {
	}

	/**
	 * 每次调用都重新打开数据库
	 */
	public static synchronized void initialize(Context context) {
		if (sDatabase != null && sDatabase.isOpen()) {
			sDatabase.close();
		}
		sDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
		sCreatedTables.clear();
	}

	public static void beginTransaction() {
		sDatabase.beginTransaction();
	}

	public static void setTransactionSuccessful() {
		sDatabase.setTransactionSuccessful();
	}

	public static void endTransaction() {
		sDatabase.endTransaction();
	}

	/**
	 * 返回数据库，模型的表第一次用到时按注解建表
	 */
	public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
		// Here a model's table is created on that model's first use; ActiveAndroid creates every
		// model's table when it creates the database.
		if (sCreatedTables.add(type)) {
			sDatabase.execSQL(Model.createTableSql(type));
		}
		return sDatabase;
	}
}
