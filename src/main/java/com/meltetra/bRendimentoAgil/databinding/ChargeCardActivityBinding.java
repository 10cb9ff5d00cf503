/*
 * Binds the views of the activity_charge_card layout so callers reach them as typed fields instead
 * of repeated id lookups. Callers either inflate the layout, which passes the new root to bind, or
 * hand an already inflated root straight to bind. bind resolves each required id and wraps the
 * included toolbar view in its own binding. It then builds the immutable instance, or throws an
 * error naming the first id it could not find.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ChargeCardActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included toolbar layout rather than the included view itself.
   */
  @NonNull
  public final ToolbarBinding chargeCardInclude;

  @NonNull
  public final LinearLayout chargeCardLayout;

  @NonNull
  public final LinearLayout historyChargeLayout;

  private ChargeCardActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding chargeCardInclude, @NonNull LinearLayout chargeCardLayout,
      @NonNull LinearLayout historyChargeLayout) {
    this.rootView = rootView;
    this.chargeCardInclude = chargeCardInclude;
    this.chargeCardLayout = chargeCardLayout;
    this.historyChargeLayout = historyChargeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from
    // parent; the root is attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCardActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is set before every lookup, so after a break it still names the absent view; if both
    // llChargeCard and llHistoryCharge are missing, only llChargeCard is reported because it is
    // checked first.
    missingId: {
      id = R.id.include2;
      View chargeCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (chargeCardInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_chargeCardInclude = ToolbarBinding.bind(chargeCardInclude);

      id = R.id.llChargeCard;
      LinearLayout chargeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeCardLayout == null) {
        break missingId;
      }

      id = R.id.llHistoryCharge;
      LinearLayout historyChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyChargeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ChargeCardActivityBinding((RelativeLayout) rootView, binding_chargeCardInclude,
          chargeCardLayout, historyChargeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
