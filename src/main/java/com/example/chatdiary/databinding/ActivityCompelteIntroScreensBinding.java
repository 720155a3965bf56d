/*
 * Holds typed references to the views in the activity_compelte_intro_screens layout, so callers
 * reach them without their own findViewById calls. Both inflate overloads end in bind, which looks
 * up each view by id in a fixed order and builds the instance through the private constructor. The
 * view with id nativeAdLayout is an included layout, so bind wraps it in a
 * SplashNativeAdLayoutBinding instead of storing the raw view. If any id is missing, bind returns
 * nothing and throws an exception that names that id.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is final and set only in the private constructor, so after bind returns the object
 * never changes and each field points at a view that was found in the tree.
 */
public final class ActivityCompelteIntroScreensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar animLoading;

  @NonNull
  public final View appCompatImageView2;

  @NonNull
  public final ConstraintLayout bannerAd;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ConstraintLayout clBannerAd;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ShimmerFrameLayout topShimmerView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only once every lookup
   * has found its view.
   */
  private ActivityCompelteIntroScreensBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar animLoading, @NonNull View appCompatImageView2,
      @NonNull ConstraintLayout bannerAd, @NonNull AppCompatButton btnStart,
      @NonNull ConstraintLayout clBannerAd, @NonNull Guideline guideline2,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull TextView textView10,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull ShimmerFrameLayout topShimmerView) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.appCompatImageView2 = appCompatImageView2;
    this.bannerAd = bannerAd;
    this.btnStart = btnStart;
    this.clBannerAd = clBannerAd;
    this.guideline2 = guideline2;
    this.nativeAdLayout = nativeAdLayout;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.topShimmerView = topShimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompelteIntroScreensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompelteIntroScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with attachToRoot true would return the parent rather
    // than the layout root that bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_compelte_intro_screens, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompelteIntroScreensBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that failed;
    // the success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.animLoading;
      // findChildViewById searches the descendants of rootView and yields null when no match
      // exists; because lookups run in this order, only the first absent id is ever reported.
      ProgressBar animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      View appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      ConstraintLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl_banner_ad;
      ConstraintLayout clBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (clBannerAd == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // Binds the include's root with its own binding class, so the views inside the ad layout
      // also become typed fields.
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.top_shimmer_view;
      ShimmerFrameLayout topShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (topShimmerView == null) {
        break missingId;
      }

      return new ActivityCompelteIntroScreensBinding((ConstraintLayout) rootView, animLoading,
          appCompatImageView2, bannerAd, btnStart, clBannerAd, guideline2, binding_nativeAdLayout,
          textView10, textView8, textView9, topShimmerView);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, a
    // missing top_shimmer_view yields a message ending in id/top_shimmer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
