/*
 * Singleton that turns the Callback2 callbacks of CommonApi and HomeApi into Kotlin lambdas for
 * the comment, preference and favorite-work screens. Each method sends one request and forwards
 * its result, often dropping a null result or mapping it to a default. The like-status helpers
 * send no request and answer synchronously from the comments they are given.
 */
package com.pellerex.hst.data.remote.repository

import com.pellerex.hst.api.Callback2
import com.pellerex.hst.api.ResultCallback
import com.pellerex.hst.api.bean.WorksBean
import com.pellerex.hst.ui.common.api.CommonApi
import com.pellerex.hst.ui.common.bean.CommentBean
import com.pellerex.hst.ui.common.bean.PreferenceOptionListBean
import com.pellerex.hst.ui.module.home.api.HomeApi
import com.pellerex.hst.util.JsonUtils
import org.json.JSONObject

/**
 * 评论、偏好与收藏作品的数据仓库：把页面的请求交给 CommonApi / HomeApi，结果以 lambda 回调。
 */
class CommentRepository private constructor() {

    companion object {
        /**
         * lazy uses synchronized initialization by default, so exactly one instance is created on
         * the first getInstance call, even across threads.
         */
        private val repository by lazy { CommentRepository() }

        @JvmStatic
        fun getInstance(): CommentRepository = repository
    }

    /** 用户偏好标签列表 */
    fun getPreferenceOptions(callback: (PreferenceOptionListBean?) -> Unit) {
        CommonApi.getInstance().getPreferenceOptionList(object : Callback2<PreferenceOptionListBean> {
            override fun onSuccess(result: PreferenceOptionListBean?) = callback(result)
        })
    }

    /** 可选择的偏好数量，{"count": n} */
    fun getPreferenceLimit(callback: (JSONObject?) -> Unit) {
        CommonApi.getInstance().getPreferenceCount(object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) = callback(result)
        })
    }

    /** 提交性别与偏好 */
    fun submitPreference(gender: Int, options: Array<String>, callback: (String?) -> Unit) {
        CommonApi.getInstance().submitPreference(gender, options, object : Callback2<String> {
            override fun onSuccess(result: String?) = callback(result)
        })
    }

    /** 分页获取某资源（作品=1）的评论 */
    fun getComments(index: Int, resourceId: Long, resourceType: Int, callback: (JSONObject?) -> Unit) {
        // The page size is fixed at 20. A failure is reported as null, just like a null success,
        // so callers cannot tell the two apart.
        CommonApi.getInstance().getWorkComments(index, resourceId, resourceType, 20, object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) = callback(result)
            override fun onFailure(msg: String?) = callback(null)
        })
    }

    /** 发表评论（先做内容安全检测，必要时弹验证码），成功回调新评论的 id */
    fun publishComment(content: String, resourceId: Long, resourceType: Int, replyCommentId: Long, callback: (String) -> Unit) {
        // The two trailing 0L arguments are the same for every comment. A null result never
        // reaches the callback.
        CommonApi.getInstance().checkCommentSecurity(content, resourceId, resourceType, replyCommentId, 0L, 0L, object : Callback2<String> {
            override fun onSuccess(result: String?) {
                if (result != null) callback(result)
            }
        })
    }

    /** 回复评论：与 publishComment 相同 */
    fun postComment(content: String, resourceId: Long, resourceType: Int, replyCommentId: Long, callback: (String) -> Unit) =
        publishComment(content, resourceId, resourceType, replyCommentId, callback)

    /** 一批评论里当前用户已点赞的 id：评论列表随评论带回了用户的点赞状态 */
    fun getCommentLikeIds(comments: List<CommentBean>, callback: (List<Long>) -> Unit) {
        // This runs synchronously and sends no request. It keeps list order: for comments with ids
        // 3, 8 and 9 where only 8 is liked, the callback gets [8]. An empty list gives an empty
        // result.
        callback(comments.filter { it.isLike }.map { it.id })
    }

    /** 同 getCommentLikeIds，给评论详情页用 */
    fun fetchLikeStatus(comments: List<CommentBean>, callback: (List<Long?>?) -> Unit) =
        getCommentLikeIds(comments) { callback(it) }

    /** 评论详情：被回复的主评论 */
    fun fetchParentComment(commentId: Long, callback: (JSONObject) -> Unit) {
        CommonApi.getInstance().getComment(commentId, object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                if (result != null) callback(result)
            }
        })
    }

    /** 评论详情：主评论下的回复，分页 */
    fun fetchComments(parentCommentId: Long, index: Int, callback: ResultCallback<JSONObject>) {
        CommonApi.getInstance().getCommentReplies(parentCommentId, index, object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // A null success becomes onError(""), so the ResultCallback receives exactly one
                // of onSuccess or onError for each reply handled here.
                if (result != null) callback.onSuccess(result) else callback.onError("")
            }

            override fun onFailure(msg: String?) = callback.onError(msg ?: "")
        })
    }

    /** 把作品从收藏夹移除 */
    fun removeWorks(workIds: List<Long>, favoriteId: Long, callback: (JSONObject) -> Unit) {
        CommonApi.getInstance().cancelCollect(workIds, favoriteId, object : Callback2<JSONObject> {
            // A null result becomes an empty JSONObject, so the callback never receives null.
            override fun onSuccess(result: JSONObject?) = callback(result ?: JSONObject())
        })
    }

    /** 按 id 重新加载这些作品的最新数据，回调加载到的作品 */
    fun loadWorks(works: List<WorksBean>, callback: (MutableList<WorksBean>) -> Unit) {
        // Non-positive ids are dropped. For works with ids 5, 0 and 7, only 5 and 7 are requested.
        val ids = works.map { it.id }.filter { it > 0 }
        // When no valid id remains, the input comes back as a new mutable list and no request is
        // sent.
        if (ids.isEmpty()) {
            callback(works.toMutableList())
            return
        }
        HomeApi.getInstance().fetchWorksByIds(object : Callback2<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                // The callback gets only what the server returned, not a merge with the input, so
                // works with non-positive ids are absent. A null result is parsed as "[]", and a
                // null parsed list becomes an empty ArrayList.
                val list = JsonUtils.fromJsonList(result?.optString("datas") ?: "[]", WorksBean::class.java)
                callback(list ?: ArrayList())
            }
        }, *ids.toTypedArray())
    }
}
