/*
 * Binds the dialog_set_name layout and exposes its cancel and confirm buttons, name input,
 * guideline and title text as final fields. Callers either inflate the layout through inflate or
 * pass an existing root to bind. All construction goes through bind, which looks each view up by
 * id and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

/**
 * Fields are fixed at construction, so a caller that re-inflates the layout needs a new binding
 * rather than reusing this one.
 */
public final class DialogSetNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSetName;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvTitle;

  private DialogSetNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSetName,
      @NonNull AppCompatEditText edtName, @NonNull Guideline guideline2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetName = btnSetName;
    this.edtName = edtName;
    this.guideline2 = guideline2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. If attachToParent is true, parent
    // must be non-null, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.dialog_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if btnCancel and btnSetName are found but edtName is not, id is R.id.edtName at
    // the break. The thrown message is then the fixed prefix followed by that id's resource name.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSetName;
      AppCompatButton btnSetName = ViewBindings.findChildViewById(rootView, id);
      if (btnSetName == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // The guideline is required like any visible view, so a layout that drops guideline2 makes
      // bind throw even though the guideline only positions other views.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Another root type throws
      // ClassCastException here after all five lookups have passed.
      return new DialogSetNameBinding((ConstraintLayout) rootView, btnCancel, btnSetName, edtName,
          guideline2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
