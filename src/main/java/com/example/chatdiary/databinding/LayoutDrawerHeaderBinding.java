/*
 * Gives typed access to the drawer header: a ConstraintLayout root with a settings container, a
 * shapeable profile image, a language label, a subscription row and a plain View named view6.
 * inflate creates the tree and passes it to bind, which searches for the five children in a fixed
 * order and throws NullPointerException naming the first absent ID; otherwise it hands every
 * reference to the private constructor. No state is kept beyond these final fields.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSetting;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final LinearLayout subscriptionLayout;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View view6;

  private LayoutDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSetting, @NonNull ShapeableImageView imgProfile,
      @NonNull TextView languageTextView, @NonNull LinearLayout subscriptionLayout,
      @NonNull View view6) {
    this.rootView = rootView;
    this.containerSetting = containerSetting;
    this.imgProfile = imgProfile;
    this.languageTextView = languageTextView;
    this.subscriptionLayout = subscriptionLayout;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // After a break out of this block, id still names the view whose lookup failed, and the
      // first absent one in this order is the one reported.
      id = R.id.containerSetting;
      ConstraintLayout containerSetting = ViewBindings.findChildViewById(rootView, id);
      if (containerSetting == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      // The resource ID is subscription_layout while the field is subscriptionLayout, so an error
      // message names the underscore form.
      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups have succeeded.
      return new LayoutDrawerHeaderBinding((ConstraintLayout) rootView, containerSetting,
          imgProfile, languageTextView, subscriptionLayout, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
