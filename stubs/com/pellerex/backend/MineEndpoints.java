// Part of the backend stand-in (see Backend): the mine tab, collect folders, likes, history, fans and follows, unlocking and settings (MineFragment, MyCollectFolderActivity, MyLikeActivity, UserSettingActivity, ...).
package com.pellerex.backend;

final class MineEndpoints {
    private MineEndpoints() {
    }

    static void register(Backend backend) {
    }
}
