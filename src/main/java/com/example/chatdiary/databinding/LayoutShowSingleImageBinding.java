/*
 * Holds the views of the layout_show_single_image layout: two ConstraintLayouts, a Guideline, a
 * ShapeableImageView, two TextViews and nested bindings for the ad area and the toolbar. inflate
 * builds the tree from the layout resource and passes its root to bind. bind casts the root and
 * checks eight required ids one after another. It constructs the binding only when all eight are
 * found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for a resource layout.
 *
 * @see LayoutShowSingleImageBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutShowSingleImageBinding#inflate(LayoutInflater)
 * @see LayoutShowSingleImageBinding#bind(View)
 */
public final class LayoutShowSingleImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a separate view: bind assigns the root itself here, so this field and getRoot() return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout btnShare;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ShapeableImageView imgSingleImage;

  /**
   * Built by passing the view with id nativeAdLayout to SplashNativeAdLayoutBinding.bind, so that
   * layout's own required children must also be present.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private LayoutShowSingleImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull ConstraintLayout btnDelete,
      @NonNull ConstraintLayout btnShare, @NonNull Guideline guideline4,
      @NonNull ShapeableImageView imgSingleImage, @NonNull SplashNativeAdLayoutBinding nativeAdLayout,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.guideline4 = guideline4;
    this.imgSingleImage = imgSingleImage;
    this.nativeAdLayout = nativeAdLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the resource are not applied, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root bind expects; a
    // non-null parent still yields matching layout params before addView attaches it, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_show_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowSingleImageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;
      id = R.id.btnDelete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imgSingleImage;
      ShapeableImageView imgSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleImage == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      // Found as a plain View and handed to the nested bind. If one of that layout's children is
      // missing, the nested bind throws and names an id of the nested layout instead.
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new LayoutShowSingleImageBinding((CoordinatorLayout) rootView, bottomSheet, btnDelete,
          btnShare, guideline4, imgSingleImage, binding_nativeAdLayout, textView2, textView3,
          binding_toolbar);
    }
    // Checks run in field order: if both btnShare and textView3 are absent, the message names
    // btnShare, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
