// Part of the backend stand-in (see Backend): the follow feed and followed painters (ObserverFragment, ObservePainterFragment).
package com.pellerex.backend;

final class FollowEndpoints {
    private FollowEndpoints() {
    }

    static void register(Backend backend) {
    }
}
