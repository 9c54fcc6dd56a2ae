// Part of the backend stand-in (see Backend): the endpoints of the ad screens.
package com.pellerex.backend;

final class AdEndpoints {
    private AdEndpoints() {
    }

    static void register(Backend backend) {
    }
}
