// Part of the backend stand-in (see Backend): search by image: upload, results and the image history (SearchPicturePreviewActivity, SearchImgHistoryActivity).
package com.pellerex.backend;

final class ImageSearchEndpoints {
    private ImageSearchEndpoints() {
    }

    static void register(Backend backend) {
    }
}
