/*
 * Gives typed access to the views of the charge card history detail layout. Both inflate overloads
 * build the layout and hand its root to bind, which looks up each required child by ID, binds the
 * included toolbar through ToolbarBinding, and only then constructs the holder. No partial holder
 * is returned: the first missing view stops bind with a NullPointerException naming that view's
 * resource.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ChargeCardHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView txtDateCharge;

  @NonNull
  public final TextView txtDateDueCharge;

  @NonNull
  public final TextView txtOperationBarcodeCharge;

  @NonNull
  public final TextView txtValueCharge;

  private ChargeCardHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ToolbarBinding include,
      @NonNull TextView txtDateCharge, @NonNull TextView txtDateDueCharge,
      @NonNull TextView txtOperationBarcodeCharge, @NonNull TextView txtValueCharge) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.include = include;
    this.txtDateCharge = txtDateCharge;
    this.txtDateDueCharge = txtDateDueCharge;
    this.txtOperationBarcodeCharge = txtOperationBarcodeCharge;
    this.txtValueCharge = txtValueCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeCardHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCardHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when there is a parent, which then only supplies layout params; with
    // true the inflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_charge_card_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCardHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the one error path, with id left at the view
    // being sought: if include is found but txtDateCharge is not, id is R.id.txtDateCharge and the
    // message names it.
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before anything else is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = R.id.include;
      // findChildViewById yields null when no view under the root has this ID, which is what each
      // branch tests for.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include != null) {
        ToolbarBinding binding_include = ToolbarBinding.bind(include);
        id = R.id.txtDateCharge;
        TextView txtDateCharge = ViewBindings.findChildViewById(rootView, R.id.txtDateCharge);
        if (txtDateCharge != null) {
          id = R.id.txtDateDueCharge;
          TextView txtDateDueCharge = ViewBindings.findChildViewById(rootView, R.id.txtDateDueCharge);
          if (txtDateDueCharge != null) {
            id = R.id.txtOperationBarcodeCharge;
            TextView txtOperationBarcodeCharge = ViewBindings.findChildViewById(rootView, R.id.txtOperationBarcodeCharge);
            if (txtOperationBarcodeCharge != null) {
              id = R.id.txtValueCharge;
              TextView txtValueCharge = ViewBindings.findChildViewById(rootView, R.id.txtValueCharge);
              if (txtValueCharge != null) {
                return new ChargeCardHistoryDetailBinding((RelativeLayout) rootView, rootLayout,
                    binding_include, txtDateCharge, txtDateDueCharge, txtOperationBarcodeCharge,
                    txtValueCharge);
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
