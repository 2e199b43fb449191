/*
 * Lazily builds one shared IdWorker, constructed with 1 and 1, and hands out its IDs through the
 * static getId.
 */
package com.eldetix.core.common.generator;

/**
 * 有序ID生成器的单例管理
 */
public class IdWorkerManage {
	
	private IdWorkerManage() {
	}

	private static IdWorker idWorkerInstance = null;
	
	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	private synchronized static IdWorker getIdWorkerInstance() {
		if (idWorkerInstance == null) {
			idWorkerInstance = new IdWorker(1L, 1L);
		}
		return idWorkerInstance;
	}
	
	public static long getId() {
		return getIdWorkerInstance().getId();
	}
	
}
