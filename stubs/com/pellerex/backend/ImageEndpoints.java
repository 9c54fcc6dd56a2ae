// Part of the backend stand-in (see Backend): big images, saving, wallpaper and previews (BigImageActivity, WorkBigImageActivity, PreviewActivity, GiftPreviewActivity).
package com.pellerex.backend;

final class ImageEndpoints {
    private ImageEndpoints() {
    }

    static void register(Backend backend) {
    }
}
