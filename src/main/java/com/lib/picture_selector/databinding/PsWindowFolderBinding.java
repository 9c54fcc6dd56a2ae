/*
 * Inflates the ps_window_folder layout, or wraps an existing RelativeLayout root, and resolves a
 * folder RecyclerView, a background view and a rounded container. bind checks the IDs in order and
 * throws, naming the first absent one, so a returned binding holds every view.
 */
package com.lib.picture_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.picture_selector.R;
import com.lib.picture_selector.widget.RoundCornerRelativeLayout;

public final class PsWindowFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final View rootViewBg;

  @NonNull
  public final RoundCornerRelativeLayout roundGroup;

  private PsWindowFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView folderList, @NonNull RelativeLayout main, @NonNull View rootViewBg,
      @NonNull RoundCornerRelativeLayout roundGroup) {
    this.rootView = rootView;
    this.folderList = folderList;
    this.main = main;
    this.rootViewBg = rootViewBg;
    this.roundGroup = roundGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsWindowFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true. That path calls
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.ps_window_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsWindowFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folder_list;
      RecyclerView folderList = rootView.findViewById(id);
      if (folderList == null) {
        break missingId;
      }

      // The root layout itself doubles as the "main" view
      RelativeLayout main = (RelativeLayout) rootView;

      // Because main needs no lookup it can never cause the missing-view exception. main and the
      // stored root are the same object, so getRoot() and main return one view.
      id = R.id.rootViewBg;
      View rootViewBg = rootView.findViewById(id);
      if (rootViewBg == null) {
        break missingId;
      }

      id = R.id.round_group;
      RoundCornerRelativeLayout roundGroup = rootView.findViewById(id);
      if (roundGroup == null) {
        break missingId;
      }

      // A root that has folder_list but is not a RelativeLayout fails at the earlier cast for
      // main, before rootViewBg is searched.
      return new PsWindowFolderBinding((RelativeLayout) rootView, folderList, main, rootViewBg,
          roundGroup);
    }
    // getResourceName turns the saved integer ID into its resource name for the message. For
    // example, a layout without round_group reports that name after the folder_list and rootViewBg
    // lookups and the cast for main succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
