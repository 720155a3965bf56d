/*
 * Binds the layout_spinner_items layout, whose root is a single AppCompatTextView with no children
 * to look up. inflate creates the view and bind wraps it, so bind cannot fail on a missing id.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.chatdiary.R;

/**
 * A view binding for a resource layout.
 *
 * @see LayoutSpinnerItemsBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutSpinnerItemsBinding#inflate(LayoutInflater)
 * @see LayoutSpinnerItemsBinding#bind(View)
 */
public final class LayoutSpinnerItemsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView; both names refer to the root text view.
   */
  @NonNull
  public final AppCompatTextView tvQuestion;

  private LayoutSpinnerItemsBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the text view itself, and addView then attaches it when asked.
    View root = inflater.inflate(R.layout.layout_spinner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemsBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException whose message is rootView, instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView tvQuestion = (AppCompatTextView) rootView;
    return new LayoutSpinnerItemsBinding((AppCompatTextView) rootView, tvQuestion);
  }
}
