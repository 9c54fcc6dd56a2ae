package com.pellerex.hst.ui.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Pictures a web page opens in the big-image viewer (JS bridge viewImages): their URLs, which to show first, and whether they are upscaled. */
public class WebImgsBean implements Serializable {
    private List<String> imgs = new ArrayList<>();
    private int position;
    private boolean upscale;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getUpscale() {
        return upscale;
    }

    public void setUpscale(boolean upscale) {
        this.upscale = upscale;
    }
}
