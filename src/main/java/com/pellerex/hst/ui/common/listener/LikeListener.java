package com.pellerex.hst.ui.common.listener;

public interface LikeListener {
    void isLike(int position, boolean isLike);
}
