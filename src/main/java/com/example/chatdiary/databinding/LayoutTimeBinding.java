/*
 * Binds the layout_time layout: a ConstraintLayout root with an ImageView imgTimer and a TextView
 * tvTimer. inflate builds the tree and passes its root to bind. bind finds both views, imgTimer
 * first, and throws a NullPointerException naming whichever one is missing first.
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

/**
 * A view binding for a resource layout.
 *
 * @see LayoutTimeBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutTimeBinding#inflate(LayoutInflater)
 * @see LayoutTimeBinding#bind(View)
 */
public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final TextView tvTimer;

  private LayoutTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTimer,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.imgTimer = imgTimer;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params declared on the root in the resource are dropped
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root that bind casts; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgTimer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast happens last, so a wrong root type
      // throws ClassCastException here.
      return new LayoutTimeBinding((ConstraintLayout) rootView, imgTimer, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
