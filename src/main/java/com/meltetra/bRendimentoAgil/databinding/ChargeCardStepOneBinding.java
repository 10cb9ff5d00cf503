/*
 * Binds the views of the fragment_charge_card_step_one layout to typed fields so callers can use
 * them without repeated lookups. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind; bind can also be called on a hierarchy inflated elsewhere. bind resolves
 * each required id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first id it could not find.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltetra.bRendimentoAgil.R;

public final class ChargeCardStepOneBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  /**
   * Found under layout id btnCreateDocument, not under the field's name.
   */
  @androidx.annotation.NonNull
  public final Button createDocumentButton;

  @androidx.annotation.NonNull
  public final Button btnPaymentType;

  @androidx.annotation.NonNull
  public final EditText edtAmount;

  @androidx.annotation.NonNull
  public final EditText edtChargeValue;

  /**
   * Found under layout id edtEmail.
   */
  @androidx.annotation.NonNull
  public final EditText emailEdit;

  @androidx.annotation.NonNull
  public final EditText edtTax;

  /**
   * Found under layout id llTaxChargeCard.
   */
  @androidx.annotation.NonNull
  public final LinearLayout taxChargeCardLayout;

  /**
   * Same object as rootView; bind takes it from the root view itself, so it has no id lookup and
   * can never be reported missing.
   */
  @androidx.annotation.NonNull
  public final FrameLayout root;

  @androidx.annotation.NonNull
  public final TextView txtCardNumber;

  @androidx.annotation.NonNull
  public final LinearLayout viewBtnAction;

  /**
   * Found under layout id viewChargeCardBoletofields.
   */
  @androidx.annotation.NonNull
  public final LinearLayout boletoFieldsLayout;

  /**
   * Four parameters are EditText and three are LinearLayout, so swapping two of the same type in
   * the call from bind still compiles but binds the wrong views; only bind calls this, after every
   * lookup has succeeded.
   */
  private ChargeCardStepOneBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull Button btnCreateDocument, @androidx.annotation.NonNull Button btnPaymentType,
      @androidx.annotation.NonNull EditText edtAmount, @androidx.annotation.NonNull EditText edtChargeValue,
      @androidx.annotation.NonNull EditText edtEmail, @androidx.annotation.NonNull EditText edtTax,
      @androidx.annotation.NonNull LinearLayout llTaxChargeCard, @androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull TextView txtCardNumber, @androidx.annotation.NonNull LinearLayout viewBtnAction,
      @androidx.annotation.NonNull LinearLayout viewChargeCardBoletofields) {
    this.rootView = rootView;
    this.createDocumentButton = btnCreateDocument;
    this.btnPaymentType = btnPaymentType;
    this.edtAmount = edtAmount;
    this.edtChargeValue = edtChargeValue;
    this.emailEdit = edtEmail;
    this.edtTax = edtTax;
    this.taxChargeCardLayout = llTaxChargeCard;
    this.root = root;
    this.txtCardNumber = txtCardNumber;
    this.viewBtnAction = viewBtnAction;
    this.boletoFieldsLayout = viewChargeCardBoletofields;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChargeCardStepOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChargeCardStepOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still lets the inflater build layout
    // parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_charge_card_step_one, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChargeCardStepOneBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the failed lookup; with
    // edtEmail and edtTax both absent, the message names edtEmail because it is checked first.
    missingId: {
      id = R.id.btnCreateDocument;
      // If the view with this id is not a Button, the assignment throws ClassCastException rather
      // than the missing-view exception.
      Button btnCreateDocument = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDocument == null) {
        break missingId;
      }

      id = R.id.btnPaymentType;
      Button btnPaymentType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentType == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtChargeValue;
      EditText edtChargeValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtChargeValue == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtTax;
      EditText edtTax = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtTax == null) {
        break missingId;
      }

      id = R.id.llTaxChargeCard;
      LinearLayout llTaxChargeCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTaxChargeCard == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before txtCardNumber is
      // checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.txtCardNumber;
      TextView txtCardNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.viewBtnAction;
      LinearLayout viewBtnAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewBtnAction == null) {
        break missingId;
      }

      id = R.id.viewChargeCardBoletofields;
      LinearLayout viewChargeCardBoletofields = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewChargeCardBoletofields == null) {
        break missingId;
      }

      return new ChargeCardStepOneBinding((FrameLayout) rootView, btnCreateDocument, btnPaymentType,
          edtAmount, edtChargeValue, edtEmail, edtTax, llTaxChargeCard, root, txtCardNumber,
          viewBtnAction, viewChargeCardBoletofields);
    }
    // getResourceName turns the numeric id into a name of the form package:id/edtTax for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
