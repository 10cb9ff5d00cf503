/*
 * Holds the views of the third bill-payment layout: two buttons, four LinearLayout rows and
 * fourteen TextViews. inflate builds R.layout.fragment_pay_bill_step_three and passes its root to
 * bind. bind looks up all twenty ids one after another inside a labelled block. If every id is
 * found, it passes the views to the private constructor; the first absent id stops the lookups and
 * produces a NullPointerException carrying that id's resource name. The binding stores the views
 * and exposes them as public final fields; it never queries the tree again, so every view must
 * exist in the layout.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class PayBillStepThreeBinding implements ViewBinding {

    /**
     * The layout root, returned by getRoot and typed as FrameLayout because bind casts the root to
     * that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button okButton;
    @NonNull
    public final Button sendReceiptButton;
    /**
     * The four LinearLayouts come from the ids llInterest, llMulct, llPaymentDueDate and
     * llTaxBill. The binding only holds them, and nothing here shows or hides them.
     */
    @NonNull
    public final LinearLayout interestLayout;
    @NonNull
    public final LinearLayout mulctLayout;
    @NonNull
    public final LinearLayout paymentDueDateLayout;
    @NonNull
    public final LinearLayout taxBillLayout;
    /**
     * The fourteen TextViews each come from a txt id. Most field names match their id with the
     * prefix dropped, but lateFeeText comes from txtLateFee, and taxText from txtTax.
     */
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView authorizationCodeText;
    @NonNull
    public final TextView barcodeText;
    @NonNull
    public final TextView billValueText;
    @NonNull
    public final TextView descPaymentText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView dueDateText;
    @NonNull
    public final TextView interestText;
    @NonNull
    public final TextView lateFeeText;
    @NonNull
    public final TextView paymentCodeText;
    @NonNull
    public final TextView paymentDateText;
    @NonNull
    public final TextView paymentDueDateText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final TextView typePaymentText;

    /**
     * Arguments are positional and fourteen of them are TextViews. If two are swapped, the code
     * still compiles but binds the wrong views, so this order must match the new expression at the
     * end of bind.
     */
    private PayBillStepThreeBinding(@NonNull FrameLayout rootView
            , @NonNull Button okButton
            , @NonNull Button sendReceiptButton
            , @NonNull LinearLayout interestLayout
            , @NonNull LinearLayout mulctLayout
            , @NonNull LinearLayout paymentDueDateLayout
            , @NonNull LinearLayout taxBillLayout
            , @NonNull TextView amountText
            , @NonNull TextView authorizationCodeText
            , @NonNull TextView barcodeText
            , @NonNull TextView billValueText
            , @NonNull TextView descPaymentText
            , @NonNull TextView discountText
            , @NonNull TextView dueDateText
            , @NonNull TextView interestText
            , @NonNull TextView lateFeeText
            , @NonNull TextView paymentCodeText
            , @NonNull TextView paymentDateText
            , @NonNull TextView paymentDueDateText
            , @NonNull TextView taxText
            , @NonNull TextView typePaymentText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.sendReceiptButton = sendReceiptButton;
        this.interestLayout = interestLayout;
        this.mulctLayout = mulctLayout;
        this.paymentDueDateLayout = paymentDueDateLayout;
        this.taxBillLayout = taxBillLayout;
        this.amountText = amountText;
        this.authorizationCodeText = authorizationCodeText;
        this.barcodeText = barcodeText;
        this.billValueText = billValueText;
        this.descPaymentText = descPaymentText;
        this.discountText = discountText;
        this.dueDateText = dueDateText;
        this.interestText = interestText;
        this.lateFeeText = lateFeeText;
        this.paymentCodeText = paymentCodeText;
        this.paymentDateText = paymentDateText;
        this.paymentDueDateText = paymentDueDateText;
        this.taxText = taxText;
        this.typePaymentText = typePaymentText;
    }

    /**
     * Returns the same FrameLayout given to bind. A host screen would typically use it as its
     * content view.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBillStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBillStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root rather than the parent, which is what bind
        // needs; the parent still gives layout parameters. attachToParent true requires a non-null
        // parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_pay_bill_step_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all twenty ids to be present in the tree under rootView. On success every field is
     * non-null; otherwise no binding is built.
     */
    @NonNull
    public static PayBillStepThreeBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in alphabetical order of the id names, and only the first failure is
            // reported. For example, if both txtTax and llMulct are absent, the block breaks at
            // llMulct, and the message names llMulct.
            id = R.id.btnOk;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.btnSendReceipt;
            Button sendReceiptButton = ViewBindings.findChildViewById(rootView, id);
            if (sendReceiptButton == null) {
                break missingId;
            }

            // A missing layout row stops the lookups the same way as a missing text field; none of
            // the twenty views is treated as optional.
            id = R.id.llInterest;
            LinearLayout interestLayout = ViewBindings.findChildViewById(rootView, id);
            if (interestLayout == null) {
                break missingId;
            }

            // The id llMulct fills the field mulctLayout.
            id = R.id.llMulct;
            LinearLayout mulctLayout = ViewBindings.findChildViewById(rootView, id);
            if (mulctLayout == null) {
                break missingId;
            }

            id = R.id.llPaymentDueDate;
            LinearLayout paymentDueDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentDueDateLayout == null) {
                break missingId;
            }

            id = R.id.llTaxBill;
            LinearLayout taxBillLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxBillLayout == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.txtAuthorizationCode;
            TextView authorizationCodeText = ViewBindings.findChildViewById(rootView, id);
            if (authorizationCodeText == null) {
                break missingId;
            }

            // txtBarcode appears in this layout but has no counterpart in the payment history
            // detail binding.
            id = R.id.txtBarcode;
            TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
            if (barcodeText == null) {
                break missingId;
            }

            id = R.id.txtBillValue;
            TextView billValueText = ViewBindings.findChildViewById(rootView, id);
            if (billValueText == null) {
                break missingId;
            }

            id = R.id.txtDescPayment;
            TextView descPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (descPaymentText == null) {
                break missingId;
            }

            id = R.id.txtDiscount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.txtDueDate;
            TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
            if (dueDateText == null) {
                break missingId;
            }

            id = R.id.txtInterest;
            TextView interestText = ViewBindings.findChildViewById(rootView, id);
            if (interestText == null) {
                break missingId;
            }

            // The id txtLateFee fills the field lateFeeText.
            id = R.id.txtLateFee;
            TextView lateFeeText = ViewBindings.findChildViewById(rootView, id);
            if (lateFeeText == null) {
                break missingId;
            }

            id = R.id.txtPaymentCode;
            TextView paymentCodeText = ViewBindings.findChildViewById(rootView, id);
            if (paymentCodeText == null) {
                break missingId;
            }

            id = R.id.txtPaymentDate;
            TextView paymentDateText = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateText == null) {
                break missingId;
            }

            id = R.id.txtPaymentDueDate;
            TextView paymentDueDateText = ViewBindings.findChildViewById(rootView, id);
            if (paymentDueDateText == null) {
                break missingId;
            }

            id = R.id.txtTax;
            TextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = R.id.txtTypePayment;
            TextView typePaymentText = ViewBindings.findChildViewById(rootView, id);
            if (typePaymentText == null) {
                break missingId;
            }

            // Reached only after all twenty lookups return non-null. The cast requires the layout
            // root to be a FrameLayout, and a different root type fails with a ClassCastException.
            return new PayBillStepThreeBinding((FrameLayout) rootView
                    , okButton
                    , sendReceiptButton
                    , interestLayout
                    , mulctLayout
                    , paymentDueDateLayout
                    , taxBillLayout
                    , amountText
                    , authorizationCodeText
                    , barcodeText
                    , billValueText
                    , descPaymentText
                    , discountText
                    , dueDateText
                    , interestText
                    , lateFeeText
                    , paymentCodeText
                    , paymentDateText
                    , paymentDueDateText
                    , taxText
                    , typePaymentText);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into a full name such as package:id/txtAmount, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
