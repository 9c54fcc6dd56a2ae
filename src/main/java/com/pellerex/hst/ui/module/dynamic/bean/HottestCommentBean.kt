/*
 * Holds one comment's text, author, like and reply counts, and optional custom emoticon and text
 * colour. Every property has a default, so it can be built with no arguments.
 */
package com.pellerex.hst.ui.module.dynamic.bean

import java.io.Serializable

data class HottestCommentBean(
    var commentAt: String ="",
    var content: String = "",
    var fromPlatform: Int=0,
    var id: Long=0,
    var likeNum: Int=0,
    var replyCount: Int=0,
    var resourceId: Int=0,
    var resourceType: Int=0,
    var user: User= User(),
    var isLike: Boolean=false,
    var userId:Long=0,
    var customizeEmoticon: com.pellerex.hst.ui.common.bean.CustomizeEmojiBean? = null,
    var commentColor: com.pellerex.hst.ui.common.bean.TextGradientColorBean? = null,
) : Serializable
