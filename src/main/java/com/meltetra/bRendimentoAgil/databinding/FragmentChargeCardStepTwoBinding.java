/*
 * Gives typed, non-null access to the views of the fragment_charge_card_step_two layout: one
 * Button, three ImageViews, nine TextViews and two LinearLayouts under a FrameLayout root. inflate
 * builds the view tree and delegates to bind. bind resolves fifteen child ids one after another
 * and only then calls the private constructor. The root is stored twice, as the private rootView
 * and as the public layout field. Any absent id stops bind with a NullPointerException naming that
 * id, so a caller gets either every field filled or no binding at all.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class FragmentChargeCardStepTwoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirmCharge;

  /**
   * Typed as ImageView rather than Button. Whatever view carries this id must therefore be an
   * ImageView, or the generic lookup in bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView btnCopyAgencia;

  @NonNull
  public final ImageView btnCopyConta;

  @NonNull
  public final ImageView btnCopyCpfCnpj;

  /**
   * Same object as rootView, filled in bind by a cast rather than a lookup.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView tvAgencia;

  @NonNull
  public final TextView tvConta;

  @NonNull
  public final TextView tvCorrentista;

  @NonNull
  public final TextView tvCpfCnpj;

  @NonNull
  public final TextView tvIdentificacao;

  @NonNull
  public final TextView txtBarcode;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtEmailBoleto;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final LinearLayout viewChargeCardBoletoInfo;

  @NonNull
  public final LinearLayout viewChargeCardTransferInfo;

  /**
   * Reached only from bind once all fifteen lookups have returned non-null views, which is what
   * keeps the NonNull fields true.
   */
  private FragmentChargeCardStepTwoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnConfirmCharge, @NonNull ImageView btnCopyAgencia,
      @NonNull ImageView btnCopyConta, @NonNull ImageView btnCopyCpfCnpj,
      @NonNull FrameLayout layout, @NonNull TextView tvAgencia, @NonNull TextView tvConta,
      @NonNull TextView tvCorrentista, @NonNull TextView tvCpfCnpj, @NonNull TextView tvIdentificacao,
      @NonNull TextView txtBarcode, @NonNull TextView txtDueDate, @NonNull TextView txtEmailBoleto,
      @NonNull TextView txtPaymentDate, @NonNull LinearLayout viewChargeCardBoletoInfo,
      @NonNull LinearLayout viewChargeCardTransferInfo) {
    this.rootView = rootView;
    this.btnConfirmCharge = btnConfirmCharge;
    this.btnCopyAgencia = btnCopyAgencia;
    this.btnCopyConta = btnCopyConta;
    this.btnCopyCpfCnpj = btnCopyCpfCnpj;
    this.layout = layout;
    this.tvAgencia = tvAgencia;
    this.tvConta = tvConta;
    this.tvCorrentista = tvCorrentista;
    this.tvCpfCnpj = tvCpfCnpj;
    this.tvIdentificacao = tvIdentificacao;
    this.txtBarcode = txtBarcode;
    this.txtDueDate = txtDueDate;
    this.txtEmailBoleto = txtEmailBoleto;
    this.txtPaymentDate = txtPaymentDate;
    this.viewChargeCardBoletoInfo = viewChargeCardBoletoInfo;
    this.viewChargeCardTransferInfo = viewChargeCardTransferInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeCardStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeCardStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it. A true attachToParent then needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_charge_card_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeCardStepTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order written, so the first missing id in this sequence is the one
    // reported. For example, if tvConta and txtBarcode are both absent, the exception names
    // tvConta.
    missingId: {
      id = R.id.btnConfirmCharge;
      Button btnConfirmCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCharge == null) {
        break missingId;
      }

      id = R.id.btnCopyAgencia;
      ImageView btnCopyAgencia = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAgencia == null) {
        break missingId;
      }

      id = R.id.btnCopyConta;
      ImageView btnCopyConta = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyConta == null) {
        break missingId;
      }

      id = R.id.btnCopyCpfCnpj;
      ImageView btnCopyCpfCnpj = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCpfCnpj == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws ClassCastException. It sits between
      // lookups but sets no id, so a later failure still reports the id of the view actually
      // missing.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tvAgencia;
      TextView tvAgencia = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencia == null) {
        break missingId;
      }

      id = R.id.tvConta;
      TextView tvConta = ViewBindings.findChildViewById(rootView, id);
      if (tvConta == null) {
        break missingId;
      }

      id = R.id.tvCorrentista;
      TextView tvCorrentista = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrentista == null) {
        break missingId;
      }

      id = R.id.tvCpfCnpj;
      TextView tvCpfCnpj = ViewBindings.findChildViewById(rootView, id);
      if (tvCpfCnpj == null) {
        break missingId;
      }

      id = R.id.tvIdentificacao;
      TextView tvIdentificacao = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentificacao == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      TextView txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txtDueDate;
      TextView txtDueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDueDate == null) {
        break missingId;
      }

      id = R.id.txtEmailBoleto;
      TextView txtEmailBoleto = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailBoleto == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      id = R.id.viewChargeCardBoletoInfo;
      LinearLayout viewChargeCardBoletoInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeCardBoletoInfo == null) {
        break missingId;
      }

      id = R.id.viewChargeCardTransferInfo;
      LinearLayout viewChargeCardTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeCardTransferInfo == null) {
        break missingId;
      }

      // The root is cast again for the constructor; both the root argument and layout refer to the
      // same view.
      return new FragmentChargeCardStepTwoBinding((FrameLayout) rootView, btnConfirmCharge,
          btnCopyAgencia, btnCopyConta, btnCopyCpfCnpj, layout, tvAgencia, tvConta, tvCorrentista,
          tvCpfCnpj, tvIdentificacao, txtBarcode, txtDueDate, txtEmailBoleto, txtPaymentDate,
          viewChargeCardBoletoInfo, viewChargeCardTransferInfo);
    }
    // getResourceName yields the full package:type/entry form of the id. The message therefore
    // ends in, for instance, id/tvConta, and is readable without mapping the numeric value back by
    // hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
