/*
 * Binds the third phone-charge step layout: an OK button and five text views. inflate loads
 * fragment_charge_phone_step_three and passes the root view to bind. bind resolves each child by
 * id in a fixed order and builds the object only once all six are found, so every public field is
 * non-null afterwards. The fields are final and set once in the private constructor, and getRoot()
 * returns the FrameLayout that a host displays.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ChargePhoneStepThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtLocale;

  @NonNull
  public final TextView txtOperatorCharge;

  @NonNull
  public final TextView txtPhoneCharge;

  @NonNull
  public final TextView txtTransactionNumber;

  @NonNull
  public final TextView txtValueCharge;

  private ChargePhoneStepThreeBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull TextView txtLocale, @NonNull TextView txtOperatorCharge,
      @NonNull TextView txtPhoneCharge, @NonNull TextView txtTransactionNumber,
      @NonNull TextView txtValueCharge) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtLocale = txtLocale;
    this.txtOperatorCharge = txtOperatorCharge;
    this.txtPhoneCharge = txtPhoneCharge;
    this.txtTransactionNumber = txtTransactionNumber;
    this.txtValueCharge = txtValueCharge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargePhoneStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container. Callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargePhoneStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching happens only in the branch
    // below, and bind still runs afterwards. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_charge_phone_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargePhoneStepThreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order decides which id is reported. If txtLocale and txtValueCharge are both absent,
    // id holds R.id.txtLocale when the break fires, so only that name appears in the message.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtLocale;
      TextView txtLocale = ViewBindings.findChildViewById(rootView, id);
      if (txtLocale == null) {
        break missingId;
      }

      id = R.id.txtOperatorCharge;
      TextView txtOperatorCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorCharge == null) {
        break missingId;
      }

      id = R.id.txtPhoneCharge;
      TextView txtPhoneCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneCharge == null) {
        break missingId;
      }

      id = R.id.txtTransactionNumber;
      TextView txtTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionNumber == null) {
        break missingId;
      }

      id = R.id.txtValueCharge;
      TextView txtValueCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtValueCharge == null) {
        break missingId;
      }

      return new ChargePhoneStepThreeBinding((FrameLayout) rootView, btnOk, txtLocale,
          txtOperatorCharge, txtPhoneCharge, txtTransactionNumber, txtValueCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, which is appended to the fixed
    // prefix to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
