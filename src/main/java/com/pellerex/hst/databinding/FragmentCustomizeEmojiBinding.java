/*
 * Declares the typed binding for the customize-emoji layout, exposing its single RecyclerView and
 * offering static factories. The inflate overloads without a component pass DataBindingUtil's
 * default component to the matching overload. That overload inflates
 * R.layout.fragment_customize_emoji through ViewDataBinding.inflateInternal and casts the result.
 * bind does the same for a view that is already inflated.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;

public abstract class FragmentCustomizeEmojiBinding extends ViewDataBinding {
    /**
     * Subclasses pass in the list view they located in the inflated tree. It is stored once and,
     * being final, never reassigned.
     */
    protected FragmentCustomizeEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView emojiList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiList = emojiList;
    }

    public final RecyclerView emojiList;


    @NonNull
    public static FragmentCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding type that belongs to this
        // layout id.
        return (FragmentCustomizeEmojiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customize_emoji, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomizeEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned binding's root
        // view to a hierarchy itself.
        return (FragmentCustomizeEmojiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customize_emoji, null, false, component);
    }
    public static FragmentCustomizeEmojiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCustomizeEmojiBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCustomizeEmojiBinding)bind(component, view, R.layout.fragment_customize_emoji);
    }
    
}
