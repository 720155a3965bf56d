/*
 * Collects the views of the layout_show_multiple_images layout into one object. Either inflate
 * overload builds the tree and passes its root to bind, which also works on a tree inflated
 * elsewhere. bind casts the root, then finds the ad area, the RecyclerView and the toolbar in that
 * order. It wraps the ad area and the toolbar in their own binding objects and throws a
 * NullPointerException naming the first required view it cannot find.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

/**
 * A view binding for a resource layout.
 *
 * @see LayoutShowMultipleImagesBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutShowMultipleImagesBinding#inflate(LayoutInflater)
 * @see LayoutShowMultipleImagesBinding#bind(View)
 */
public final class LayoutShowMultipleImagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvImagesList;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private LayoutShowMultipleImagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull SplashNativeAdLayoutBinding nativeAdLayout,
      @NonNull RecyclerView rvImagesList, @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.nativeAdLayout = nativeAdLayout;
    this.rvImagesList = rvImagesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowMultipleImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowMultipleImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout root rather than the parent, and bind
    // needs that root; a non-null parent still supplies layout params, and the root is then added
    // by hand.
    View root = inflater.inflate(R.layout.layout_show_multiple_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowMultipleImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;
      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvImagesList;
      RecyclerView rvImagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new LayoutShowMultipleImagesBinding((CoordinatorLayout) rootView, bottomSheet,
          binding_nativeAdLayout, rvImagesList, binding_toolbar);
    }
    // id still holds the lookup that failed: if rvImagesList is absent, the message ends in its
    // resource name, id/rvImagesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
