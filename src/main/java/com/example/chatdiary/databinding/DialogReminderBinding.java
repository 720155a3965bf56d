/*
 * Holds typed references to the views of the dialog_reminder layout, so callers reach its three
 * cards, spinner container and spinner, switch, close image, button and text views without doing
 * their own id lookups. An instance comes either from inflate, which builds the layout from
 * resources and then binds it, or from bind on a root that is already inflated. Both routes end in
 * bind, which alone calls the private constructor. Every field is final and non-null once
 * construction succeeds, so the same views stay attached to the binding for its whole life.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardAlarmRepeat;

  @NonNull
  public final MaterialCardView cardReminderOnOff;

  @NonNull
  public final MaterialCardView cardTime;

  @NonNull
  public final ConstraintLayout containerSpinner;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatButton setReminder;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwitchCompat swOnOff;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvReminderON;

  @NonNull
  public final TextView tvReminderTitle;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no argument arrives
   * null.
   */
  private DialogReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAlarmRepeat, @NonNull MaterialCardView cardReminderOnOff,
      @NonNull MaterialCardView cardTime, @NonNull ConstraintLayout containerSpinner,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatButton setReminder,
      @NonNull Spinner spinner, @NonNull SwitchCompat swOnOff, @NonNull TextView tvReminder,
      @NonNull TextView tvReminderON, @NonNull TextView tvReminderTitle, @NonNull TextView tvRepeat,
      @NonNull TextView tvSetTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.cardAlarmRepeat = cardAlarmRepeat;
    this.cardReminderOnOff = cardReminderOnOff;
    this.cardTime = cardTime;
    this.containerSpinner = containerSpinner;
    this.imgClose = imgClose;
    this.setReminder = setReminder;
    this.spinner = spinner;
    this.swOnOff = swOnOff;
    this.tvReminder = tvReminder;
    this.tvReminderON = tvReminderON;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRepeat = tvRepeat;
    this.tvSetTime = tvSetTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller places it, for example as a dialog's content.
   */
  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always done in the next step, so the root is bound the same way in both cases.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break id still names the view that was not
    // found. Views are checked in constructor-parameter order, and only the first missing one is
    // reported even if several are absent.
    missingId: {
      id = R.id.cardAlarmRepeat;
      MaterialCardView cardAlarmRepeat = ViewBindings.findChildViewById(rootView, id);
      if (cardAlarmRepeat == null) {
        break missingId;
      }

      // Example: if cardAlarmRepeat is found but nothing under the root has the cardReminderOnOff
      // id, the break leaves id equal to R.id.cardReminderOnOff and the twelve later lookups never
      // run.
      id = R.id.cardReminderOnOff;
      MaterialCardView cardReminderOnOff = ViewBindings.findChildViewById(rootView, id);
      if (cardReminderOnOff == null) {
        break missingId;
      }

      id = R.id.cardTime;
      MaterialCardView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.containerSpinner;
      ConstraintLayout containerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerSpinner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.setReminder;
      AppCompatButton setReminder = ViewBindings.findChildViewById(rootView, id);
      if (setReminder == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      SwitchCompat swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvReminderON;
      TextView tvReminderON = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderON == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvSetTime;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, which none of the lookups check.
      return new DialogReminderBinding((ConstraintLayout) rootView, cardAlarmRepeat,
          cardReminderOnOff, cardTime, containerSpinner, imgClose, setReminder, spinner, swOnOff,
          tvReminder, tvReminderON, tvReminderTitle, tvRepeat, tvSetTime, tvTimeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause, and a layout lacking a required view fails at
    // bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
