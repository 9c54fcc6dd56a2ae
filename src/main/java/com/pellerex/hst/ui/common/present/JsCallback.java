/*
 * Declares the actions a web page can ask the app to perform, each receiving the raw string the
 * page sent. Every method defaults to doing nothing, so an implementation overrides only the
 * actions it supports and the rest are ignored.
 */
package com.pellerex.hst.ui.common.present;

public interface JsCallback  {
    default void openLoginReg(String params) {}

    default void downloadImage(String src) {}

    default void viewWork(String id) {}

    default void viewImage(String src) {}

    default void openShare(String params) {}

    default void openInform(String params) {}


    default void handleBlock(String params) {}

    default void openAuthorize(String params) {}

    default void goBack(String params) {}

    default void webPay(String params) {}

    default void addComment(String params) {}

    default void viewImages(String params) {}

    default void setupInput(String params) {}

    default void selectImages(String params) {}

    default void showRewardvodAd(String params) {}

    default void viewLargeImages(String params) {}

    default void getDevicePermissionInfo(String json) {}

}
