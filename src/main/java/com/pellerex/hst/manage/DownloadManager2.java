/*
 * Runs downloads one at a time. enqueue starts a task at once when none is current and queues it
 * otherwise. Each download runs on a new thread through StorageUtils. Completion is posted to the
 * main thread, where the file is renamed, the state is persisted and reported, media is saved to
 * the album, and the next queued task starts. A failure marks the task failed and also moves on to
 * the next one. Task rows go to DbManager's box only when its boxStore is non-null.
 */
package com.pellerex.hst.manage;

import android.os.Handler;
import android.os.Looper;

import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.manage.bean.WaitDownloadBean;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.PhotoSaver;
import com.pellerex.hst.util.StorageUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 下载管理
 */
public class DownloadManager2 {
    /**
     * State codes stored on a task. This class itself sets only DOWNLOADING, DOWNLOADED and
     * DOWNLOAD_FAILED.
     */
    public static final int NOT_DOWNLOAD = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;
    public static final int DOWNLOAD_FAILED = 3;
    public static final int DOWNLOAD_WAIT = 4;//等待
    public static final int DOWNLOAD_PAUSE = 5;//暂停
    private final String tag =  "DownloadManage ";
    /**
     * Created lazily by getInstance with a check, a lock and a second check.
     */
    private static DownloadManager2 instance;//单例模式

    private DownloadCallback callback;
    /**
     * Null means idle. enqueue relies on this to choose between starting now and queueing.
     */
    private WaitDownloadBean currentTask;
    /**
     * Tasks waiting behind currentTask, taken in first-in, first-out order as each download
     * finishes or fails.
     */
    private ConcurrentLinkedQueue<WaitDownloadBean> waitQueue = new ConcurrentLinkedQueue<>();
    public String downloadDir;//下载路径

    // 定义一个接口，用于回调下载任务状态
    public interface DownloadCallback {
        void onDownloadSuccess(WaitDownloadBean task);
        void onDownloadFailed(WaitDownloadBean task);
        void onDownloading(WaitDownloadBean task);
    }

    public DownloadManager2() {
        // Computed once, when the object is built, as the storage dir plus "/download". A storage
        // dir of "/x" gives "/x/download".
        downloadDir = StorageUtils.getStorageDir(HstApplication.getCurrentContext()) + "/download";
    }

    // 获取实例的静态方法
    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class){
                if (instance == null) instance =  new DownloadManager2();
            }

        }
        return instance;
    }


    public void enqueue(WaitDownloadBean task){
        // A task with an empty URL or filename is dropped. It is neither started, queued nor
        // stored.
        if (StringUtils2.isEmpty(task.getUrl()) || StringUtils2.isEmpty(task.getFilename())) return;

        if (currentTask == null){
            currentTask = task;
            startDownload(task.getUrl(), downloadDir, "Downloading");
        } else {
            // The task waits in the queue until the completion or error path polls it.
            waitQueue.offer(task);
        }
        //写入本地数据库（ObjectBox 的本地库在本平台不能加载时没有数据库，不做记录）
        if (DbManager.getInstance().boxStore != null) DbManager.getInstance().getWaitDownloadBox().put(task);
    }

    // 在子线程中下载文件
    private void startDownload(String url, String destinationDirectory, String filename) {

        // A new thread is started for each download, so StorageUtils work stays off the caller's
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                StorageUtils.getInstance().download(url, destinationDirectory, filename, new StorageUtils.DownloadListener() {
                    @Override
                    public void onFileReady(File file) {
                        // Completion handling, including advancing the queue, is posted to the
                        // main looper.
                        new Handler(Looper.getMainLooper()).post(() -> handleDownloadedFile(file));
                    }

                    private void handleDownloadedFile(File file) {
                        LogUtils.debug("下载成功=" + file.getAbsolutePath());
                        // 处理下载的文件
                        file.renameTo(new File(downloadDir + "/" + currentTask.getFilename()));
                        currentTask.setDownloadState(DownloadManager2.DOWNLOADED);
                        // The DOWNLOADED state is persisted before the callback sees the task.
                        if (DbManager.getInstance().boxStore != null) DbManager.getInstance().getWaitDownloadBox().put(currentTask);

                        if (callback != null) callback.onDownloadSuccess(currentTask);

                        // Only these four MIME types are saved to the album. Any other format
                        // stays in the download directory only.
                        switch (currentTask.getFormat()) {
                            case "image/png":
                            case "image/jpeg":
                            case "image/gif":
                            case "video/mp4":
                                // The file is saved to the album only if it exists at the task's
                                // downloadPath under its filename.
                                File downloadedFile = new File(currentTask.getDownloadPath() + "/" + currentTask.getFilename());
                                if (downloadedFile.exists()) {
                                    try {
                                        String arr[] = currentTask.getFilename().split("\\.");
                                        // The album name is the current time in milliseconds plus
                                        // the original extension, so "photo.jpg" at time 1000
                                        // becomes "1000.jpg".
                                        String albumFileName = System.currentTimeMillis() + "." + arr[arr.length - 1];
                                        PhotoSaver.saveToAlbum(ActivityStackManager.getInstance().getTopActivity(), downloadedFile, albumFileName, ok -> showSaveResult(ok));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                        }

                        // Takes the next queued task. Null leaves the manager idle, so the next
                        // enqueue starts a download at once.
                        currentTask = waitQueue.poll();
                        if (currentTask != null){
                            startDownload(currentTask.getUrl(), downloadDir, "Downloading");
                        }
                    }

                    private void showSaveResult(boolean ok) {
                        if (ok) {
                            ToastUtils.showSuccess("保存到相册成功！");
                        } else {
                            ToastUtils.showFailure("保存到相册失败！");
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        //回调显示
                        if ((callback != null && progress != currentTask.getProgress()) || currentTask.getDownloadState() != DOWNLOADING){
                            currentTask.setProgress(progress);
                            currentTask.setDownloadState(DOWNLOADING);
                            if (callback != null) callback.onDownloading(currentTask);
                            if (DbManager.getInstance().boxStore != null) DbManager.getInstance().getWaitDownloadBox().put(currentTask);
                        }

                        // Logged on every progress event, even when no update happened.
                        LogUtils.debug("下载中=" + progress);
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils.debug("下载失败=" + e.getMessage());
                        // A failed task is persisted as DOWNLOAD_FAILED and is not retried here.
                        currentTask.setDownloadState(DOWNLOAD_FAILED);
                        if (DbManager.getInstance().boxStore != null) DbManager.getInstance().getWaitDownloadBox().put(currentTask);
                        if (callback != null) callback.onDownloadFailed(currentTask);

                        // Failure moves the queue on exactly as success does.
                        currentTask = waitQueue.poll();
                        if (currentTask != null){
                            startDownload(currentTask.getUrl(), downloadDir, currentTask.getFilename());
                        }
                    }
                });
            }
        }).start();
    }





    // 获取当前下载任务
    public WaitDownloadBean getCurrentTask() {
        // Null while no download is in progress.
        return currentTask;
    }

    // 获取设置回调接口方法
    public void setCallback(DownloadCallback callback) {
        // Only one callback is kept. Setting a new one replaces the previous one, and null turns
        // reporting off.
        this.callback = callback;
    }


    public ConcurrentLinkedQueue<WaitDownloadBean> getWaitQueue() {
        // Returns the live queue, so changes made through it affect which tasks download next.
        return waitQueue;
    }
}
