// Part of the backend stand-in (see Backend): comments, dynamic comment details and custom emoji (CommentActivity, CommentDetailActivity, DynamicDetailsActivity, CustomizeEmoji*Activity).
package com.pellerex.backend;

final class CommentEndpoints {
    private CommentEndpoints() {
    }

    static void register(Backend backend) {
    }
}
