package com.eldetix.core.base.mode;

/**
 * 实体类的标记接口
 */
public interface BaseDO {
}
