/*
 * Gives the settings screen typed access to its views: the photo area, the user name text, the
 * settings list, an ad block and a toolbar. inflate turns R.layout.activity_setting into a view
 * tree and passes it to bind. bind looks up eight ids in a fixed order and builds the binding only
 * when all of them are found. The ad block and the toolbar are wrapped in their own binding
 * classes, and every other field is the view itself. The root must be a ConstraintLayout, or the
 * final cast in bind fails.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPhoto;

  @NonNull
  public final ConstraintLayout containerUserData;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ShapeableImageView imgProfile;

  /**
   * Nested binding, not a View; its getRoot() gives the ad container itself.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvUserName;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPhoto, @NonNull ConstraintLayout containerUserData,
      @NonNull ImageView imgEdit, @NonNull ShapeableImageView imgProfile,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull RecyclerView rvSetting,
      @NonNull LayoutCustomToolbarBinding toolbar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.containerUserData = containerUserData;
    this.imgEdit = imgEdit;
    this.imgProfile = imgProfile;
    this.nativeAdLayout = nativeAdLayout;
    this.rvSetting = rvSetting;
    this.toolbar = toolbar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, so parent only contributes layout params; when attachToParent is
   * true the root is added by hand, so parent must then be non-null.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.addPhoto;
      ConstraintLayout addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.containerUserData;
      ConstraintLayout containerUserData = ViewBindings.findChildViewById(rootView, id);
      if (containerUserData == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      // Looked up as a plain View and then wrapped by SplashNativeAdLayoutBinding.bind, so the
      // field exposes the included layout's own views with their types.
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvSetting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, addPhoto, containerUserData,
          imgEdit, imgProfile, binding_nativeAdLayout, rvSetting, binding_toolbar, tvUserName);
    }
    // Example: if tvUserName is missing, id still equals R.id.tvUserName and the message ends with
    // ":id/tvUserName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
