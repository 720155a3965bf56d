/*
 * Binds the dialog_create_card_item layout to typed fields. inflate creates the tree and calls
 * bind, which checks seven child views by id in turn and passes them, with the root, to the
 * private constructor. The first missing one stops bind with a NullPointerException naming it. No
 * included layouts are involved, so every field is a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

/**
 * Binding for the dialog that creates or renames a diary: a title field, the mood emoji row and
 * the two buttons. All views are required.
 */
public final class DialogCreateCardItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot, cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText edtDiaryTitle;

  @NonNull
  public final RecyclerView rvEmojis;

  /**
   * Bound from the id see_more. Field names follow the ids in camel case, so tv_how_is_mood
   * becomes tvHowIsMood.
   */
  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView tvHowIsMood;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private DialogCreateCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatEditText edtDiaryTitle, @NonNull RecyclerView rvEmojis,
      @NonNull TextView seeMore, @NonNull TextView tvHowIsMood, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.edtDiaryTitle = edtDiaryTitle;
    this.rvEmojis = rvEmojis;
    this.seeMore = seeMore;
    this.tvHowIsMood = tvHowIsMood;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_create_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the exception below, with id left at that view. If
    // edtDiaryTitle and tvTitle are both missing, edtDiaryTitle is named because it is checked
    // first.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtDiaryTitle;
      AppCompatEditText edtDiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtDiaryTitle == null) {
        break missingId;
      }

      id = R.id.rvEmojis;
      RecyclerView rvEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojis == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tv_how_is_mood;
      TextView tvHowIsMood = ViewBindings.findChildViewById(rootView, id);
      if (tvHowIsMood == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogCreateCardItemBinding((ConstraintLayout) rootView, btnCancel, btnNext,
          edtDiaryTitle, rvEmojis, seeMore, tvHowIsMood, tvTitle);
    }
    // The message uses the resource name, such as package:id/btnNext, rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
