// Part of the backend stand-in (see Backend): search by text: hot words, suggestions, history, works/painters/tags results, tag pages (SearchActivity, LabelActivity).
package com.pellerex.backend;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static void register(Backend backend) {
    }
}
