/*
 * Gives typed access to an edit screen whose CoordinatorLayout root also serves as the bottom
 * sheet. The root holds a save button, an edit text, a card, an inner constraint layout and two
 * included layouts: a native ad block and the custom toolbar. bind first casts the root, then
 * looks up each child by ID; for the two includes it finds the included root View and delegates to
 * that layout's own binding class, so nested bindings are stored here instead of raw views. A
 * missing view, here or inside an include, ends bind with NullPointerException naming the missing
 * ID.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutEditStringBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final SplashNativeAdLayoutBinding nativeAdLayout;

  /**
   * Nested binding of the included toolbar, so its children are reached as toolbar.title,
   * toolbar.imgMenu and so on.
   */
  @NonNull
  public final LayoutCustomToolbarBinding toolbar;

  private LayoutEditStringBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatEditText editText,
      @NonNull MaterialCardView materialCardView,
      @NonNull SplashNativeAdLayoutBinding nativeAdLayout,
      @NonNull LayoutCustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnSave = btnSave;
    this.constraintLayout4 = constraintLayout4;
    this.editText = editText;
    this.materialCardView = materialCardView;
    this.nativeAdLayout = nativeAdLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditStringBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a CoordinatorLayout throws
    // ClassCastException before any lookup.
    CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found,
    // and the first absent one in this order is the one reported.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which checks that layout's children; a child
      // missing there throws from inside this call with that layout's ID, not one looked up in
      // this method.
      SplashNativeAdLayoutBinding binding_nativeAdLayout = SplashNativeAdLayoutBinding.bind(nativeAdLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // LayoutCustomToolbarBinding.bind casts this view to Toolbar, so the include's root must be
      // a Toolbar or the call throws ClassCastException.
      LayoutCustomToolbarBinding binding_toolbar = LayoutCustomToolbarBinding.bind(toolbar);

      return new LayoutEditStringBinding((CoordinatorLayout) rootView, bottomSheet, btnSave,
          constraintLayout4, editText, materialCardView, binding_nativeAdLayout, binding_toolbar);
    }
    // Only reached after a break in this method, so the name reported belongs to a direct lookup
    // here, not to a view inside an include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
