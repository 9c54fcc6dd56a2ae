/*
 * Remembers in the first_open preferences the last day the app was opened, so it can tell the
 * first open of each day.
 */
package com.pellerex.hst.manage

import android.content.Context
import com.pellerex.hst.base.application.HstApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每天第一次打开（首页签到入口）的记录
 */
object FirstOpenManage {

    private const val PREFS = "first_open"
    private const val KEY_DATE = "firstOpenDate"

    /**
     * 今天是否第一次打开：第一次时返回 true 并记下今天
     */
    @JvmStatic
    fun getFirstOpen(): Boolean {
        val sp = HstApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Uses the device's time zone, so a new day starts at local midnight. The first call of a
        // day stores the date, so later calls that day return false.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (today == sp.getString(KEY_DATE, "")) {
            return false
        }
        sp.edit().putString(KEY_DATE, today).apply()
        return true
    }
}
