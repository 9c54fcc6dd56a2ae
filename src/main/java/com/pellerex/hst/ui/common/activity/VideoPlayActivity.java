/*
 * Plays one video full screen from the url extra and finishes at once when that extra is missing
 * or empty. initView sets a black status bar and a 300 ms transition for entering and leaving,
 * wires the back icon, and starts playback with a VideoPlayController. Lifecycle callbacks pause,
 * resume and release the player, and the player gets the first chance to handle back.
 */
package com.pellerex.hst.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.R;
import com.pellerex.hst.base.BaseViewModel;
import com.pellerex.hst.base.BasesActivity;
import com.pellerex.hst.databinding.ActivityVideoPlayBinding;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.VideoPlayController;

public class VideoPlayActivity extends BasesActivity<ActivityVideoPlayBinding, BaseViewModel> {
    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.color_000000).init();
        // Clip, transform, bounds and fade transitions run together for 300 milliseconds.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeClipBounds());
        transitionSet.addTransition(new ChangeTransform());
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade());
        transitionSet.setDuration(300);
        getWindow().setEnterTransition(transitionSet);
        getWindow().setExitTransition(transitionSet);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Without a URL there is nothing to play, so the activity closes before any player setup.
        if (StringUtils2.isEmpty(url)) {
            finish();
            return;
        }
        binding.ivReturn.setOnClickListener(new TrackedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        binding.videoPlayer.setUrl(url);
        VideoPlayController controller = new VideoPlayController(this);
        controller.setupControls("", false);
        binding.videoPlayer.setVideoController(controller);
        binding.videoPlayer.start();
    }

    /**
     * Pausing and resuming with the activity stops playback while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.resume();
    }

    /**
     * Frees the player when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoPlayer.release();
    }

    /**
     * The base class inflates this layout to create binding.
     */
    @Override
    protected int loadViewLayout(Bundle savedInstanceState) {
        return R.layout.activity_video_play;
    }


    @Override
    public void onBackPressed() {
        // The activity handles back only when the player reports that it did not consume it.
        if (!binding.videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
