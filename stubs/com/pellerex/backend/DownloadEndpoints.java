// Part of the backend stand-in (see Backend): picture downloads with their options and records (DownloadPictureWindow, DownloadManager2).
package com.pellerex.backend;

final class DownloadEndpoints {
    private DownloadEndpoints() {
    }

    static void register(Backend backend) {
    }
}
