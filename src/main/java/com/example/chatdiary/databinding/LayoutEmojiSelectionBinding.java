/*
 * Gives typed access to one emoji choice: a ConstraintLayout root holding an image and a mode
 * label. inflate builds the tree and calls bind, which looks up the two children by ID, throws on
 * the first missing one and otherwise builds the binding with the root.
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

public final class LayoutEmojiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWorst;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvMode;

  private LayoutEmojiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWorst, @NonNull ConstraintLayout layout, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.imgWorst = imgWorst;
    this.layout = layout;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_emoji_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both lookups fail, only this ID is reported, since it is searched first and the break
      // skips the rest.
      id = R.id.imgWorst;
      ImageView imgWorst = ViewBindings.findChildViewById(rootView, id);
      if (imgWorst == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, between the two lookups.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      return new LayoutEmojiSelectionBinding((ConstraintLayout) rootView, imgWorst, layout, tvMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
