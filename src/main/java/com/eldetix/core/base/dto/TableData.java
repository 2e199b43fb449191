/*
 * Holds one page of rows together with the total number of rows matching the query, regardless of
 * paging.
 */
package com.eldetix.core.base.dto;

import java.util.List;

/**
 * 分页数据
 */
public class TableData<T> {

	private int count;

	private List<T> data;

	public TableData(int count, List<T> data) {
		this.count = count;
		this.data = data;
	}

	public int getCount() {
		return count;
	}

	public List<T> getData() {
		return data;
	}
}
