package com.pellerex.hst.util.share;

/** The user picked a share target in a share window. */
public interface PlatformClickListener {
    void onPlatformClick(String platName);
}
