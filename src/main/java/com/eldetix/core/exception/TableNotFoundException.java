/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.eldetix.core.exception;

/**
 * 自定义: Table注解未定义异常
 */
public class TableNotFoundException extends RuntimeException {

	private static final long serialVersionUID = -4335355727231566931L;
	
	public TableNotFoundException(String msg) {
		super(msg);
	}
}
