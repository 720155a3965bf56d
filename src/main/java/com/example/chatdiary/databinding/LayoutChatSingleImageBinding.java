/*
 * Binds layout_chat_single_image: a ConstraintLayout root holding one ShapeableImageView, a timer
 * ImageView and TextView, and an inner ConstraintLayout. inflate creates the tree and passes its
 * root to bind. bind finds the four children by id in the order imgSingleImage, imgTimer,
 * layoutSingleImage, tvTimer. It throws a NullPointerException naming the first one that is
 * absent. An instance keeps these final references so the views are found only once.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutChatSingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgSingleImage;

  /**
   * imgTimer and tvTimer share their ids with fields in LayoutChatStringBinding; each binding
   * searches only below its own root, so the same id in both layouts does not clash.
   */
  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final ConstraintLayout layoutSingleImage;

  @NonNull
  public final TextView tvTimer;

  private LayoutChatSingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgSingleImage, @NonNull ImageView imgTimer,
      @NonNull ConstraintLayout layoutSingleImage, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.imgSingleImage = imgSingleImage;
    this.imgTimer = imgTimer;
    this.layoutSingleImage = layoutSingleImage;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs; the parent
    // only supplies LayoutParams, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.layout_chat_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSingleImageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.imgSingleImage;
      ShapeableImageView imgSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleImage == null) {
        break missingId;
      }

      id = R.id.imgTimer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      // Searched among the root's descendants, so layoutSingleImage is an inner container distinct
      // from the root, unlike layoutChat in LayoutChatStringBinding.
      id = R.id.layoutSingleImage;
      ConstraintLayout layoutSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleImage == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException even after
      // all four children were found.
      return new LayoutChatSingleImageBinding((ConstraintLayout) rootView, imgSingleImage, imgTimer,
          layoutSingleImage, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
