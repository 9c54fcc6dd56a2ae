package com.pellerex.hst.api;

import java.io.Serializable;

/**
 * 类API的序列化封装。
 * 1、如果json串的Data为空，赋此值
 * 2、如果没有与json中Data字段对应的类名，赋此值
 * 3、减少程序分支。
 */
public class NullObject implements Serializable {
}
