/*
 * Callback reporting that the item at a position was liked or unliked.
 */
package com.pellerex.hst.ui.common.listener;

public interface LikeListener {
    void onLikeChanged(int position, boolean isLike);
}
