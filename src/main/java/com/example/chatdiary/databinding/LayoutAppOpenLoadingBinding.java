/*
 * Wraps the layout_app_open_loading layout, whose LinearLayout root exposes no child views, so the
 * binding only gives typed access to that root. inflate builds the tree and hands it to bind,
 * which casts it.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chatdiary.R;

public final class LayoutAppOpenLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAppOpenLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_open_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail fast with a NullPointerException whose message is
    // rootView. With no child lookups, this check and the cast below are all bind verifies.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout fails here with ClassCastException.
    return new LayoutAppOpenLoadingBinding((LinearLayout) rootView);
  }
}
