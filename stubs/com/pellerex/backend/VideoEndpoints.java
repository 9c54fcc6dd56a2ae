// Part of the backend stand-in (see Backend): video works (VideoPlayActivity).
package com.pellerex.backend;

final class VideoEndpoints {
    private VideoEndpoints() {
    }

    static void register(Backend backend) {
        // VideoPlayActivity plays a downloaded file (UnlockedAdapter.openDownloaded) and calls no endpoint.
    }
}
