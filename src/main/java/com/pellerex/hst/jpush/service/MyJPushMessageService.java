/*
 * Subclass of the push library's JPushMessageService, with no members added.
 */
package com.pellerex.hst.jpush.service;

import cn.jpush.android.service.JPushMessageService;

public class MyJPushMessageService extends JPushMessageService {
}
