/*
 * Binds one rv_charge_phone_history_item row, a LinearLayout with date, description and value text
 * views, to fields. Both inflate overloads end in bind, which can also wrap a row view created
 * elsewhere; bind checks txtDate, txtDescription and txtValue in that order and throws naming the
 * first one absent.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltetra.bRendimentoAgil.R;

public final class ChargePhoneHistoryItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView txtDate;

  @androidx.annotation.NonNull
  public final TextView txtDescription;

  @androidx.annotation.NonNull
  public final TextView txtValue;

  private ChargePhoneHistoryItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView txtDate, @androidx.annotation.NonNull TextView txtDescription,
      @androidx.annotation.NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtValue = txtValue;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChargePhoneHistoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChargePhoneHistoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_charge_phone_history_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException, and the row
    // is not bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChargePhoneHistoryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtDate;
      TextView txtDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The row root must be a LinearLayout; another type throws ClassCastException only after all
      // three lookups succeed.
      return new ChargePhoneHistoryItemBinding((LinearLayout) rootView, txtDate, txtDescription,
          txtValue);
    }
    // id holds the value set just before the failed lookup, e.g. R.id.txtValue when only that view
    // is missing, so the message ends with package:id/txtValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
