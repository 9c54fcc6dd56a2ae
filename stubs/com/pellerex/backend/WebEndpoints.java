// Part of the backend stand-in (see Backend): the endpoints of the web screens.
package com.pellerex.backend;

final class WebEndpoints {
    private WebEndpoints() {
    }

    static void register(Backend backend) {
    }
}
