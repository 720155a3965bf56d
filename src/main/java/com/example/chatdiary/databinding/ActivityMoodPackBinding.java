/*
 * Gives typed access to the views of the activity_mood_pack layout, whose root is a
 * ConstraintLayout. inflate builds the tree and then calls bind. bind finds the list and the two
 * included layouts by id. It wraps the ad area and the toolbar in their own bindings, so callers
 * reach those views through nested binding objects. If a required view is missing, bind throws
 * instead of returning a partial binding.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class ActivityMoodPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvMoodPack;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityMoodPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull RecyclerView rvMoodPack,
      @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nativeAdLayout = nativeAdLayout;
    this.rvMoodPack = rvMoodPack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoodPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only shapes layout params, and attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mood_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it names the first missing view, checked in
    // the order written.
    missingId: {
      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // The included ad layout is bound as soon as it is found, so a fault inside it surfaces
      // before the list and toolbar are checked.
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvMoodPack;
      RecyclerView rvMoodPack = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodPack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMoodPackBinding((ConstraintLayout) rootView, binding_nativeAdLayout,
          rvMoodPack, binding_toolbar);
    }
    // For example, if the list is missing, id still holds R.id.rvMoodPack and the message ends in
    // id/rvMoodPack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
