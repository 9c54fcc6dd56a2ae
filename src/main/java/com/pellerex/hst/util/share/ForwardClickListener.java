package com.pellerex.hst.util.share;

/** The user chose to forward a dynamic in the dynamic share window. */
public interface ForwardClickListener {
    void onClick();
}
