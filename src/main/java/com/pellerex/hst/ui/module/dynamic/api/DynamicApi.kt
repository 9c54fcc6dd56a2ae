/*
 * Builds the endpoint URLs for dynamic posts from API.baseUrl when the object is first
 * initialized, and wraps calls to them. Most methods chain API.newRequest with onSuccess and
 * onError2 callbacks that forward the result or error message to a BaseResponseListener, then call
 * execute with the expected result class. getDynamicList is the shared list request for feed, user
 * and search lists; the caller picks the URL, and the method chooses between index and cursor
 * paging. Like and comment-list calls go through CommonApi instead of a URL from this object.
 */
package com.pellerex.hst.ui.module.dynamic.api

import com.pellerex.hst.api.API
import com.pellerex.hst.api.BaseResponseListener
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.module.dynamic.bean.DynamicBean
import com.pellerex.hst.util.StringUtils2
import com.lzy.okgo.cache.CacheMode
import org.json.JSONArray
import org.json.JSONObject

object DynamicApi {
    /**
     * These URL fields are public vars read at call time, so reassigning one changes where later
     * requests go.
     */
    var emojiList = API.baseUrl + "/app/index/emojiList" // 获取表情列表
    var recommendList = API.baseUrl + "/app/dynamic/recommend/list" // 动态推荐列表
    var followerList = API.baseUrl + "/app/dynamic/follower/list" // 动态关注动态列表
    var newestList = API.baseUrl + "/app/dynamic/newest/list" // 动态最新动态列表
    var keyList = API.baseUrl + "/app/dynamic/key/list" // 动态根据索引/key筛选动态列表
    /**
     * The user-list URL is private and exposed read-only through getUserList.
     */
    private var userListUrl = API.baseUrl + "/app/dynamic/user/list" // 获取用户动态列表
    fun getUserList() = userListUrl
    var dynamicDetail = API.baseUrl + "/app/dynamic/detail" // 动态详情
    var dynamicDelete = API.baseUrl + "/app/dynamic/delete" // 删除动态
    var followerUnread = API.baseUrl + "/app/dynamic/follower/unread" // 获取是否有关注动态未读
    var tabs = API.baseUrl + "/app/dynamic/tabs" // 动态标签列表


    //动态标签列表
    fun getTabs(listener: BaseResponseListener<JSONArray>) {
        // With this okgo cache mode, the network is tried first and a cached response is returned
        // only if the request fails.
        API.newRequest<JSONArray>(tabs).setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).onSuccess{ listener.onSuccess(it)}.onError2 { listener.onFailure(it.message)}
            .execute(JSONArray::class.java)
    }

    /**
     * 获取是否有关注动态未读
     *
     * @param listener
     */
    fun followerUnread(listener: BaseResponseListener<Int>) {
        // The error toast is switched off, but the error message still reaches listener.onFailure.
        API.newRequest<Int>(followerUnread)
            .onSuccess{ listener.onSuccess(it) }
            .setShowErrorToast(false)
            .onError2 { listener.onFailure(it.message) }.execute(Int::class.java)
    }

    /**
     * 删除动态
     *
     * @param id
     * @param listener
     */
    fun dynamicDelete(id: Long, listener: BaseResponseListener<String>) {
        API.newRequest<String>(dynamicDelete)
            .addParam("id", id)
            .onSuccess { listener.onSuccess(it) }
            .onError2 { listener.onFailure(it.message) }.execute(String::class.java)
    }

    /**
     * 动态详情
     *
     * @param id
     * @param listener
     */
    fun dynamicDetail(id: Long, listener: BaseResponseListener<DynamicBean>) {
        API.newRequest<DynamicBean>(dynamicDetail)
            .addParam("id", id)
            .onSuccess { listener.onSuccess(it) }
            .onError2 { listener.onFailure(it.message) }
            .execute(DynamicBean::class.java)
    }

    /**
     * 公共请求方法
     *
     * @param url
     * @param cursor
     * @param userId
     * @param word
     * @param index
     * @param params
     * @param listener
     */
    fun getDynamicList(
        url: String,
        cursor: String,
        userId: Long,
        word: String,
        index: Int,
        params: Map<String, String>?,
        listener: BaseResponseListener<JSONObject>
    ) {
        // Callbacks are attached first and parameters added afterwards; nothing is sent until
        // execute on the last line.
        val request = API.newRequest<JSONObject>(url)
            .onSuccess { listener.onSuccess(it) }
            .onError2 { listener.onFailure(it.message) }
        // A userId of zero or less is left out, so the list is not filtered by user.
        if (userId > 0) {
            request.addParam("userId", userId)
        }
        // Index and cursor paging are exclusive: index 0 sends index=0 and size=20, while index -1
        // sends the cursor with count=20.
        if (index > -1) {
            request.addParam("index", index) // 请求参数如果加了index参数，cursor和count将不会再添加
            request.addParam("size", 20)
        } else {
            request.addParam("cursor", cursor)
            request.addParam("count", 20)
        }
        // The keyword is sent only when StringUtils2.isEmpty reports it non-empty.
        if (!StringUtils2.isEmpty(word)) {
            // 按关键字 word 搜索
            request.addParam("word", word)
        }
        // Caller-supplied params are added last, after userId, paging and word.
        if (params != null) {
            for ((key, value) in params) {
                request.addParam(key, value)
            }
        }
        request.execute(JSONObject::class.java)
    }

    /**
     * 获取表情列表
     *
     * @param listener
     */
    fun getEmojiList(listener: BaseResponseListener<String>) {
        API.newRequest<String>(emojiList).onSuccess { listener.onSuccess(it) }
            .onError2 { listener.onFailure(it.message) }
            .execute(String::class.java)
    }

    /**
     * 点赞动态评论
     */
    fun commentLike(objectId: Long, islike: Boolean, listener: BaseResponseListener<Boolean>) {
        // Comment likes and dynamic likes differ only in the fixed number passed to likeObject: 80
        // here, 4 below.
        CommonApi.getInstance().likeObject(objectId, 80, islike, listener)
    }

    /**
     * 点赞动态
     */
    fun like(id: Long, islike: Boolean, listener: BaseResponseListener<Boolean>) {
        CommonApi.getInstance().likeObject(id, 4, islike, listener)
    }

    /**
     * 获取动态评论列表
     *
     * @param index
     * @param id
     * @param listener
     */
    fun dynamicComments(index: Int, id: Long, listener: BaseResponseListener<JSONObject>) {
        // The comment list reuses the fixed number 80 and requests 20 items per page starting at
        // index.
        CommonApi.getInstance().getWorkComments(index, id, 80, 20, listener)
    }

    /** 删除动态，成功时回调 */
    fun deleteDynamic(id: Long, onSuccess: (String?) -> Unit) {
        // Adapts the lambda to a listener around dynamicDelete; onFail does nothing, so failures
        // produce no callback to the caller.
        dynamicDelete(id, object : BaseResponseListener<String> {
            override fun onSuccess(result: String?) = onSuccess(result)
            override fun onFail(msg: String?) {}
        })
    }

    /** 点赞/取消点赞动态，成功时回调 */
    fun like(id: Long, islike: Boolean, onSuccess: (Boolean?) -> Unit) {
        // This overload passes a trailing lambda to CommonApi.likeObject instead of a listener.
        CommonApi.getInstance().likeObject(id, 4, islike) { onSuccess(it) }
    }

    /** 获取表情列表（EmojiUtil 调用） */
    fun loadEmojiList(listener: BaseResponseListener<String>) = getEmojiList(listener)
}
