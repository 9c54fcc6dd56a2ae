package com.pellerex.hst.base;

/**
 * 数据层基类，ViewModel 的类型参数
 */
public class BaseModel {
}
