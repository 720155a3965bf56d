/*
 * Gives typed access to the views of the custom toolbar layout: a Toolbar root holding several
 * image views, a Lottie premium animation and a title text. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each required child by ID and stops at the first one
 * that is absent; otherwise it hands every reference to the private constructor. The toolbar field
 * and getRoot return the same Toolbar object, because the root is cast rather than searched for.
 * All fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.chatdiary.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView icConsentForm;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LottieAnimationView imgPremium;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private LayoutCustomToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView icConsentForm,
      @NonNull ImageView imgMenu, @NonNull LottieAnimationView imgPremium,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSetting, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icConsentForm = icConsentForm;
    this.imgMenu = imgMenu;
    this.imgPremium = imgPremium;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while leaving
    // attachment to the next step; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.layout_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the ID
    // that was not found; lookups run in field order, so if several views are absent only the
    // first is reported.
    missingId: {
      id = R.id.ic_consent_form;
      ImageView icConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (icConsentForm == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      LottieAnimationView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a Toolbar fails here with
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutCustomToolbarBinding((Toolbar) rootView, icConsentForm, imgMenu, imgPremium,
          imgSearch, imgSetting, title, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
