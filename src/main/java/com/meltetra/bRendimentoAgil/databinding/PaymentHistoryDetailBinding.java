/*
 * Holds the views of the payment history detail layout: a download button, an included toolbar,
 * four LinearLayout rows, a PDFView and thirteen TextViews. inflate builds
 * R.layout.activity_payment_history_detail and passes the root to bind. bind looks up twenty ids
 * inside a labelled block and breaks out at the first one missing, then throws a
 * NullPointerException naming it. The view found under R.id.include is not stored directly; bind
 * wraps it with ToolbarBinding.bind and stores that binding. The root is cast to RelativeLayout,
 * so this layout must have a RelativeLayout root.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.meltetra.bRendimentoAgil.R;

/**
 * All view fields are public final and set once in the constructor; rootView is private and
 * reached through getRoot.
 */
public final class PaymentHistoryDetailBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button downloadPdfButton;
    /**
     * Holds a ToolbarBinding built from the included view, so callers reach the toolbar's views
     * through this field and not through a raw View.
     */
    @NonNull
    public final ToolbarBinding includedLayout;
    @NonNull
    public final LinearLayout interestLayout;
    @NonNull
    public final LinearLayout mulctLayout;
    @NonNull
    public final LinearLayout paymentDueDateLayout;
    @NonNull
    public final LinearLayout taxBillLayout;
    /**
     * The PDFView from the pdfviewer library is stored like any other view; no document is loaded
     * into it here.
     */
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final TextView amountText;
    /**
     * authCodeText comes from the id txtAuthCode, a different id from the txtAuthorizationCode
     * used by the step-three binding.
     */
    @NonNull
    public final TextView authCodeText;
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
     * Twenty-one positional arguments, thirteen of them TextViews. If two TextViews are swapped,
     * the code still compiles but binds the wrong views, so this order must match the new
     * expression at the end of bind.
     */
    private PaymentHistoryDetailBinding(@NonNull RelativeLayout rootView
            , @NonNull Button downloadPdfButton
            , @NonNull ToolbarBinding includedLayout
            , @NonNull LinearLayout interestLayout
            , @NonNull LinearLayout mulctLayout
            , @NonNull LinearLayout paymentDueDateLayout
            , @NonNull LinearLayout taxBillLayout
            , @NonNull PDFView pdfView
            , @NonNull TextView amountText
            , @NonNull TextView authCodeText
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
        this.downloadPdfButton = downloadPdfButton;
        this.includedLayout = includedLayout;
        this.interestLayout = interestLayout;
        this.mulctLayout = mulctLayout;
        this.paymentDueDateLayout = paymentDueDateLayout;
        this.taxBillLayout = taxBillLayout;
        this.pdfView = pdfView;
        this.amountText = amountText;
        this.authCodeText = authCodeText;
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
     * Returns the RelativeLayout that bind received and cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself for bind; the parent still supplies
        // layout parameters. attachToParent true requires a non-null parent, because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.activity_payment_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires every one of the twenty ids under rootView; a single absent id means no binding is
     * returned.
     */
    @NonNull
    public static PaymentHistoryDetailBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in alphabetical order of the id names, starting with btn_download_pdf.
            // If both btn_download_pdf and pdfView are absent, only btn_download_pdf appears in
            // the message.
            id = R.id.btn_download_pdf;
            Button downloadPdfButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadPdfButton == null) {
                break missingId;
            }

            // The included view is found by the id include and checked for null like the other
            // views before it is wrapped.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Any exception from ToolbarBinding.bind propagates directly and does not go through
            // the missing-id message below, even though id still holds R.id.include.
            ToolbarBinding includedLayout = ToolbarBinding.bind(include);

            // These row ids and most txt ids match those in the step-three binding. Android R.id
            // values are shared across the app's layouts, so the same constant resolves in both
            // trees.
            id = R.id.llInterest;
            LinearLayout interestLayout = ViewBindings.findChildViewById(rootView, id);
            if (interestLayout == null) {
                break missingId;
            }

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

            // The id pdfView is looked up after the four ll ids and before the txt ids, keeping
            // the alphabetical order.
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.txtAuthCode;
            TextView authCodeText = ViewBindings.findChildViewById(rootView, id);
            if (authCodeText == null) {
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

            // Reached only when all twenty lookups return non-null. The cast requires a
            // RelativeLayout root; any other root type fails with a ClassCastException.
            return new PaymentHistoryDetailBinding((RelativeLayout) rootView
                    , downloadPdfButton
                    , includedLayout
                    , interestLayout
                    , mulctLayout
                    , paymentDueDateLayout
                    , taxBillLayout
                    , pdfView
                    , amountText
                    , authCodeText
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
        // id still holds the value set before the failed lookup. getResourceName turns it into a
        // name such as package:id/pdfView, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
