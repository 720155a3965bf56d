/*
 * Binds the layout_setting layout: one ImageView and two TextViews are found by id under a
 * ConstraintLayout root, and the root itself is also stored as container. Instances come only
 * through bind, called directly or via inflate. bind throws a NullPointerException naming the
 * first of the three ids it cannot find.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind casts rootView once for this field and again for rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryStatus;

  private LayoutSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgCategory,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCategoryStatus) {
    this.rootView = rootView;
    this.container = container;
    this.imgCategory = imgCategory;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryStatus = tvCategoryStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root takes its layout params, and the
    // root is added by hand below. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Assigned before any lookup and without setting id, so a root of the wrong type throws
      // ClassCastException before imgCategory is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategoryStatus;
      TextView tvCategoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryStatus == null) {
        break missingId;
      }

      return new LayoutSettingBinding((ConstraintLayout) rootView, container, imgCategory,
          tvCategoryName, tvCategoryStatus);
    }
    // With imgCategory present but tvCategoryName absent, id holds R.id.tvCategoryName, and the
    // message ends in id/tvCategoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
