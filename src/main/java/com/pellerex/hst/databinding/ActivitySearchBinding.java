/*
 * Exposes the 27 id-carrying views of the activity_search layout as typed final fields. They
 * include an EditText, five RecyclerViews, a TabLayout alongside a ViewPager, and several text
 * buttons, icons and containers. ActivitySearchBindingImpl, below, fills these fields: it maps
 * each view id to a slot of a view array and passes the slots to this constructor in its parameter
 * order. The static inflate and bind methods all resolve to R.layout.activity_search and return
 * this abstract type.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pellerex.hst.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView clearHistoryIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView emptyButton;

  /**
   * Typed only as View, so callers get no widget-specific methods here without a cast.
   */
  @NonNull
  public final View filterBackdrop;

  @NonNull
  public final LinearLayout filterContent;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView goTxcText;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final ImageView relevantCloseIcon;

  @NonNull
  public final LinearLayout relevantList;

  @NonNull
  public final LinearLayout relevantSearchLayout;

  @NonNull
  public final RecyclerView relevantSearchList;

  @NonNull
  public final TextView relevantSearchText;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LinearLayout searchImgLayout;

  /**
   * The only editable view in the binding; the other text views are TextViews.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchPictureIcon;

  /**
   * Nothing in this class links tabLayout to viewPager; any pairing is up to the code that holds
   * the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, ImageView clearHistoryIcon, ImageView closeIcon, TextView completeButton, TextView confirmButton, TextView emptyButton, View filterBackdrop, LinearLayout filterContent, FrameLayout filterLayout, RecyclerView filterList, TextView goTxcText, LinearLayout historyContainer, LinearLayout historyLayout, RecyclerView historyList, RecyclerView hotList, ImageView relevantCloseIcon, LinearLayout relevantList, LinearLayout relevantSearchLayout, RecyclerView relevantSearchList, TextView relevantSearchText, TextView resetButton, RecyclerView resultList, LinearLayout searchImgLayout, EditText searchInput, ImageView searchPictureIcon, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clearHistoryIcon = clearHistoryIcon;
    this.closeIcon = closeIcon;
    this.completeButton = completeButton;
    this.confirmButton = confirmButton;
    this.emptyButton = emptyButton;
    this.filterBackdrop = filterBackdrop;
    this.filterContent = filterContent;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
    this.goTxcText = goTxcText;
    this.historyContainer = historyContainer;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.hotList = hotList;
    this.relevantCloseIcon = relevantCloseIcon;
    this.relevantList = relevantList;
    this.relevantSearchLayout = relevantSearchLayout;
    this.relevantSearchList = relevantSearchList;
    this.relevantSearchText = relevantSearchText;
    this.resetButton = resetButton;
    this.resultList = resultList;
    this.searchImgLayout = searchImgLayout;
    this.searchInput = searchInput;
    this.searchPictureIcon = searchPictureIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is the usual entry point when no custom
    // component is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false; the layout id fixes which binding class
    // inflateInternal produces.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result can be handed straight to a container or content
    // view that attaches it later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no layout parameters are taken from a parent and nothing
    // is attached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one; the view passed in must be that
    // tree's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_search, so a view from another layout does not
    // yield this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
