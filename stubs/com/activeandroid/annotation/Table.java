/*
 * ActiveAndroid 的替代实现（stubs/）：ActiveAndroid 在这里的软件源中取不到，
 * 这里只写了本项目调用到的部分，在 android.database.sqlite 上做真实的读写。
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类说明：模型对应的表名
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	/**
	 * This stub lacks ActiveAndroid's id(), so the key column is always Id.
	 */
	String name();
}
