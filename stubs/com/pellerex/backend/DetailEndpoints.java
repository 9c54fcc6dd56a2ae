// Part of the backend stand-in (see Backend): a work's detail page: likes, collect folders, guess-like, tags, gifts and donations (WorkDetailActivity).
package com.pellerex.backend;

final class DetailEndpoints {
    private DetailEndpoints() {
    }

    static void register(Backend backend) {
    }
}
