// Part of the backend stand-in (see Backend): the articles and web tabs, and the newest works by date (ArticleFragment, WebFragment, RecentFragment, DateWorkFragment).
package com.pellerex.backend;

final class ArticleEndpoints {
    private ArticleEndpoints() {
    }

    static void register(Backend backend) {
    }
}
