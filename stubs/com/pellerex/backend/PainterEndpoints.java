// Part of the backend stand-in (see Backend): painter and user pages, user info and editing the profile (PainterActivity, UserActivity, UserInfoActivity, EditNameActivity, ImprovePersonalInfoActivity, PhotoWindow).
package com.pellerex.backend;

final class PainterEndpoints {
    private PainterEndpoints() {
    }

    static void register(Backend backend) {
    }
}
