/*
 * Gives typed access to the charge phone layout: a RelativeLayout root holding an included toolbar
 * header and two LinearLayout sections. bind resolves the header include first, hands it to
 * ToolbarBinding, then finds both sections; the holder exists only if all three are found, and
 * otherwise a NullPointerException names the missing ID.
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

public final class ChargePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding includeHeader;

  @NonNull
  public final LinearLayout llChargePhone;

  @NonNull
  public final LinearLayout llHistoryChargePhone;

  private ChargePhoneBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarBinding includeHeader,
      @NonNull LinearLayout llChargePhone, @NonNull LinearLayout llHistoryChargePhone) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.llChargePhone = llChargePhone;
    this.llHistoryChargePhone = llHistoryChargePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding happens separately so bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.activity_charge_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include2;
      // The lookup uses R.id.include2 while the field is includeHeader, so an absent header is
      // reported under include2.
      View includeHeader = ViewBindings.findChildViewById(rootView, R.id.include2);
      if (includeHeader != null) {
        // The included header's own views are resolved by ToolbarBinding.bind. A failure
        // there surfaces with that binding's error.
        ToolbarBinding binding_includeHeader = ToolbarBinding.bind(includeHeader);
        id = R.id.llChargePhone;
        LinearLayout llChargePhone = ViewBindings.findChildViewById(rootView, R.id.llChargePhone);
        if (llChargePhone != null) {
          id = R.id.llHistoryChargePhone;
          LinearLayout llHistoryChargePhone = ViewBindings.findChildViewById(rootView, R.id.llHistoryChargePhone);
          if (llHistoryChargePhone != null) {
            // The root is cast to RelativeLayout here, after all lookups succeed; a different root
            // type throws ClassCastException at this point.
            return new ChargePhoneBinding((RelativeLayout) rootView, binding_includeHeader,
                llChargePhone, llHistoryChargePhone);
          }
        }
      }
      break missingId;
    }
    // Reached only after a break, with id holding the first ID whose lookup returned null, for
    // example R.id.llChargePhone when the header is found but that section is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
