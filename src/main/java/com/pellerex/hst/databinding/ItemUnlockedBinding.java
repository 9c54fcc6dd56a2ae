/*
 * Declares typed, non-null fields for the views of the item_unlocked layout, including cards,
 * images, a progress bar, a nested RecyclerView, a CountDownTextView from the app's widget package
 * and several text views. Instances are built by ItemUnlockedBindingImpl, which collects the views
 * by id and passes them through the constructor here in a fixed order. The static inflate and bind
 * overloads all resolve through the ViewDataBinding helpers with R.layout.item_unlocked, and they
 * differ only in parent and component handling.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.CountDownTextView;

public abstract class ItemUnlockedBinding extends ViewDataBinding {
  /**
   * btnDownload is typed as a TextView, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewSecond;

  @NonNull
  public final ConstraintLayout clFreebie;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContentMp4;

  @NonNull
  public final ImageView ivFreebieCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nothing in this class sets an adapter or layout manager on rvHead. Whoever uses the binding
   * must supply both before items appear.
   */
  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as the app's CountDownTextView, so its own methods can be called without a cast.
   */
  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFreebieTitle;

  @NonNull
  public final TextView tvIsUnlocked;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnlockAgain;

  @NonNull
  public final TextView tvUnlockedCount;

  /**
   * ItemUnlockedBindingImpl passes its bindings array into these parameters in this exact order,
   * for example bindings[21] into btnDownload and bindings[1] into cardView. Many adjacent
   * parameters share a type, such as the TextViews, so reordering them here without changing that
   * call would still compile but bind the wrong views.
   */
  protected ItemUnlockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload, CardView cardView, CardView cardViewSecond, ConstraintLayout clFreebie,
      ImageView iv, ImageView ivContent, ImageView ivContentMp4, ImageView ivFreebieCover,
      ImageView ivPlay, ImageView ivRedPacket, ProgressBar progressBar, RecyclerView rvHead,
      TextView tvContent, CountDownTextView tvCountDown, TextView tvDefinition, TextView tvFileSize,
      TextView tvFreebieTitle, TextView tvIsUnlocked, TextView tvSize, TextView tvUnlockAgain,
      TextView tvUnlockedCount) {
    // The local field count given by the subclass tells the base class how many observable fields
    // to track. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.cardView = cardView;
    this.cardViewSecond = cardViewSecond;
    this.clFreebie = clFreebie;
    this.iv = iv;
    this.ivContent = ivContent;
    this.ivContentMp4 = ivContentMp4;
    this.ivFreebieCover = ivFreebieCover;
    this.ivPlay = ivPlay;
    this.ivRedPacket = ivRedPacket;
    this.progressBar = progressBar;
    this.rvHead = rvHead;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
    this.tvDefinition = tvDefinition;
    this.tvFileSize = tvFileSize;
    this.tvFreebieTitle = tvFreebieTitle;
    this.tvIsUnlocked = tvIsUnlocked;
    this.tvSize = tvSize;
    this.tvUnlockAgain = tvUnlockAgain;
    this.tvUnlockedCount = tvUnlockedCount;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot false only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockedBinding>inflateInternal(inflater, R.layout.item_unlocked, root, attachToRoot, component);
  }

  /**
   * Detached inflate: the returned root has no parent until the caller adds it.
   */
  @NonNull
  public static ItemUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockedBinding>inflateInternal(inflater, R.layout.item_unlocked, null, false, component);
  }

  /**
   * The view must be the root of an item_unlocked layout so the views can be found for every
   * field.
   */
  public static ItemUnlockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnlockedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnlockedBinding)bind(component, view, R.layout.item_unlocked);
  }
}
