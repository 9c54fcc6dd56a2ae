/*
 * Downloads an image's original file through Glide, copies it into the album folder or the
 * configured download folder, and reports progress, success or failure. download starts two RxJava
 * streams on the io scheduler: one forwards progress values registered with GlideImageLoader to
 * the progress dialog, and the other fetches the file and emits the saved copy. Both deliver on
 * the main thread, where onDownloadResult shows a toast and calls the callback. On the first save
 * it also shows a dialog about the save location. Failures call the callback and, while the
 * Activity is alive, offer a retry dialog.
 */
package com.pellerex.hst.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.glide.progress.GlideImageLoader;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.MineDetailActivity;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CircularProgressView;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.ui.window.DownloadProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片保存工具
 */
public class ImageSaver {

	/**
	 * onSaved receives the absolute path of the copied file.
	 */
	public interface PictureDownloadCallback {
		void onSaved(String filePath);

		void onFailed();
	}

	/*时间数据格式*/
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
	private PictureDownloadCallback callback;
	private CircularProgressView progressView;
	private TextView progressText;
	private DownloadProgressDialog loadingWindow;
	private ImageView imageView;
	private Context context;
	private View rootView;

	public ImageSaver(Context context, PictureDownloadCallback callback) {
		this.context = context;
		this.callback = callback;
		initView();
	}

