/*
 * Adapts CommentMoreMenuCallback to the DeleteOnClickListener that DeleteAndReportWindow takes,
 * through the private CallbackListener. Both public constructors delegate to the private primary
 * one, whose trailing Unit parameter keeps its signature apart from the listener overload. A null
 * callback passes a null listener.
 */
package com.pellerex.hst.ui.module.dynamic.window

import android.content.Context

/**
 * 评论/动态的“更多”菜单（回复、删除、举报），回调 CommentMoreMenuCallback：
 * 删除时 onDelete 与 onPrimary，举报成功时 onSecondary，回复时 onReply。
 */
class CommentMenuPopup private constructor(
    context: Context,
    objectId: Long,
    canDelete: Boolean,
    canReport: Boolean,
    objectType: Int,
    canReply: Boolean,
    listener: DeleteAndReportWindow.DeleteOnClickListener?,
    @Suppress("UNUSED_PARAMETER") marker: Unit
) : DeleteAndReportWindow(context, objectId, canDelete, canReport, objectType, canReply, listener) {

    interface CommentMoreMenuCallback {
        /**
         * Empty defaults, so a caller overrides only the actions it handles.
         */
        fun onPrimary() {}
        fun onSecondary() {}
        fun onDelete() {}
        fun onReply() {}
    }

    /**
     * canReply defaults to false here, while the listener overload must pass it.
     */
    constructor(
        context: Context,
        objectId: Long,
        canDelete: Boolean,
        canReport: Boolean,
        objectType: Int,
        canReply: Boolean = false,
        callback: CommentMoreMenuCallback?
    ) : this(context, objectId, canDelete, canReport, objectType, canReply, callback?.let { CallbackListener(it) }, Unit)

    constructor(
        context: Context,
        objectId: Long,
        canDelete: Boolean,
        canReport: Boolean,
        objectType: Int,
        canReply: Boolean,
        listener: DeleteAndReportWindow.DeleteOnClickListener
    ) : this(context, objectId, canDelete, canReport, objectType, canReply, listener, Unit)

    private class CallbackListener(private val callback: CommentMoreMenuCallback) : DeleteAndReportWindow.DeleteOnClickListener {
        override fun onDeleteOnClickListener() {
            // onDelete runs before onPrimary on the same click.
            callback.onDelete()
            callback.onPrimary()
        }

        override fun onReplyOnClickListener() = callback.onReply()

        override fun onReportSuccess() = callback.onSecondary()
    }
}
