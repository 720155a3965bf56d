/*
 * Wraps the root of R.layout.adaptive_banner_shimmer_layout without looking up any child views, so
 * the binding holds only the ConstraintLayout root.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.chatdiary.R;

public final class AdaptiveBannerShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdaptiveBannerShimmerLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptiveBannerShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; the root is attached by hand when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static AdaptiveBannerShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adaptive_banner_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting null would succeed and store null, so the explicit check rejects it up front with a
   * NullPointerException naming rootView; a non-null root of another type fails the cast instead.
   */
  @NonNull
  public static AdaptiveBannerShimmerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdaptiveBannerShimmerLayoutBinding((ConstraintLayout) rootView);
  }
}
