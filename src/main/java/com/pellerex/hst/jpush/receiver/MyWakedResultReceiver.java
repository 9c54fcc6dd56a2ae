/*
 * Subclass of the push library's WakedResultReceiver, with no members added.
 */
package com.pellerex.hst.jpush.receiver;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
}
