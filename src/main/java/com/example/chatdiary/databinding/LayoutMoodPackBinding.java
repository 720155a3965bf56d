/*
 * Binds the layout_mood_pack layout to typed final fields: a nested ConstraintLayout, a Flow
 * helper, seven ImageViews, six TextViews and the root. Callers use either inflate overload or
 * call bind directly. bind looks each child up by id in a fixed order, then either builds the
 * binding from all of them or throws for the first one that is missing. The root is also stored as
 * layoutMoodPack, so that field and getRoot() return the same ConstraintLayout.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class LayoutMoodPackBinding implements ViewBinding {
  /**
   * Holds the same object as layoutMoodPack, because bind stores the cast root in both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerChecked;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView imgBad;

  @NonNull
  public final ImageView imgExcellent;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgOkay;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgWorst;

  /**
   * Not looked up by id: it is the root view itself, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout layoutMoodPack;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvMoodPackName;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvWorst;

  /**
   * Private, so instances come only from bind, which passes arguments that have each already been
   * checked for null.
   */
  private LayoutMoodPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerChecked, @NonNull Flow flow, @NonNull ImageView imgBad,
      @NonNull ImageView imgExcellent, @NonNull ImageView imgGood, @NonNull ImageView imgLock,
      @NonNull ImageView imgOkay, @NonNull ImageView imgSelected, @NonNull ImageView imgWorst,
      @NonNull ConstraintLayout layoutMoodPack, @NonNull TextView tvBad,
      @NonNull TextView tvExcellent, @NonNull TextView tvGood, @NonNull TextView tvMoodPackName,
      @NonNull TextView tvOkay, @NonNull TextView tvWorst) {
    this.rootView = rootView;
    this.containerChecked = containerChecked;
    this.flow = flow;
    this.imgBad = imgBad;
    this.imgExcellent = imgExcellent;
    this.imgGood = imgGood;
    this.imgLock = imgLock;
    this.imgOkay = imgOkay;
    this.imgSelected = imgSelected;
    this.imgWorst = imgWorst;
    this.layoutMoodPack = layoutMoodPack;
    this.tvBad = tvBad;
    this.tvExcellent = tvExcellent;
    this.tvGood = tvGood;
    this.tvMoodPackName = tvMoodPackName;
    this.tvOkay = tvOkay;
    this.tvWorst = tvWorst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoodPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoodPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root takes its layout params, and the
    // root is added by hand below. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_mood_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoodPackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the view that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both containerChecked and tvWorst
      // were absent, only containerChecked is named.
      id = R.id.containerChecked;
      ConstraintLayout containerChecked = ViewBindings.findChildViewById(rootView, id);
      if (containerChecked == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.imgBad;
      ImageView imgBad = ViewBindings.findChildViewById(rootView, id);
      if (imgBad == null) {
        break missingId;
      }

      id = R.id.imgExcellent;
      ImageView imgExcellent = ViewBindings.findChildViewById(rootView, id);
      if (imgExcellent == null) {
        break missingId;
      }

      id = R.id.imgGood;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgOkay;
      ImageView imgOkay = ViewBindings.findChildViewById(rootView, id);
      if (imgOkay == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgWorst;
      ImageView imgWorst = ViewBindings.findChildViewById(rootView, id);
      if (imgWorst == null) {
        break missingId;
      }

      // This is a cast only, with no lookup and no id assignment. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining text views are
      // searched.
      ConstraintLayout layoutMoodPack = (ConstraintLayout) rootView;

      id = R.id.tvBad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvExcellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvMoodPackName;
      TextView tvMoodPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodPackName == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvWorst;
      TextView tvWorst = ViewBindings.findChildViewById(rootView, id);
      if (tvWorst == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same instance as layoutMoodPack.
      return new LayoutMoodPackBinding((ConstraintLayout) rootView, containerChecked, flow, imgBad,
          imgExcellent, imgGood, imgLock, imgOkay, imgSelected, imgWorst, layoutMoodPack, tvBad,
          tvExcellent, tvGood, tvMoodPackName, tvOkay, tvWorst);
    }
    // getResourceName returns a package:type/entry string, for example ending in id/tvOkay when
    // that view is absent, so the message names the layout child rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
