package com.eldetix.core.annotation;

import com.eldetix.core.enums.Operate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义: 查询条件
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
	
	/**
	 * 数据库中字段名, 为空时则使用变量名
	 */
	String name() default "";
	
	/**
	 * 运算符
	 */
	Operate operate() default Operate.EQ;
	
	/**
	 * sql条件前缀
	 */
	String prefix() default "";
	
	/**
	 * sql条件后缀
	 */
	String suffix() default "";
	

}
