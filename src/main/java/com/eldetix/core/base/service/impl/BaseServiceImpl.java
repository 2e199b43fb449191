/*
 * Generic CRUD over one entity class marked with @Table. The constructor reads the @Column fields
 * by reflection once and prebuilds the SELECT, INSERT, UPDATE and key-filter SQL, so every later
 * call only binds values through JdbcTemplate. Writes bind entity field values in the order kept
 * in fields. Reads build a WHERE clause from the @Query fields of a query object and map rows back
 * by field name.
 */
package com.eldetix.core.base.service.impl;

import com.eldetix.core.annotation.*;
import com.eldetix.core.base.dto.TableData;
import com.eldetix.core.base.mode.BaseDO;
import com.eldetix.core.base.query.BaseQuery;
import com.eldetix.core.base.service.BaseService;
import com.eldetix.core.common.generator.IdWorkerManage;
import com.eldetix.core.exception.*;
import org.springframework.jdbc.core.*;
import org.springframework.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.*;

/**
 * BaseService的通用实现
 */
public class BaseServiceImpl<T extends BaseDO> implements BaseService<T> {

	private final JdbcTemplate jdbcTemplate;

	private final RowMapper<T> rowMapper;

	/**
	 * Non-key column fields in declaration order, with the key appended last once the SQL is
	 * built. This is the bind order for both insert and update, so it must match their
	 * placeholders.
	 */
	private final List<Field> fields = new ArrayList<>();

	private Field key;

	private final String from, byKey, select, insert, update;

	public BaseServiceImpl(JdbcTemplate jdbcTemplate, Class<T> entityClass) {
		this.jdbcTemplate = jdbcTemplate;
		rowMapper = new SimplePropertyRowMapper<>(entityClass);
		Table table = entityClass.getAnnotation(Table.class);
		if (table == null) {
			throw new TableNotFoundException(entityClass.getName());
		}
		// With no table name given, the simple class name is used, so Book maps to table Book.
		String tableName = table.name().isEmpty() ? entityClass.getSimpleName() : table.name(), keyColumn = null;
		StringJoiner selects = new StringJoiner(", "), names = new StringJoiner(", ");
		for (Field field : entityClass.getDeclaredFields()) {
			Column column = field.getAnnotation(Column.class);
			if (column != null) {
				field.setAccessible(true);
				String name = column.name().isEmpty() ? field.getName() : column.name();
				// Each column is aliased to its field name so the row mapper can fill fields even
				// when a column name differs, e.g. "pages AS size".
				selects.add(name + " AS " + field.getName());
				if (column.isKey()) {
					key = field;
					keyColumn = name;
				} else {
					fields.add(field);
					names.add(name);
				}
			}
		}
		if (key == null) {
			throw new ColumnNotFoundException(entityClass.getName());
		}
		from = " FROM " + tableName;
		byKey = " WHERE " + keyColumn + " = ?";
		select = "SELECT " + selects + from;
		// Turns "a, b" into "a = ?, b = ?", then adds the key filter. For Book this gives "UPDATE
		// Book SET pages = ? WHERE id = ?", with non-key values first and the key last, as in
		// fields.
		update = "UPDATE " + tableName + " SET " + (names + " = ?").replace(", ", " = ?, ") + byKey;
		// The key column goes last in the column list. fields.size() is read before the key is
		// added to fields, so it counts only non-key columns plus the final "?". For Book this
		// gives "INSERT INTO Book (pages, id) VALUES (?, ?)".
		insert = "INSERT INTO " + tableName + " (" + names.add(keyColumn) + ") VALUES (" + "?, ".repeat(fields.size()) + "?)";
		fields.add(key);
	}

	private int write(String sql, T entity) {
		return jdbcTemplate.update(sql, fields.stream().map(field -> ReflectionUtils.getField(field, entity)).toArray());
	}

	private <R> List<R> find(String head, BaseQuery query, RowMapper<R> mapper, String tail, Object... paging) {
		var args = new ArrayList<>();
		// "1=1" lets every condition start with AND. A query with no active conditions matches all
		// rows.
		String sql = head + " WHERE 1=1";
		// Only fields declared on the query's own runtime class are scanned, so page and limit,
		// which are declared in BaseQuery, never become conditions.
		for (Field field : query.getClass().getDeclaredFields()) {
			Query condition = field.getAnnotation(Query.class);
			field.setAccessible(true);
			Object value = ReflectionUtils.getField(field, query);
			if (condition != null && value != null) {
				args.add(value);
				sql += " AND " + condition.prefix() + (condition.name().isEmpty() ? field.getName() : condition.name()) + " "
						+ condition.operate().getSymbol() + " ?" + condition.suffix();
			}
		}
		// Paging values go after the condition values because the LIMIT and OFFSET placeholders
		// come last in the SQL.
		Collections.addAll(args, paging);
		return jdbcTemplate.query(sql + tail, mapper, args.toArray());
	}

	public int save(T entity) throws Exception {
		// Writes a generated id into the caller's entity before inserting, so the id can be read
		// from it afterwards.
		if (key.get(entity) == null) {
			key.set(entity, IdWorkerManage.getId());
		}
		return write(insert, entity);
	}

	public int update(T entity) {
		return write(update, entity);
	}

	public int saveOrUpdate(T entity) throws Exception {
		// An entity whose key was set by hand but was never stored takes the update path, and that
		// update matches no row.
		return key.get(entity) == null ? save(entity) : update(entity);
	}

	public int batchSave(List<T> entityList) throws Exception {
		int count = 0;
		for (T entity : entityList) {
			count += save(entity);
		}
		return count;
	}

	public int delete(Long id) {
		return jdbcTemplate.update("DELETE" + from + byKey, id);
	}

	public int batchDelete(List<Long> ids) {
		int count = 0;
		for (Long id : ids) {
			count += delete(id);
		}
		return count;
	}

	public <Q extends BaseQuery> int getCount(Q query) {
		// Uses the same conditions as the list queries but no paging, so it counts all matching
		// rows. COUNT(*) always returns exactly one row.
		return find("SELECT COUNT(*)" + from, query, (rs, row) -> rs.getInt(1), "").get(0);
	}

	public T getEntity(Long id) {
		return jdbcTemplate.query(select + byKey, rowMapper, id).stream().findFirst().orElse(null);
	}

	public <Q extends BaseQuery> List<T> getList(Q query) {
		return find(select, query, rowMapper, "");
	}

	public <Q extends BaseQuery> TableData<T> getTableData(Q query) {
		// Runs two queries: the count, then the page. For page 2 and limit 1 this binds LIMIT 1
		// OFFSET 1. For page 1 the offset is 0.
		return new TableData<>(getCount(query), find(select, query, rowMapper, " LIMIT ? OFFSET ?", query.getLimit(), (query.getPage() - 1) * query.getLimit()));
	}
}
