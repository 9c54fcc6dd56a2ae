/*
 * An RxJava Consumer that holds a CommonApi and a set of request arguments (content, work, type,
 * user, parent and comment ids, callback). On each emitted value it casts that value to a
 * JSONObject and passes it with those arguments to CommonApi.skip.
 */
package com.pellerex.hst.ui.common.api;

public final class SkipConsumer implements io.reactivex.functions.Consumer {
    public final CommonApi api;
    public final String content;
    public final long workId;
    public final int type;
    public final long userId;
    public final long parentId;
    public final long commentId;
    public final com.pellerex.hst.api.Callback2 callback;

    public SkipConsumer(CommonApi api, String content, long workId, int type, long userId, long parentId, long commentId, com.pellerex.hst.api.Callback2 callback) {
        this.api = api;
        this.content = content;
        this.workId = workId;
        this.type = type;
        this.userId = userId;
        this.parentId = parentId;
        this.commentId = commentId;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // A value that is not a JSONObject fails the cast with ClassCastException.
        CommonApi.skip(api, content, workId, type, userId, parentId, commentId, callback, (org.json.JSONObject) o);
    }
}
