/*
 * Holds typed references to the views of the item_work_detail layout and offers static factories
 * that produce them. The inflate overloads read the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view tree that is already
 * inflated. Both paths end in a concrete subclass whose constructor fills the final fields once.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * normally use those and not the deprecated ones.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.NoDispatchScrollView;

/**
 * Abstract, so only a subclass can supply the views; each public field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemWorkDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RecyclerView flagList;

  @NonNull
  public final FrameLayout frGroupOne;

  @NonNull
  public final FrameLayout frGroupTwo;

  @NonNull
  public final FrameLayout frGuessWork;

  @NonNull
  public final ImageView imAuth;

  @NonNull
  public final ImageView imHead;

  @NonNull
  public final ImageView imObserve;

  @NonNull
  public final ImageView imShareBy;

  @NonNull
  public final ImageView imTitleBack;

  @NonNull
  public final ImageView imTitleHead;

  @NonNull
  public final ImageView imTitleObserve;

  @NonNull
  public final ImageView imTitleShare;

  @NonNull
  public final ImageView imWork;

  @NonNull
  public final LinearLayout lnObserve;

  @NonNull
  public final LinearLayout lnTitleObserve;

  @NonNull
  public final RelativeLayout reComment;

  @NonNull
  public final RelativeLayout reContainer;

  @NonNull
  public final RelativeLayout reTitleHead;

  @NonNull
  public final NoDispatchScrollView scroll;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGuessLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObserve;

  @NonNull
  public final TextView tvShareBy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleObserve;

  /**
   * Arguments after the first three arrive in alphabetical field order and are stored unchanged. A
   * subclass that passes them in a different order would, for example, put the TextView meant for
   * tvName into tvMore, with no error, since both have the same type.
   */
  protected ItemWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentList, RecyclerView flagList, FrameLayout frGroupOne,
      FrameLayout frGroupTwo, FrameLayout frGuessWork, ImageView imAuth, ImageView imHead,
      ImageView imObserve, ImageView imShareBy, ImageView imTitleBack, ImageView imTitleHead,
      ImageView imTitleObserve, ImageView imTitleShare, ImageView imWork, LinearLayout lnObserve,
      LinearLayout lnTitleObserve, RelativeLayout reComment, RelativeLayout reContainer,
      RelativeLayout reTitleHead, NoDispatchScrollView scroll, TextView tvCollect,
      TextView tvComment, TextView tvCommentCount, TextView tvComments, TextView tvConsult,
      TextView tvDesc, TextView tvFans, TextView tvGroup, TextView tvGuessLike,
      TextView tvLikeCount, TextView tvMore, TextView tvName, TextView tvObserve,
      TextView tvShareBy, TextView tvTitle, TextView tvTitleName, TextView tvTitleObserve) {
    // _localFieldCount tells the base class how many observable fields to track, and _root becomes
    // what getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.flagList = flagList;
    this.frGroupOne = frGroupOne;
    this.frGroupTwo = frGroupTwo;
    this.frGuessWork = frGuessWork;
    this.imAuth = imAuth;
    this.imHead = imHead;
    this.imObserve = imObserve;
    this.imShareBy = imShareBy;
    this.imTitleBack = imTitleBack;
    this.imTitleHead = imTitleHead;
    this.imTitleObserve = imTitleObserve;
    this.imTitleShare = imTitleShare;
    this.imWork = imWork;
    this.lnObserve = lnObserve;
    this.lnTitleObserve = lnTitleObserve;
    this.reComment = reComment;
    this.reContainer = reContainer;
    this.reTitleHead = reTitleHead;
    this.scroll = scroll;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvComments = tvComments;
    this.tvConsult = tvConsult;
    this.tvDesc = tvDesc;
    this.tvFans = tvFans;
    this.tvGroup = tvGroup;
    this.tvGuessLike = tvGuessLike;
    this.tvLikeCount = tvLikeCount;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvObserve = tvObserve;
    this.tvShareBy = tvShareBy;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
    this.tvTitleObserve = tvTitleObserve;
  }

  /**
   * root only lends layout parameters unless attachToRoot is true, in which case the inflated view
   * is also added to root as a child.
   */
  @NonNull
  public static ItemWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument variant below, and both name
    // R.layout.item_work_detail, so a change of layout id has to be made in both places.
    return ViewDataBinding.<ItemWorkDetailBinding>inflateInternal(inflater, R.layout.item_work_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent-supplied layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<ItemWorkDetailBinding>inflateInternal(inflater, R.layout.item_work_detail, null, false, component);
  }

  public static ItemWorkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for this layout id on the given view; the cast
    // throws ClassCastException if that lookup yields a binding of another type.
    return (ItemWorkDetailBinding)bind(component, view, R.layout.item_work_detail);
  }
}
