/*
 * Gives typed access to one font choice row: a ConstraintLayout root, also exposed as
 * containerFontFamily, holding a checked-state container, lock and selected images, and the font
 * name text. inflate creates the tree and calls bind, which looks up four children by ID in order
 * and throws NullPointerException naming the first missing one; otherwise it passes them to the
 * private constructor. containerFontFamily and getRoot return the same object.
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

public final class LayoutFontFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerChecked;

  @NonNull
  public final ConstraintLayout containerFontFamily;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvFontFamily;

  private LayoutFontFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerChecked, @NonNull ConstraintLayout containerFontFamily,
      @NonNull ImageView imgLock, @NonNull ImageView imgSelected, @NonNull TextView tvFontFamily) {
    this.rootView = rootView;
    this.containerChecked = containerChecked;
    this.containerFontFamily = containerFontFamily;
    this.imgLock = imgLock;
    this.imgSelected = imgSelected;
    this.tvFontFamily = tvFontFamily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFontFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFontFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_font_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFontFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found;
      // with several absent views, this order decides which one is reported.
      id = R.id.containerChecked;
      ConstraintLayout containerChecked = ViewBindings.findChildViewById(rootView, id);
      if (containerChecked == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout containerFontFamily = (ConstraintLayout) rootView;

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tvFontFamily;
      TextView tvFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFontFamily == null) {
        break missingId;
      }

      return new LayoutFontFamilyBinding((ConstraintLayout) rootView, containerChecked,
          containerFontFamily, imgLock, imgSelected, tvFontFamily);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