	/**
	 * 文件下载
	 *
	 * @param info the bean
	 */
	public void download(ImagesBean info) {
		final String originalUrl = info.getOriginalPath();
		setProgress(10);
		// One-element array shared by both streams: it holds the last reported progress, which
		// onDownloadResult reads.
		final int[] count = {0};
		//监听下载进度
		Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
			// Registers emitter::onNext as this URL's progress listener; the stream never
			// completes and just forwards values until the listener is removed by saveImage's
			// Glide listener.
			downloadOriginal(originalUrl, emitter);
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(progress -> onProgress(count, progress));
		//下载文件，保存在本地
		Observable.create((ObservableOnSubscribe<File>) emitter -> {
			// Runs on the io thread, because submit().get() below blocks until Glide has the file.
			saveImage(originalUrl, info, emitter);
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(file -> onDownloadResult(count, info, file));

	}

	private static void downloadOriginal(String originalUrl, ObservableEmitter<Integer> emitter) throws Exception {
		GlideImageLoader.addListener(originalUrl, emitter::onNext);
	}

	private void onProgress(int[] count, Integer progress) throws Exception {
		count[0] = progress;
		setProgress(progress);
	}

	private void saveImage(String originalUrl, ImagesBean info, ObservableEmitter<File> emitter) throws Exception {
		try {
			// downloadOnly with SIZE_ORIGINAL fetches the unmodified file into Glide's cache and
			// returns that cache file.
			File srcFile = Glide.with(context).downloadOnly()
					.load(originalUrl)
					.listener(new RequestListener<File>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<File> target,
													boolean isFirstResource) {
							// Both outcomes remove the progress listener, and returning false
							// leaves Glide's normal handling in place.
							GlideImageLoader.removeListener(originalUrl);
							return false;
						}

						@Override
						public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource,
													   boolean isFirstResource) {
							GlideImageLoader.removeListener(originalUrl);
							return false;
						}
					}).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
					.get();
			File saveDir = null;
			if (AppSettings.getInstance().isPhotoAlbum()) {
				saveDir = new File(StorageUtils.getExternalPath(HstApplication.getCurrentContext()) + "/picture");
			} else {
				saveDir = new File(AppSettings.getInstance().getDownloadPath());
			}
			if (!saveDir.exists()) {
				// If the folder cannot be created, the method returns without emitting a file and
				// without calling onDownloadFailed.
				if (!saveDir.mkdirs()) {
					return;
				}
			}

			String fileName;
			// Work ID 42 gives "CID42_" plus a 14-digit local timestamp; ID 0 uses the current
			// milliseconds instead.
			if (info.getWorkID() == 0) {
				fileName = String.valueOf(System.currentTimeMillis());
			} else {
				fileName = "CID" + info.getWorkID() + "_" + dateFormat.format(new Date());
			}

			String mimeType = info.getFormat();
			// Only "image/gif" gets .gif and every other format gets .jpg; a null format throws in
			// the switch and ends up in the catch as a failure.
			switch (mimeType) {
				case "image/gif":
					fileName = fileName + ".gif";
					break;
				default:
					fileName = fileName + ".jpg";
					break;
			}
			File targetFile = new File(saveDir, fileName);
			FileUtils.copyFile(srcFile.getAbsolutePath(), targetFile.getAbsolutePath());
			if (AppSettings.getInstance().isPhotoAlbum()){
				// In album mode the cache file is also passed to PhotoSaver, which needs context
				// to be an Activity for this cast.
				PhotoSaver.saveToGallery((Activity) context, srcFile, fileName, null);
			}
			emitter.onNext(targetFile);

		} catch (Exception e) {
			e.printStackTrace();
			// Called on the io thread, so the callback's onFailed runs off the main thread.
			onDownloadFailed(info);
		}
	}

	private void onDownloadResult(int[] count, ImagesBean info, Object o) throws Exception {
		if (o != null) {
			setProgress(100);
			if (o instanceof File) {
				if (count[0] == 0) {
					setProgress(100);
				}
				ToastUtils.showLong("下载成功");
				// context must be a BaseActivity. If it is finishing, the callback and first-save
				// dialog are skipped, but the toast has already been shown.
				if (((BaseActivity)context).isFinishing()) {
					return;
				}
				if (callback != null) {
					callback.onSaved(((File) o).getAbsolutePath());
				}
				if (AppSettings.getInstance().isFirstSavePhoto()) {
					showSaveSuccessDialog();
				}
			}
		} else {
			onDownloadFailed(info);
		}
	}

	private void showSaveSuccessDialog() {
		// The flag is cleared before the dialog is built, so it appears once unless the login
		// branch below shows it again.
		AppSettings.getInstance().setFirstSavePhoto(false);
		String path;
		if (AppSettings.getInstance().isPhotoAlbum()) {
			path = "系统相册";
		} else {
			path = AppSettings.getInstance().getDownloadPath();
		}
		new CommonDialog.Builder(context)
				.setMessage("文件下载完成已为您保存在\"" + path + "\"中")
				.setRightTextColor(R.color.color_f7b500)
				.setLeftText("修改保存位置")
				.setRightText("不再提示")
				.setCancelableOnTouchOutside(false)
				.useWarmLayout()
				.setListener(new ButtonClickListener() {
					@Override
					public void confirm(View view) {

					}

					@Override
					public void onLeftClick(View view) {
						if (Env.noLogin()) {
							ActivityUtils.startActivity(LoginActivity.class);
							showSaveSuccessDialog();
						} else {
							ActivityUtils.startActivity(MineDetailActivity.class);
						}
					}
				})
				.create()
				.show();
	}

	private void onDownloadFailed(ImagesBean info) {
		if (callback != null) {
			callback.onFailed();
		}
		// findActivity unwraps ContextWrapper layers until it reaches an Activity, and returns
		// null if there is none.
		Activity activity = findActivity(context);
		if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
			// Subscribing on the main scheduler builds the dialog on the main thread, even when
			// this method was called from the io thread.
			Observable.create((ObservableOnSubscribe<Object>) emitter -> {
				showRetryDialog(info, emitter);
			}).subscribeOn(AndroidSchedulers.mainThread())
					.subscribe();
		}

	}

	private void showRetryDialog(ImagesBean info, ObservableEmitter<Object> emitter) throws Exception {
		ToastUtils.showStyled("下载失败");
		loadingWindow.dismissDialog();
		// The "重试" button calls download again with the same bean, which starts two fresh streams
		// and resets the bar to 10.
		new CommonDialog.Builder(context)
				.setMessage("图片下载出错了")
				.setRightText("重试")
				.setListener(view -> retryDownload(info, view))
				.create()
				.show();
	}

	private void initView() {
		loadingWindow = new DownloadProgressDialog(context);
	}

	private void retryDownload(ImagesBean info, View view) {
		download(info);
	}

	/**
	 * 更新进度条
	 *
	 * @param progress the current progress
	 */
	private void setProgress(int progress) {
		/*进度最小显示为10*/
		if (progress < 10) {
			// For example, a reported 3 is shown as 10.
			progress = 10;
		}
		loadingWindow.updateProgress(progress);
	}

	private Activity findActivity(Context context) {
		if (context instanceof Activity) {
			return (Activity) context;
		} else if (context instanceof ContextWrapper) {
			return findActivity(((ContextWrapper) context).getBaseContext());
		} else {
			return null;
		}
	}

}
