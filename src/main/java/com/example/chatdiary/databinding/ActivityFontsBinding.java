/*
 * Binds the activity_fonts layout, made of a toolbar include, a RecyclerView and a native ad
 * include, to typed fields. inflate inflates the layout and passes its root to bind, and bind
 * looks up the three ids in order, wrapping both includes in their own binding classes. A missing
 * id throws a NullPointerException that names it.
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

/**
 * Instances are immutable and come only from bind, so each holds all three views.
 */
public final class ActivityFontsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  /**
   * The list of font families; its adapter and layout manager are set elsewhere, not here.
   */
  @NonNull
  public final RecyclerView rcFontsFamily;

  @NonNull
  public final LayoutCustomToolbarBinding toolBar;

  private ActivityFontsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull RecyclerView rcFontsFamily,
      @NonNull LayoutCustomToolbarBinding toolBar) {
    this.rootView = rootView;
    this.nativeAdLayout = nativeAdLayout;
    this.rcFontsFamily = rcFontsFamily;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated layout root is what gets bound; attaching,
    // if requested, is done next with addView.
    View root = inflater.inflate(R.layout.activity_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontsBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order nativeAdLayout, rcFontsFamily, toolBar; a break keeps the failing id
    // for the message below.
    missingId: {
      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // The nested bind runs before rcFontsFamily is checked, so the ad layout is processed even
      // when a later lookup then fails.
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rcFontsFamily;
      RecyclerView rcFontsFamily = ViewBindings.findChildViewById(rootView, id);
      if (rcFontsFamily == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolBar = LayoutCustomToolbarBinding.bind(toolBar);

      return new ActivityFontsBinding((ConstraintLayout) rootView, binding_nativeAdLayout,
          rcFontsFamily, binding_toolBar);
    }
    // getResourceName changes the int id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
