/*
 * Maps each comparison kind to the SQL operator written between the column and its placeholder.
 */
package com.eldetix.core.enums;

/**
 * 查询条件的运算符
 */
public enum Operate {

	EQ("="), NE("<>"), GT(">"), GE(">="), LT("<"), LE("<="), LIKE("LIKE");

	private final String symbol;

	Operate(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}
}
