/*
 * Binds the activity_languages layout, which holds a spinner inside a container, an image, a
 * ScrollView, a text view and a next button, to typed fields. inflate inflates the layout and
 * passes its root to bind. bind looks up the ids in a fixed order and calls the private
 * constructor only when every view is found. A missing id throws a NullPointerException built from
 * the resource name of the first absent id.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

/**
 * Fields are public and final but are set once, only in the private constructor, so the view
 * references cannot be swapped after binding.
 */
public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout containerSpinner;

  @NonNull
  public final AppCompatImageView imgLanguages;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The language picker; its adapter and selection handling are set up elsewhere, not in this
   * class.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView textView6;

  /**
   * Only bind calls this, after it has checked each of the six views.
   */
  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout containerSpinner,
      @NonNull AppCompatImageView imgLanguages, @NonNull ScrollView scrollView,
      @NonNull AppCompatSpinner spinner, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.containerSpinner = containerSpinner;
    this.imgLanguages = imgLanguages;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and does not attach the result; the caller places getRoot() on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, and parent,
    // when given, still sizes the root's layout params.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      // addView on parent means a null parent with attachToParent true throws here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // On any null result the code breaks to the throw with id set to the failing lookup; the order
    // btnNext, containerSpinner, imgLanguages, scrollView, spinner, textView6 decides which id is
    // reported if several are missing.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.containerSpinner;
      ConstraintLayout containerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerSpinner == null) {
        break missingId;
      }

      id = R.id.imgLanguages;
      AppCompatImageView imgLanguages = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ActivityLanguagesBinding((ConstraintLayout) rootView, btnNext, containerSpinner,
          imgLanguages, scrollView, spinner, textView6);
    }
    // Resolves the failing int id to its package:id/name string; a missing spinner, for example,
    // gives a message ending in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
