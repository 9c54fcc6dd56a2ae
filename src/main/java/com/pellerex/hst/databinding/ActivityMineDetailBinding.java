/*
 * Declares the typed view fields of the activity_mine_detail layout and the static entry points
 * that create a binding for it. Each field is final and set once by the protected constructor,
 * which a concrete subclass calls with views it located in the inflated tree; callers then read
 * the fields instead of searching by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_mine_detail, and every bind overload
 * wraps a view that is already inflated. The shorter overloads differ only in supplying
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerex.hst.R;

public abstract class ActivityMineDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final ConstraintLayout selectLayout;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final RelativeLayout modifyPwdLayout;

  @NonNull
  public final RelativeLayout cacheLayout;

  @NonNull
  public final RelativeLayout darkLayout;

  @NonNull
  public final RelativeLayout informationLayout;

  @NonNull
  public final RelativeLayout worksLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final RelativeLayout updatePathLayout;

  @NonNull
  public final RelativeLayout userSettingLayout;

  /**
   * Both switches are exposed as plain Switch widgets. Nothing in this class reads or sets their
   * checked state.
   */
  @NonNull
  public final Switch personalizedSwitch;

  @NonNull
  public final Switch recommendSwitch;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final TextView callUsText;

  @NonNull
  public final TextView customText;

  @NonNull
  public final TextView darkText;

  @NonNull
  public final TextView destroyText;

  @NonNull
  public final TextView icpText;

  @NonNull
  public final TextView worksText;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView photoAlbumText;

  @NonNull
  public final TextView updateText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout logoutLayout;

  /**
   * The parameter order is the contract with the subclass. Many neighbouring parameters share a
   * type, such as the eleven TextViews, so swapping two still compiles but fills a field with the
   * wrong view.
   */
  protected ActivityMineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardInfo, ConstraintLayout selectLayout, ImageView imageMain, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, LinearLayout linearOne,
      RelativeLayout modifyPwdLayout, RelativeLayout cacheLayout, RelativeLayout darkLayout,
      RelativeLayout informationLayout, RelativeLayout worksLayout, RelativeLayout shareLayout,
      RelativeLayout updateLayout, RelativeLayout updatePathLayout,
      RelativeLayout userSettingLayout, Switch personalizedSwitch, Switch recommendSwitch,
      TextView agreementText, TextView cacheText, TextView callUsText, TextView customText,
      TextView darkText, TextView destroyText, TextView icpText, TextView worksText,
      TextView pathText, TextView photoAlbumText, TextView updateText, View dividerView,
      ConstraintLayout logoutLayout) {
    // Passes the observable field count to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfo = cardInfo;
    this.selectLayout = selectLayout;
    this.imageMain = imageMain;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.linearOne = linearOne;
    this.modifyPwdLayout = modifyPwdLayout;
    this.cacheLayout = cacheLayout;
    this.darkLayout = darkLayout;
    this.informationLayout = informationLayout;
    this.worksLayout = worksLayout;
    this.shareLayout = shareLayout;
    this.updateLayout = updateLayout;
    this.updatePathLayout = updatePathLayout;
    this.userSettingLayout = userSettingLayout;
    this.personalizedSwitch = personalizedSwitch;
    this.recommendSwitch = recommendSwitch;
    this.agreementText = agreementText;
    this.cacheText = cacheText;
    this.callUsText = callUsText;
    this.customText = customText;
    this.darkText = darkText;
    this.destroyText = destroyText;
    this.icpText = icpText;
    this.worksText = worksText;
    this.pathText = pathText;
    this.photoAlbumText = photoAlbumText;
    this.updateText = updateText;
    this.dividerView = dividerView;
    this.logoutLayout = logoutLayout;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated tree to root. When false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for the activity_mine_detail layout with the given component. The other
   * inflate overloads delegate to this one or to its parentless twin.
   */
  @Deprecated
  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineDetailBinding>inflateInternal(inflater, R.layout.activity_mine_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the tree stays detached until the caller adds it.
    return ViewDataBinding.<ActivityMineDetailBinding>inflateInternal(inflater, R.layout.activity_mine_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_mine_detail, because that layout id
   * decides which binding is created.
   */
  public static ActivityMineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class.
    return (ActivityMineDetailBinding)bind(component, view, R.layout.activity_mine_detail);
  }
}
