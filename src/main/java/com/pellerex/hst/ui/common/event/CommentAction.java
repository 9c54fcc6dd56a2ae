/*
 * Mutable message describing one action on a comment. It holds the action kind as one of three int
 * constants, the target comment id or object, a list position and an enabled flag.
 */
package com.pellerex.hst.ui.common.event;

import com.pellerex.hst.ui.common.bean.CommentBean;

/**
 * @Desc 评论行为操作
 */
public class CommentAction {

    public static final int delete = 0;// 删除
    public static final int add = 1;// 添加
    public static final int like = 2;// 添加点赞

    /**
     * Neither constructor sets this, so it starts at 0, which equals delete, until setType is
     * called.
     */
    private int type;// 类型 0删除 1添加 2点赞
    private boolean enabled;
    private CommentBean comment;// 评论对象
    private long commentId; // 评论id
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CommentAction(long commentId, int position) {
        this.commentId = commentId;
        this.position = position;
    }

    /**
     * Here commentId stays 0 and comment stays null.
     */
    public CommentAction(int position) {
        this.position = position;
    }
}
