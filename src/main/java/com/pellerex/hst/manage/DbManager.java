/*
 * Keeps one lazily created holder for the app's ObjectBox BoxStore and for the Boxes of four
 * entity types. getInstance builds the instance and runs init, which takes the store from the
 * application. If the native library cannot load, the LinkageError leaves boxStore null. The query
 * methods then return empty lists, but the Box getters dereference boxStore, so callers check
 * boxStore first, as DownloadManager2 does. Boxes are created in init or on first use and then
 * reused.
 */
package com.pellerex.hst.manage;

import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.manage.bean.PopupAdShowBean;
import com.pellerex.hst.manage.bean.PopupAdShowBean_;
import com.pellerex.hst.manage.bean.WaitDownloadBean;
import com.pellerex.hst.manage.bean.WaitDownloadBean_;
import com.pellerex.hst.ui.common.bean.DownloadedPictureBean;
import com.pellerex.hst.ui.common.bean.DownloadedPictureBean_;
import com.pellerex.hst.ui.module.home.bean.HomeADBean;
import com.pellerex.hst.ui.module.home.bean.HomeADBean_;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

/**
 * objectBox管理
 */
public class DbManager {
    /**
     * Built and initialised once inside the synchronized getInstance.
     */
    private static DbManager instance;

    /**
     * Null after init caught a LinkageError. Other classes read it directly to decide whether to
     * persist.
     */
    public BoxStore boxStore;


    private Box<WaitDownloadBean> waitDownloadBox;
    private Box<DownloadedPictureBean> downloadedPictureBox;
    /**
     * Unlike the other three boxes, this one is not created in initBoxes, only on first use.
     */
    private Box<HomeADBean> homeAdBox;
    private Box<PopupAdShowBean> popupAdShowBox;




    // 获取单例实例的方法
    public static synchronized DbManager getInstance() {
        // Because the method is synchronized, concurrent first callers wait, and init runs only
        // once before the instance is handed out.
        if (instance == null) {
            instance = new DbManager();
            instance.init(HstApplication.getApp());
        }
        return instance;
    }

    // 提供一个方法用于初始化数据库连接
    public  void init(HstApplication application) {
        // 初始化数据库连接（ObjectBox 的本地库在本平台不能加载时不打开：不做记录，查询为空）
        try {
            // Calling init again replaces the store and recreates the boxes from it.
            boxStore = application.getBoxStore();
        } catch (LinkageError e) {
            // Returning here leaves boxStore and every box null, so each query method returns an
            // empty list.
            return;
        }

        initBoxes();
    }

    private void initBoxes() {
        //同步待下载表
        waitDownloadBox = boxStore.boxFor(WaitDownloadBean.class);
        //同步下载的图片素材表
        downloadedPictureBox = boxStore.boxFor(DownloadedPictureBean.class);

        //首页弹窗广告表
        popupAdShowBox = boxStore.boxFor(PopupAdShowBean.class);
    }

    public Box<WaitDownloadBean> getWaitDownloadBox(){
        // This needs a non-null boxStore, because boxStore.boxFor is called without a check.
        if (waitDownloadBox == null) waitDownloadBox = boxStore.boxFor(WaitDownloadBean.class);
        return waitDownloadBox;
    }

    public Box<DownloadedPictureBean> getDownloadedPictureBox(){
        if (downloadedPictureBox == null) downloadedPictureBox = boxStore.boxFor(DownloadedPictureBean.class);
        return downloadedPictureBox;
    }

    public Box<PopupAdShowBean> getPopupAdShowBox(){
        if (popupAdShowBox == null) popupAdShowBox = boxStore.boxFor(PopupAdShowBean.class);
        return popupAdShowBox;
    }

    public Box<HomeADBean> getHomeAdBox(){
        if (homeAdBox == null) homeAdBox = boxStore.boxFor(HomeADBean.class);
        return homeAdBox;
    }


    /**
     * 查询用户的待下载图片列表
     */
    public List<WaitDownloadBean> queryWaitDownloadsForUser(){
        // A missing store, or no logged-in account, gives an empty list rather than an error.
        if (boxStore == null) return new ArrayList<>();
        if (waitDownloadBox == null) waitDownloadBox = boxStore.boxFor(WaitDownloadBean.class);

        List<WaitDownloadBean> list = new ArrayList<>();
        if (Env.accountVo == null) return list;
        // userID is stored as text, so account id 42 matches rows whose userID is exactly "42"
        // under a case-sensitive comparison.
        list = waitDownloadBox.query().equal(WaitDownloadBean_.userID, String.valueOf(Env.accountVo.getId()), io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE).build().find();
        return list;
    }

    /**
     * 按id查询已下载图片
     */
    public List<DownloadedPictureBean> queryDownloadedPictures(long id){
        if (boxStore == null) return new ArrayList<>();
        if (downloadedPictureBox == null) downloadedPictureBox = boxStore.boxFor(DownloadedPictureBean.class);

        // Matches on the id property. A fresh query is built on every call.
        return downloadedPictureBox.query().equal(DownloadedPictureBean_.id, id).build().find();
    }

    public List<HomeADBean> queryHomeAds(long id){
        if (boxStore == null) return new ArrayList<>();

        if (homeAdBox == null) homeAdBox = boxStore.boxFor(HomeADBean.class);

        return homeAdBox.query().equal(HomeADBean_.id, id).build().find();
    }

    /**
     * 查询首页弹出广告
     */
    public List<PopupAdShowBean> queryPopupAds(String type){
        if (boxStore == null) return new ArrayList<>();
        if (popupAdShowBox == null) popupAdShowBox = boxStore.boxFor(PopupAdShowBean.class);

        // The comparison is exact and case-sensitive, so type "Home" does not match "home".
        return popupAdShowBox.query().equal(PopupAdShowBean_.type, type, io.objectbox.query.QueryBuilder.StringOrder.CASE_SENSITIVE).build().find();
    }

    public List<HomeADBean> getHomeADBeans(long id) {
        // Same result as queryHomeAds.
        return queryHomeAds(id);
    }

    public List<WaitDownloadBean> getDownloadBeans() {
        // Same result as queryWaitDownloadsForUser, so it is empty when no account is logged in.
        return queryWaitDownloadsForUser();
    }
}
