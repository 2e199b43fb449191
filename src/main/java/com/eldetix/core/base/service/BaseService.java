package com.eldetix.core.base.service;

import com.eldetix.core.base.dto.TableData;
import com.eldetix.core.base.mode.BaseDO;
import com.eldetix.core.base.query.BaseQuery;

import java.util.List;

/**
 * BaseService接口
 *
 * @param <T> 实现BaseDO的实体类型
 */
public interface BaseService<T extends BaseDO> {

	/**
	 * 插入对象
	 * @param entity 实现BaseDO的对象 
	 * @throws Exception 
	 */
	int save(T entity) throws Exception;
	
	/**
	 * 更新对象
	 * @param entity 实现BaseDO的对象 
	 * @throws Exception 
	 */
	int update(T entity) throws Exception;
	
	/**
	 * 更新或插入对象
	 * @param entity 实现BaseDO的对象 
	 * @throws Exception 
	 */
	int saveOrUpdate(T entity) throws Exception;
	
	/**
	 * 根据list批量插入
	 * @param entityList 实现BaseDO的list 
	 * @throws Exception 
	 */
	int batchSave(List<T> entityList) throws Exception;
	
	/**
	 * 根据id删除对象
	 * @param id 
	 * @throws Exception 
	 */
	int delete(Long id) throws Exception;
	
	
	/**
	 * 根据ids批量删除对象
	 * @param ids
	 * @throws Exception
	 */
	int batchDelete(List<Long> ids) throws Exception;

	/**
	 * 根据query 获取满足条件的数据数
	 * @param query
	 * @return int
	 */
	<Q extends BaseQuery> int getCount(Q query);
	
	/**
	 * 根据id获取对象
	 * @param id 
	 * @return T 实现BaseDO的对象 
	 */
	T getEntity(Long id);
	/**
	 * 根据query 获取对象列表
	 * @param query
	 * @return List<T>
	 */
	<Q extends BaseQuery> List<T> getList(Q query);
	
	/**
	 * 根据query 分页列表
	 */
	<Q extends BaseQuery> TableData<T> getTableData(Q query);

}
