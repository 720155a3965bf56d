/*
 * Holds the views of the splash_native_ad_layout layout under a ConstraintLayout root: a
 * FrameLayout, an inner ConstraintLayout, a ShimmerFrameLayout and a CardView. The root is also
 * exposed as parentNativeAd. The other bindings here pass their nativeAdLayout view to bind, so
 * every id this bind requires must exist wherever that layout is included. bind looks up four ids
 * in order and throws a NullPointerException naming the first missing one.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * A view binding for a resource layout.
 *
 * @see SplashNativeAdLayoutBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see SplashNativeAdLayoutBinding#inflate(LayoutInflater)
 * @see SplashNativeAdLayoutBinding#bind(View)
 */
public final class SplashNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ConstraintLayout cvSplashNativeAd;

  /**
   * The root itself, not a child: bind fills it by a cast, so this field and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout parentNativeAd;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSetting;

  @NonNull
  public final CardView splashCard;

  private SplashNativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ConstraintLayout cvSplashNativeAd,
      @NonNull ConstraintLayout parentNativeAd,
      @NonNull ShimmerFrameLayout shimmerContainerSetting, @NonNull CardView splashCard) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.cvSplashNativeAd = cvSplashNativeAd;
    this.parentNativeAd = parentNativeAd;
    this.shimmerContainerSetting = shimmerContainerSetting;
    this.splashCard = splashCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root that bind casts; when attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.splash_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.cv_splash_native_ad;
      ConstraintLayout cvSplashNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvSplashNativeAd == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is cast directly, so a root of another type
      // fails with ClassCastException partway through the lookups.
      ConstraintLayout parentNativeAd = (ConstraintLayout) rootView;

      id = R.id.shimmerContainerSetting;
      ShimmerFrameLayout shimmerContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSetting == null) {
        break missingId;
      }

      id = R.id.splashCard;
      CardView splashCard = ViewBindings.findChildViewById(rootView, id);
      if (splashCard == null) {
        break missingId;
      }

      return new SplashNativeAdLayoutBinding((ConstraintLayout) rootView, adFrame, cvSplashNativeAd,
          parentNativeAd, shimmerContainerSetting, splashCard);
    }
    // Example: with cv_splash_native_ad absent, id equals R.id.cv_splash_native_ad at the break,
    // and the message ends with that resource name. When bind is reached through another binding's
    // bind, this exception passes straight through it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
