// Part of the backend stand-in (see Backend): the endpoints of the share screens.
package com.pellerex.backend;

final class ShareEndpoints {
    private ShareEndpoints() {
    }

    static void register(Backend backend) {
    }
}
