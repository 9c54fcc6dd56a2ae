/*
 * Declares a binding over the item_user_work layout with typed, non-null references to a large set
 * of containers, images, custom widgets, text views, plain views and a RecyclerView, plus one
 * bindable ObservableBoolean property named flag. A concrete subclass supplies every view through
 * the protected constructor and implements setFlag. Callers read flag back through getFlag. The
 * static inflate overloads create the view tree, and the bind overloads wrap an existing one. All
 * of them route to the ViewDataBinding helpers with R.layout.item_user_work, differing only in
 * parent and component arguments.
 */
package com.pellerex.hst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellerex.hst.R;
import com.pellerex.hst.ui.widget.DarkModeImageView;
import com.pellerex.hst.ui.widget.LevelColorTextView;
import com.pellerex.hst.ui.widget.RoundImageView;

public abstract class ItemUserWorkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * frameLayout1 and frameLayout2 hold FrameLayouts from the layout, and frameLayout3 is declared
   * separately further down among the linear layouts.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Typed as the app's DarkModeImageView, so its own methods are available without a cast.
   * darkModeImage3 and darkModeImage4 appear later, between the numbered image views.
   */
  @NonNull
  public final DarkModeImageView darkModeImage1;

  @NonNull
  public final DarkModeImageView darkModeImage2;

  /**
   * imageView1 to imageView22 are plain ImageViews. The darkModeImage and roundImage fields
   * interleave with them in the same order the constructor takes its arguments.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final DarkModeImageView darkModeImage3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final DarkModeImageView darkModeImage4;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  /**
   * Typed as the app's RoundImageView rather than a plain ImageView.
   */
  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  /**
   * linearLayout1, linearLayout2 and followLayout are all LinearLayouts, so the constructor cannot
   * tell them apart by type.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final LinearLayout followLayout;

  /**
   * These two ConstraintLayouts are declared after the linear layouts, separate from
   * constraintLayout1 to constraintLayout11. Their constructor arguments come at this later
   * position too.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  /**
   * textView1 to textView26 are TextViews, with levelColorText declared between textView19 and
   * textView20 in both the fields and the constructor.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Typed as the app's LevelColorTextView, so its own methods are available without a cast.
   */
  @NonNull
  public final LevelColorTextView levelColorText;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  /**
   * view1 to view9 are typed only as View, so anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView. The code that
   * uses the binding must attach them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ObservableBoolean flag;

  /**
   * Arguments are assigned to fields purely by position. Long runs of same-typed parameters, such
   * as the TextViews or the plain Views, mean that swapping two adjacent ones still compiles but
   * binds the wrong view to a field. Any subclass call must match this order exactly.
   */
  protected ItemUserWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout11, FrameLayout frameLayout1, FrameLayout frameLayout2,
      DarkModeImageView darkModeImage1, DarkModeImageView darkModeImage2, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      DarkModeImageView darkModeImage3, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
      ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15,
      DarkModeImageView darkModeImage4, ImageView imageView16, ImageView imageView17,
      ImageView imageView18, ImageView imageView19, RoundImageView roundImage,
      ImageView imageView20, ImageView imageView21, ImageView imageView22,
      LinearLayout linearLayout1, LinearLayout linearLayout2, FrameLayout frameLayout3,
      LinearLayout followLayout, ConstraintLayout constraintLayout12,
      ConstraintLayout constraintLayout13, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17, TextView textView18,
      TextView textView19, LevelColorTextView levelColorText, TextView textView20,
      TextView textView21, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, TextView textView26, View view1, View view2, View view3, View view4,
      View view5, View view6, View view7, View view8, View view9, RecyclerView recyclerView) {
    // The base class receives the root and the observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.darkModeImage1 = darkModeImage1;
    this.darkModeImage2 = darkModeImage2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.darkModeImage3 = darkModeImage3;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.darkModeImage4 = darkModeImage4;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.roundImage = roundImage;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.frameLayout3 = frameLayout3;
    this.followLayout = followLayout;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.levelColorText = levelColorText;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so the concrete binding decides how the new value is stored and whether views are
   * rebound. Null is allowed.
   */
  public abstract void setFlag(@Nullable ObservableBoolean flag);

  /**
   * Returns whatever the concrete class last stored in flag. The constructor here never assigns
   * it, so it is null unless a subclass does.
   */
  @Nullable
  public ObservableBoolean getFlag() {
    return flag;
  }

  /**
   * When attachToRoot is true the inflated tree is also added to root. With false, root only
   * contributes layout parameters.
   */
  @NonNull
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed straight to inflateInternal together with R.layout.item_user_work.
   */
  @NonNull
  @Deprecated
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserWorkBinding>inflateInternal(inflater, R.layout.item_user_work, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes apply only after the view is added
   * to a container.
   */
  @NonNull
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserWorkBinding>inflateInternal(inflater, R.layout.item_user_work, null, false, component);
  }

  public static ItemUserWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the helper built an ItemUserWorkBinding for the item_user_work id.
   */
  @Deprecated
  public static ItemUserWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserWorkBinding)bind(component, view, R.layout.item_user_work);
  }
}
