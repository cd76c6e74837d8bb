/*
 * ActiveAndroid 的替代实现（stubs/）：ActiveAndroid 在这里的软件源中取不到，
 * 这里只写了本项目调用到的部分，在 android.database.sqlite 上做真实的读写。
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：模型基类，表名和列名来自 @Table、@Column 注解，主键列为 "Id"
 */
public abstract class Model {

	private Long mId = null;

	public final Long getId() {
		return mId;
	}

	/**
	 * 没有 id 时插入，有 id 时更新
	 */
	public final Long save() {
		SQLiteDatabase db = ActiveAndroid.getDatabase(getClass());
		ContentValues values = new ContentValues();
		try {
			for (Field field : columnFields(getClass())) {
				String name = field.getAnnotation(Column.class).name();
				Object value = field.get(this);
				if (value == null) {
					values.putNull(name);
				} else if (value instanceof Float) {
					values.put(name, (Float) value);
				} else if (value instanceof Integer) {
					values.put(name, (Integer) value);
				} else if (value instanceof Long) {
					values.put(name, (Long) value);
				} else {
					values.put(name, value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		if (mId == null) {
			mId = db.insert(tableName(getClass()), null, values);
		} else {
			db.update(tableName(getClass()), values, "Id = ?", new String[]{mId.toString()});
		}
		return mId;
	}

	public static String tableName(Class<?> type) {
		return type.getAnnotation(Table.class).name();
	}

	static String createTableSql(Class<? extends Model> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
				.append(tableName(type))
				.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columnFields(type)) {
			Class<?> fieldType = field.getType();
			// Only float, int and long get numeric columns here, and every other type, boxed
			// numbers and boolean included, becomes TEXT; ActiveAndroid maps more types through
			// its serializers.
			String sqlType = "TEXT";
			if (fieldType == float.class) {
				sqlType = "REAL";
			} else if (fieldType == int.class || fieldType == long.class) {
				sqlType = "INTEGER";
			}
			sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(sqlType);
		}
		return sql.append(')').toString();
	}

	/**
	 * 把游标当前行读成模型对象
	 */
	public static <T extends Model> T fromCursor(Class<? extends Model> type, Cursor cursor) {
		try {
			Model model = type.newInstance();
			model.mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
			for (Field field : columnFields(type)) {
				int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
				Class<?> fieldType = field.getType();
				if (fieldType == float.class) {
					field.setFloat(model, cursor.getFloat(index));
				} else if (fieldType == int.class) {
					field.setInt(model, cursor.getInt(index));
				} else if (fieldType == long.class) {
					field.setLong(model, cursor.getLong(index));
				} else {
					field.set(model, cursor.getString(index));
				}
			}
			@SuppressWarnings("unchecked")
			T result = (T) model;
			return result;
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static List<Field> columnFields(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		// getFields returns only public fields, so non-public @Column fields are ignored here,
		// while ActiveAndroid maps them too.
		for (Field field : type.getFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				fields.add(field);
			}
		}
		return fields;
	}
}
