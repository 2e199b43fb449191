/*
 * Exercises BaseServiceImpl against an in-memory H2 database, then checks that IdWorkerManage ids
 * keep increasing.
 */
package com.eldetix.core.base.service.impl;

import static org.junit.Assert.*;

import com.eldetix.core.annotation.*;
import com.eldetix.core.base.mode.BaseDO;
import com.eldetix.core.base.query.BaseQuery;
import com.eldetix.core.common.generator.IdWorkerManage;
import java.util.List;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

public class BaseServiceImplTest {

	/**
	 * No table name is given, so the table is Book, which matches the unquoted table book because
	 * H2 ignores case for unquoted names.
	 */
	@Table
	static class Book implements BaseDO {
		@Column(isKey = true) Long id;
		@Column(name = "pages") Integer size = 1;
	}

	@Test
	public void crudAndPaging() throws Exception {
		// A single connection that is never closed keeps the unnamed in-memory database alive for
		// the whole test.
		var jdbc = new JdbcTemplate(new SingleConnectionDataSource("jdbc:h2:mem:", true));
		jdbc.execute("CREATE TABLE book (id BIGINT, pages INT)");
		var service = new BaseServiceImpl<>(jdbc, Book.class);
		Book a = new Book(), b = new Book();
		service.batchSave(List.of(a, b));
		b.size = 4;
		// batchSave already gave b an id, so this takes the update path.
		service.saveOrUpdate(b);
		assertEquals(4, (int) service.getEntity(b.id).size);
		var query = new BaseQuery() {
			@Query Integer pages = 4;
		};
		assertEquals(1, service.getList(query).size());
		query.pages = null;
		// With the filter cleared, both rows match. Page 2 with limit 1 holds only the second row.
		query.setPage(2);
		query.setLimit(1);
		assertEquals(2, service.getTableData(query).getCount());
		assertEquals(1, service.getTableData(query).getData().size());
		assertEquals(2, service.batchDelete(List.of(a.id, b.id)));
		assertNull(service.getEntity(a.id));
	}

	@Test
	public void idsIncreaseAcrossSequenceRollover() {
		long last = 0L;
		for (int i = 0; i < 20000; i++) {
			// The old value of last is read before the assignment. 20000 calls can exceed 4096 in
			// one millisecond, which forces the sequence to carry over.
			assertTrue(last < (last = IdWorkerManage.getId()));
		}
	}
}
