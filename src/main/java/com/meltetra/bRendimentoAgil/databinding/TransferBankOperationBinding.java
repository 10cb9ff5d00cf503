/*
 * Gives typed access to the bank transfer operation layout: two buttons, four EditText inputs, a
 * tax LinearLayout, an included toolbar and seven TextViews, all under a RelativeLayout root. The
 * inflate overloads produce that root and pass it to bind, which looks up each child in turn,
 * binds the include through ToolbarBinding, and constructs the holder only when all fifteen
 * children are found. Every field is final, so the holder reflects exactly the views found at bind
 * time; a layout that lacks any of these IDs makes bind throw rather than return.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class TransferBankOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccountType;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtCardPassword;

  @NonNull
  public final EditText edtTax;

  @NonNull
  public final EditText edtValueTransfer;

  /**
   * Holds the binding of the included view rather than the view itself; the included views are
   * reached through that binding.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtAgency;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtBeneficiaryDocument;

  @NonNull
  public final TextView txtBeneficiaryDocumentTitle;

  @NonNull
  public final TextView txtBeneficiaryName;

  @NonNull
  public final TextView txtCardNumber;

  /**
   * Only bind calls this constructor, after each argument has been checked for null, so the
   * NonNull fields hold for every instance.
   */
  private TransferBankOperationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccountType,
      @NonNull Button btnTransfer, @NonNull EditText edtAmount, @NonNull EditText edtCardPassword,
      @NonNull EditText edtTax, @NonNull EditText edtValueTransfer, @NonNull ToolbarBinding include,
      @NonNull LinearLayout llTax, @NonNull RelativeLayout rootLayout, @NonNull TextView txtAccount,
      @NonNull TextView txtAgency, @NonNull TextView txtBank, @NonNull TextView txtBeneficiaryDocument,
      @NonNull TextView txtBeneficiaryDocumentTitle, @NonNull TextView txtBeneficiaryName,
      @NonNull TextView txtCardNumber) {
    this.rootView = rootView;
    this.btnAccountType = btnAccountType;
    this.btnTransfer = btnTransfer;
    this.edtAmount = edtAmount;
    this.edtCardPassword = edtCardPassword;
    this.edtTax = edtTax;
    this.edtValueTransfer = edtValueTransfer;
    this.include = include;
    this.llTax = llTax;
    this.rootLayout = rootLayout;
    this.txtAccount = txtAccount;
    this.txtAgency = txtAgency;
    this.txtBank = txtBank;
    this.txtBeneficiaryDocument = txtBeneficiaryDocument;
    this.txtBeneficiaryDocumentTitle = txtBeneficiaryDocumentTitle;
    this.txtBeneficiaryName = txtBeneficiaryName;
    this.txtCardNumber = txtCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBankOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBankOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is a separate step so bind
    // searches the layout root.
    View root = inflater.inflate(R.layout.activity_transfer_bank_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBankOperationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of field name, and id is set before each one, so the
    // error names the first missing view in that order. If both edtTax and txtBank are absent, the
    // checks stop at edtTax and that is the ID reported.
    missingId: {
      id = R.id.btnAccountType;
      // findChildViewById returns null instead of throwing when the ID is not under the root,
      // which is what lets each branch test for null.
      Button btnAccountType = ViewBindings.findChildViewById(rootView, R.id.btnAccountType);
      if (btnAccountType != null) {
        id = R.id.btnTransfer;
        Button btnTransfer = ViewBindings.findChildViewById(rootView, R.id.btnTransfer);
        if (btnTransfer != null) {
          id = R.id.edtAmount;
          EditText edtAmount = ViewBindings.findChildViewById(rootView, R.id.edtAmount);
          if (edtAmount != null) {
            id = R.id.edtCardPassword;
            EditText edtCardPassword = ViewBindings.findChildViewById(rootView, R.id.edtCardPassword);
            if (edtCardPassword != null) {
              id = R.id.edtTax;
              EditText edtTax = ViewBindings.findChildViewById(rootView, R.id.edtTax);
              if (edtTax != null) {
                id = R.id.edtValueTransfer;
                EditText edtValueTransfer = ViewBindings.findChildViewById(rootView, R.id.edtValueTransfer);
                if (edtValueTransfer != null) {
                  id = R.id.include;
                  // An exception raised inside the ToolbarBinding.bind call below escapes directly
                  // and does not pass through the missingId path.
                  View include = ViewBindings.findChildViewById(rootView, R.id.include);
                  if (include != null) {
                    // The include tag's root is bound through ToolbarBinding. Renaming the
                    // include ID in the layout breaks this lookup.
                    ToolbarBinding binding_include = ToolbarBinding.bind(include);
                    id = R.id.llTax;
                    LinearLayout llTax = ViewBindings.findChildViewById(rootView, R.id.llTax);
                    if (llTax != null) {
                      // The root is cast only once the tax section is found, so a root that is not
                      // a RelativeLayout throws ClassCastException at this step rather than
                      // earlier.
                      RelativeLayout rootLayout = (RelativeLayout) rootView;
                      id = R.id.txtAccount;
                      TextView txtAccount = ViewBindings.findChildViewById(rootView, R.id.txtAccount);
                      if (txtAccount != null) {
                        id = R.id.txtAgency;
                        TextView txtAgency = ViewBindings.findChildViewById(rootView, R.id.txtAgency);
                        if (txtAgency != null) {
                          id = R.id.txtBank;
                          TextView txtBank = ViewBindings.findChildViewById(rootView, R.id.txtBank);
                          if (txtBank != null) {
                            id = R.id.txtBeneficiaryDocument;
                            TextView txtBeneficiaryDocument = ViewBindings.findChildViewById(rootView, R.id.txtBeneficiaryDocument);
                            if (txtBeneficiaryDocument != null) {
                              id = R.id.txtBeneficiaryDocumentTitle;
                              TextView txtBeneficiaryDocumentTitle = ViewBindings.findChildViewById(rootView, R.id.txtBeneficiaryDocumentTitle);
                              if (txtBeneficiaryDocumentTitle != null) {
                                id = R.id.txtBeneficiaryName;
                                TextView txtBeneficiaryName = ViewBindings.findChildViewById(rootView, R.id.txtBeneficiaryName);
                                if (txtBeneficiaryName != null) {
                                  id = R.id.txtCardNumber;
                                  TextView txtCardNumber = ViewBindings.findChildViewById(rootView, R.id.txtCardNumber);
                                  if (txtCardNumber != null) {
                                    // The root is cast again for rootView; both fields end up
                                    // holding one object.
                                    return new TransferBankOperationBinding((RelativeLayout) rootView,
                                        btnAccountType, btnTransfer, edtAmount, edtCardPassword,
                                        edtTax, edtValueTransfer, binding_include, llTax, rootLayout,
                                        txtAccount, txtAgency, txtBank, txtBeneficiaryDocument,
                                        txtBeneficiaryDocumentTitle, txtBeneficiaryName,
                                        txtCardNumber);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached when any check fails; the nesting means no later lookup runs after the first miss.
      break missingId;
    }
    // getResourceName turns the numeric ID into its package-qualified name of the form
    // package:id/entry, which the message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
