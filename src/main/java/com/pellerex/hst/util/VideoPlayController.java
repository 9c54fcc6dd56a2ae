/*
 * Video controller built on GestureVideoController. It inflates the standard controller layout and
 * overlays a centred play icon. setupControls adds the complete, error, prepare and title views,
 * then the live or on-demand control and gesture views. The icon's visibility follows
 * onPlayStateChanged, and setSingleTapPause makes a single tap toggle playback instead of the base
 * handling.
 */
package com.pellerex.hst.util;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pellerex.hst.R;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

public class VideoPlayController extends GestureVideoController {
    private boolean singleTapPause = false;
    private ImageView playIcon;


    public VideoPlayController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        playIcon = new ImageView(getContext());
        playIcon.setImageResource(R.drawable.icon_play);
        // 156 by 156 raw pixels, not dp, so the icon's on-screen size changes with screen density.
        LayoutParams params = new FrameLayout.LayoutParams(156, 156);
        params.gravity = Gravity.CENTER;
        playIcon.setLayoutParams(params);
        addView(playIcon);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // When enabled, the tap is consumed even while locked, so the base single-tap behaviour
        // never runs; when disabled the base class handles it.
        if (singleTapPause) {
            if (!this.isLocked()) {
                togglePlay();
            }
            return true;
        } else {
            return super.onSingleTapConfirmed(e);
        }
    }

    // 暂停时显示播放图标，其他状态隐藏
    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Only state 4 shows the icon and the other listed states hide it; any value outside -1 to
        // 8 leaves it unchanged.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                playIcon.setVisibility(GONE);
                break;
            case 4:
                playIcon.setVisibility(VISIBLE);
                break;
        }
    }

    public void setTitle(String title, boolean isLive) {
        setupControls(title, isLive);
    }

    /**
     * Live streams get LiveControlView with seeking turned off; on-demand streams get
     * VodControlView with setCanChangePosition(true).
     */
    public void setupControls(String title, boolean isLive) {
        //完成界面
        CompleteView completeView = new CompleteView(getContext());
        //错误界面
        ErrorView errorView = new ErrorView(getContext());
        //准备播放界面
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        //标题栏
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, titleView);
        if (isLive) {
            //直播界面
            addControlComponent(new LiveControlView(getContext()));
        } else {
            //点播界面
            addControlComponent(new VodControlView(getContext()));
        }
        //手势控制相关
        addControlComponent(new GestureView(getContext()));
        //根据是否为直播设置不同的播放器状态
        setCanChangePosition(!isLive);
    }

    public void setSingleTapPause(boolean singleTapConfirmedPause) {
        this.singleTapPause = singleTapConfirmedPause;
    }
}
