package com.eldetix.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义: 索引列注解
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

	/**
	 * 数据库中字段名
	 */
	String name() default "";
	
	
	/**
	 * 是否为主键
	 */
	boolean isKey() default false;
}
