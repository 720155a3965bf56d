/*
 * Exposes the subscription screen's views as typed fields: a subscribe button, several
 * ConstraintLayout containers, price and description TextViews, and one included layout. inflate
 * builds the tree from R.layout.activity_subscription and passes it to bind. bind looks up all
 * twenty ids one after another and constructs the binding only if every one is found. Many layout
 * ids are in snake_case while the fields are camelCase, so searching the XML by field name misses
 * them. The root must be a ConstraintLayout.
 */
package com.example.chatdiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatdiary.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubscription;

  /**
   * Found under id card_view_monthly; the field name is the camelCase form of that id.
   */
  @NonNull
  public final ConstraintLayout cardViewMonthly;

  /**
   * Found under id card_view_weekly1.
   */
  @NonNull
  public final ConstraintLayout cardViewWeekly1;

  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final ConstraintLayout clOffers;

  @NonNull
  public final ConstraintLayout clWeekly;

  @NonNull
  public final ConstraintLayout clYearOffer;

  @NonNull
  public final ConstraintLayout clYearly;

  /**
   * Nested binding for the layout included as sub_layout; use subLayout.getRoot() for its View.
   */
  @NonNull
  public final SubscriptionLayout1Binding subLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyDescription;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvPayment;

  /**
   * Field tvPriceYearly maps to id tv_price_yearly; the word order differs from tvMonthlyPrice and
   * tvWeeklyPrice, so match fields to ids by the lookup in bind.
   */
  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvWeeklyDescription;

  @NonNull
  public final TextView tvWeeklyPrice;

  @NonNull
  public final TextView tvYearOffer;

  @NonNull
  public final TextView tvYearOfferDesc;

  /**
   * Private, so instances come only from bind, which has already checked every view; no field can
   * be null there.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubscription, @NonNull ConstraintLayout cardViewMonthly,
      @NonNull ConstraintLayout cardViewWeekly1, @NonNull ConstraintLayout clMonthly,
      @NonNull ConstraintLayout clOffers, @NonNull ConstraintLayout clWeekly,
      @NonNull ConstraintLayout clYearOffer, @NonNull ConstraintLayout clYearly,
      @NonNull SubscriptionLayout1Binding subLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvMonthly, @NonNull TextView tvMonthlyDescription,
      @NonNull TextView tvMonthlyPrice, @NonNull TextView tvPayment,
      @NonNull TextView tvPriceYearly, @NonNull TextView tvWeekly,
      @NonNull TextView tvWeeklyDescription, @NonNull TextView tvWeeklyPrice,
      @NonNull TextView tvYearOffer, @NonNull TextView tvYearOfferDesc) {
    this.rootView = rootView;
    this.btnSubscription = btnSubscription;
    this.cardViewMonthly = cardViewMonthly;
    this.cardViewWeekly1 = cardViewWeekly1;
    this.clMonthly = clMonthly;
    this.clOffers = clOffers;
    this.clWeekly = clWeekly;
    this.clYearOffer = clYearOffer;
    this.clYearly = clYearly;
    this.subLayout = subLayout;
    this.tvDescription = tvDescription;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyDescription = tvMonthlyDescription;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvPayment = tvPayment;
    this.tvPriceYearly = tvPriceYearly;
    this.tvWeekly = tvWeekly;
    this.tvWeeklyDescription = tvWeeklyDescription;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.tvYearOffer = tvYearOffer;
    this.tvYearOfferDesc = tvYearOfferDesc;
  }

  /**
   * Returns the ConstraintLayout cast in bind, the same instance on each call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a parent, and it is left unattached.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent, if given, only supplies layout params. The root is
   * added by hand when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for failures: each of the twenty checks breaks here
    // with id already set to the id just looked up.
    missingId: {
      id = R.id.btnSubscription;
      AppCompatButton btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      // Layout ids from here on mix snake_case and camelCase; for example, card_view_monthly maps
      // to field cardViewMonthly.
      id = R.id.card_view_monthly;
      ConstraintLayout cardViewMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMonthly == null) {
        break missingId;
      }

      id = R.id.card_view_weekly1;
      ConstraintLayout cardViewWeekly1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWeekly1 == null) {
        break missingId;
      }

      id = R.id.clMonthly;
      ConstraintLayout clMonthly = ViewBindings.findChildViewById(rootView, id);
      if (clMonthly == null) {
        break missingId;
      }

      id = R.id.cl_offers;
      ConstraintLayout clOffers = ViewBindings.findChildViewById(rootView, id);
      if (clOffers == null) {
        break missingId;
      }

      id = R.id.clWeekly;
      ConstraintLayout clWeekly = ViewBindings.findChildViewById(rootView, id);
      if (clWeekly == null) {
        break missingId;
      }

      id = R.id.cl_year_offer;
      ConstraintLayout clYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (clYearOffer == null) {
        break missingId;
      }

      id = R.id.clYearly;
      ConstraintLayout clYearly = ViewBindings.findChildViewById(rootView, id);
      if (clYearly == null) {
        break missingId;
      }

      id = R.id.sub_layout;
      // Looked up as a plain View, then wrapped by SubscriptionLayout1Binding.bind, so the field
      // gives typed access to the included layout's own views.
      View subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }
      SubscriptionLayout1Binding binding_subLayout = SubscriptionLayout1Binding.bind(subLayout);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_monthly_description;
      TextView tvMonthlyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyDescription == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_weekly_description;
      TextView tvWeeklyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyDescription == null) {
        break missingId;
      }

      id = R.id.tv_weekly_price;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_offer;
      TextView tvYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOffer == null) {
        break missingId;
      }

      id = R.id.tv_year_offer_desc;
      TextView tvYearOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOfferDesc == null) {
        break missingId;
      }

      // Runs only when all twenty lookups succeeded. Argument order must match the constructor,
      // because many arguments are same-typed TextViews or ConstraintLayouts and a swap would
      // still compile.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnSubscription,
          cardViewMonthly, cardViewWeekly1, clMonthly, clOffers, clWeekly, clYearOffer, clYearly,
          binding_subLayout, tvDescription, tvMonthly, tvMonthlyDescription, tvMonthlyPrice,
          tvPayment, tvPriceYearly, tvWeekly, tvWeeklyDescription, tvWeeklyPrice, tvYearOffer,
          tvYearOfferDesc);
    }
    // Example: without tv_payment, id still equals R.id.tv_payment and the message ends in
    // ":id/tv_payment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
