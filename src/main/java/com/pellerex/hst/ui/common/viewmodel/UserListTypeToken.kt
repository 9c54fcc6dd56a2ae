/*
 * Holds the ArrayList<UserBean> generic type for JSON deserialization.
 */
package com.pellerex.hst.ui.common.viewmodel

import com.google.gson.reflect.TypeToken
import com.pellerex.hst.ui.module.mine.bean.UserBean
import java.util.ArrayList

internal class UserListTypeToken : TypeToken<ArrayList<UserBean>>() {
}
