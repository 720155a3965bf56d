/*
 * Holds the views of the layout_themes layout under a ConstraintLayout root: two
 * ConstraintLayouts, a MaterialCardView, two ImageViews, a TextView and a nested binding for the
 * ad area. inflate builds the tree and hands its root to bind. bind looks up seven ids in field
 * order, wraps the ad view with SplashNativeAdLayoutBinding, and throws a NullPointerException
 * naming the first id it cannot find. The root is cast only once every lookup has succeeded.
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
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for a resource layout.
 *
 * @see LayoutThemesBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutThemesBinding#inflate(LayoutInflater)
 * @see LayoutThemesBinding#bind(View)
 */
public final class LayoutThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerChecked;

  @NonNull
  public final MaterialCardView containerTheme;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ConstraintLayout layoutTheme;

  /**
   * Built from the view with id nativeAdLayout, so the nested layout's adFrame,
   * cv_splash_native_ad, shimmerContainerSetting and splashCard must also exist for bind to
   * succeed.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final TextView tvThemesName;

  private LayoutThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerChecked, @NonNull MaterialCardView containerTheme,
      @NonNull ImageView imgCheck, @NonNull ImageView imgLock,
      @NonNull ConstraintLayout layoutTheme,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull TextView tvThemesName) {
    this.rootView = rootView;
    this.containerChecked = containerChecked;
    this.containerTheme = containerTheme;
    this.imgCheck = imgCheck;
    this.imgLock = imgLock;
    this.layoutTheme = layoutTheme;
    this.nativeAdLayout = nativeAdLayout;
    this.tvThemesName = tvThemesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the ConstraintLayout root that bind casts; the explicit addView then
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemesBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.containerChecked;
      ConstraintLayout containerChecked = ViewBindings.findChildViewById(rootView, id);
      if (containerChecked == null) {
        break missingId;
      }

      id = R.id.containerTheme;
      MaterialCardView containerTheme = ViewBindings.findChildViewById(rootView, id);
      if (containerTheme == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layoutTheme;
      ConstraintLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      // Looked up as a plain View because only the nested bind needs its inner views. If one of
      // those is missing, the exception comes from that bind and carries its own id.
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.tvThemesName;
      TextView tvThemesName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemesName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookups and fails only here, with
      // ClassCastException.
      return new LayoutThemesBinding((ConstraintLayout) rootView, containerChecked, containerTheme,
          imgCheck, imgLock, layoutTheme, binding_nativeAdLayout, tvThemesName);
    }
    // Example: with imgCheck and imgLock both absent, the first break comes at imgCheck, so only
    // that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
