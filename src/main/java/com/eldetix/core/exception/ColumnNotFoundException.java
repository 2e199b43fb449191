/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.eldetix.core.exception;

/**
 * 自定义: 索引列未定义异常
 */
public class ColumnNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 8678987494945695468L;
	
	public ColumnNotFoundException(String msg) {
		super(msg);
	}
}
