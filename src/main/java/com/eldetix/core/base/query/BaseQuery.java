/*
 * Paging parameters shared by all query objects. Subclasses declare @Query fields, which become
 * filter conditions when they are not null.
 */
package com.eldetix.core.base.query;

/**
 * 查询对象基类, page从1开始
 */
public class BaseQuery {

	private int page = 1;

	private int limit = 10;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
