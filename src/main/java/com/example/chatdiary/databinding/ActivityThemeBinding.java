/*
 * Binds the theme screen's views, a next button, a back image, a themes list and two text views,
 * under a ConstraintLayout root. inflate builds R.layout.activity_theme, and bind looks up the
 * five ids in order. bind returns the binding only when all five exist, and otherwise throws with
 * the missing id's name. There are no included layouts, so every field is a plain view.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final TextView tvFavoriteTheme;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind after every view was found; the fields never hold
   * null there.
   */
  private ActivityThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvThemes, @NonNull TextView tvFavoriteTheme, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgBack = imgBack;
    this.rvThemes = rvThemes;
    this.tvFavoriteTheme = tvFavoriteTheme;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout params, with attachToRoot false. The manual
   * addView runs only when attachToParent is true, and then needs a non-null parent.
   */
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the failing id out of the block; for
    // example, a missing rvThemes yields a message ending in ":id/rvThemes".
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tvFavoriteTheme;
      TextView tvFavoriteTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTheme == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Argument order must match
      // the constructor, since tvFavoriteTheme and tvSkip share a type.
      return new ActivityThemeBinding((ConstraintLayout) rootView, btnNext, imgBack, rvThemes,
          tvFavoriteTheme, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
