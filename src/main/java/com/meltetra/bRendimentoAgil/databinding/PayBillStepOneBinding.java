/*
 * Holds the three views of the first bill-payment layout: a next-step button, a barcode text field
 * and an image button. inflate builds R.layout.fragment_pay_bill_step_one and passes the root to
 * bind, which looks up each id in turn. bind either returns a binding whose fields hold those
 * views or throws a NullPointerException naming the first id it could not find.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class PayBillStepOneBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnNextStep;
    @NonNull
    public final EditText edtBarcode;
    @NonNull
    public final ImageButton takeBarcodeButton;

    /**
     * Parameter names differ from the fields they fill: nextStepButton goes to btnNextStep and
     * barcodeInput to edtBarcode.
     */
    private PayBillStepOneBinding(@NonNull FrameLayout rootView
            , @NonNull Button nextStepButton
            , @NonNull EditText barcodeInput
            , @NonNull ImageButton takeBarcodeButton) {
        this.rootView = rootView;
        this.btnNextStep = nextStepButton;
        this.edtBarcode = barcodeInput;
        this.takeBarcodeButton = takeBarcodeButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayBillStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayBillStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself, which bind needs; the parent only
        // supplies layout parameters. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_bill_step_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayBillStepOneBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in alphabetical order of the id names. If btnNextStep and edtBarcode are
            // both absent, the message names only btnNextStep.
            id = R.id.btnNextStep;
            Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }

            id = R.id.edtBarcode;
            EditText barcodeInput = ViewBindings.findChildViewById(rootView, id);
            if (barcodeInput == null) {
                break missingId;
            }

            // The id imgTakeBarcode fills the field takeBarcodeButton.
            id = R.id.imgTakeBarcode;
            ImageButton takeBarcodeButton = ViewBindings.findChildViewById(rootView, id);
            if (takeBarcodeButton == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast requires the layout root to be
            // a FrameLayout.
            return new PayBillStepOneBinding((FrameLayout) rootView
                    , nextStepButton
                    , barcodeInput
                    , takeBarcodeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
