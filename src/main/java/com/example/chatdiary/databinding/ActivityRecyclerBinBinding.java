/*
 * Gives typed access to the views of the activity_recycler_bin layout. The layout has a list of
 * deleted items, a container with an image for the empty state, and included ad and toolbar
 * layouts. inflate builds the tree and then calls bind. bind finds each view by id and wraps the
 * two included layouts in their own bindings. If any required view is absent, no binding is
 * returned.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class ActivityRecyclerBinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout that groups the empty-state views, separate from the root; callers
   * typically switch between it and the list.
   */
  @NonNull
  public final ConstraintLayout containerEmpty;

  @NonNull
  public final ImageView imageView3;

  /**
   * A nested binding for the included ad layout, not a View; its root view is reached through its
   * getRoot.
   */
  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  @NonNull
  public final RecyclerView rvDeletedItems;

  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private ActivityRecyclerBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerEmpty, @NonNull ImageView imageView3,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout, @NonNull RecyclerView rvDeletedItems,
      @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerEmpty = containerEmpty;
    this.imageView3 = imageView3;
    this.nativeAdLayout = nativeAdLayout;
    this.rvDeletedItems = rvDeletedItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachment follows
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recycler_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerBinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so leaving this block by break keeps the id of the first view
    // not found, in the order below.
    missingId: {
      id = R.id.containerEmpty;
      ConstraintLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // Binding the included layout here can itself throw if that layout lacks its own required
      // views.
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.rvDeletedItems;
      RecyclerView rvDeletedItems = ViewBindings.findChildViewById(rootView, id);
      if (rvDeletedItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is matched by the same id name as in the other activity layouts and bound
      // through the shared toolbar binding class.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout; a root of any other class throws ClassCastException
      // here.
      return new ActivityRecyclerBinBinding((ConstraintLayout) rootView, containerEmpty,
          imageView3, binding_nativeAdLayout, rvDeletedItems, binding_toolbar);
    }
    // For example, if rvDeletedItems is missing, id still holds R.id.rvDeletedItems and the
    // message ends in id/rvDeletedItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
