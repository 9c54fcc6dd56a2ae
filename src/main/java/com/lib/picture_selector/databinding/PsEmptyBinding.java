/*
 * Wraps the ps_empty layout, whose root is a FrameLayout with no child views bound, so the binding
 * holds only that root. Both inflate overloads end in bind, which rejects null and casts the root.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.picture_selector.R;

public final class PsEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    private PsEmptyBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The root layout of this view binding.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false builds the root's layout parameters while
        // still returning the FrameLayout itself.
        View root = inflater.inflate(R.layout.ps_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsEmptyBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast unchanged and the binding would hold
        // a null root, since no child lookup touches rootView here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new PsEmptyBinding((FrameLayout) rootView);
    }
}
