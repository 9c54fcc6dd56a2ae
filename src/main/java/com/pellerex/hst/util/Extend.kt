/*
 * Standalone extension helpers: running a suspend block on the IO dispatcher, a receiver-scoped
 * builder, multi-value equality and substring checks, throttled click handling, JSON request
 * bodies and bulk list adds. None of them keeps shared state.
 */
package com.pellerex.hst.util

import android.view.View
import com.pellerex.hst.aspectj.TraceTagAspectj
import com.jakewharton.rxbinding2.view.RxView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The block runs on Dispatchers.IO, then the caller resumes in its own context with the result,
 * and any exception from the block reaches the caller.
 */
suspend fun <T> execute(block: suspend () -> T): T {
    return withContext(Dispatchers.IO) {
        block()
    }
}

infix fun String.start(str: String): Boolean {
    return this.startsWith(str, ignoreCase = false)
}

/**
 * Runs block with the receiver as this and returns the receiver, the same pattern as the standard
 * apply.
 */
fun <T> T.build(block: T.() -> Unit): T {
    block()
    return this
}

/**
 * 多重判断相等 减少多个字符串比较
 *
 * [condition] 需要比较的数据
 * return 是否包含
 */
fun <T> T.equalOr(vararg condition: T): Boolean {
    // Uses ==, so a null receiver matches a null condition, and an empty vararg returns false; for
    // example "b".equalOr("a", "b") is true.
    for (information in condition) {
        if (this == information) {
            return true
        }
    }
    return false
}

/**
 * 多数据包含匹配 减少多个if包含语句
 *
 * [condition] 需要比较的数据
 * return 是否包含
 */
fun String.containerOr(vararg condition: String): Boolean {
    // The test is case-sensitive, and an empty condition matches any receiver, so
    // "abc".containerOr("x", "") is true.
    for (information in condition) {
        if (this.contains(information)) {
            return true
        }
    }
    return false
}

/**
 * 直接进行防抖动的使用
 *
 * given：一段时间内多次点击，只响应第一次点击事件
 * when: 点击事件
 * then: 触发点击事件
 */
fun View.delayClick(seconds: Long = 1L, listener: View.OnClickListener) {
    // throttleFirst lets the first click through and drops others for the given seconds; with the
    // default 1, taps at 0.0s and 0.5s fire once.
    RxView.clicks(this).throttleFirst(seconds, TimeUnit.SECONDS)
            .subscribe {
                TraceTagAspectj.onClickEvent(this)
                listener.onClick(this)
            }
}

/**
 * The string is sent unchanged under the JSON media type, and its content is not checked.
 */
fun String.toJsonRequestBody(): RequestBody = toRequestBody("application/json".toMediaTypeOrNull())

fun <T> ArrayList<T>.addMany(vararg values: T) {
    addAll(values)
}
