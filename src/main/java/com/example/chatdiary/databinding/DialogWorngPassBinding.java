/*
 * Binds the dialog_worng_pass layout, exposing its try-again button, card, image and content text
 * as final fields set once. inflate builds the layout from resources and hands the root to bind.
 * bind can also be called on any root that is already inflated, and it either returns a complete
 * binding or throws before any object exists.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only with all four views present, so callers can use the fields without null
 * checks.
 */
public final class DialogWorngPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final ImageView imgWrong;

  @NonNull
  public final TextView tvContent;

  private DialogWorngPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTryAgain, @NonNull MaterialCardView cardMain,
      @NonNull ImageView imgWrong, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.cardMain = cardMain;
    this.imgWrong = imgWrong;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorngPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorngPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is bound in one way. With attachToParent true, it is
    // added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_worng_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorngPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order btnTryAgain, cardMain, imgWrong, tvContent. If both imgWrong and
    // tvContent are missing, only imgWrong is reported, because the block is left at the first
    // null.
    missingId: {
      id = R.id.btnTryAgain;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.cardMain;
      MaterialCardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.imgWrong;
      ImageView imgWrong = ViewBindings.findChildViewById(rootView, id);
      if (imgWrong == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is unchecked before this point, so a different root
      // type throws ClassCastException rather than the missing-view error.
      return new DialogWorngPassBinding((ConstraintLayout) rootView, btnTryAgain, cardMain, imgWrong,
          tvContent);
    }
    // The resource name gives the message the readable id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
