/*
 * Produces strictly increasing 64-bit ids from a clock, a fixed node part and a sequence.
 */
package com.eldetix.core.common.generator;

/**
 * 有序ID生成器: 2025年起的毫秒时间, 数据中心ID, 机器ID, 序列
 */
public class IdWorker {

	private final long node;

	private long last;

	public IdWorker(long workerId, long datacenterId) {
		node = datacenterId << 17 | workerId << 12;
	}

	public synchronized long getId() {
		// last holds the shifted time plus a 12-bit sequence. If the sequence passes 4095, adding
		// one carries into the next millisecond. If the clock goes back, the id still grows.
		last = Math.max(last + 1, (System.currentTimeMillis() - 1735689600000L) << 12);
		return last >> 12 << 22 | node | last & 4095;
	}
}
