/*
 * Subclass of the push library's JCommonService, with no members added.
 */
package com.pellerex.hst.jpush.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
