package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

/**
 * The type Insert phone dialog binding.
 */
public final class InsertPhoneDialogBinding implements ViewBinding {
    /**
     * The dialog layout's root must be a LinearLayout, since bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Btn cancel.
     */
    @NonNull
    public final Button btnCancel;

    /**
     * The Btn resend.
     */
    @NonNull
    public final Button btnResend;

    /**
     * The Et phone.
     */
    @NonNull
    public final EditText etPhone;

    /**
     * The Iv edit.
     */
    @NonNull
    public final ImageView ivEdit;

    /**
     * The Ll new phone.
     */
    @NonNull
    public final LinearLayout llNewPhone;

    /**
     * The Ll number.
     */
    @NonNull
    public final LinearLayout llNumber;

    /**
     * The Tv phone number.
     */
    @NonNull
    public final TextView tvPhoneNumber;

    private InsertPhoneDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
                                     @NonNull Button btnResend, @NonNull EditText etPhone, @NonNull ImageView ivEdit,
                                     @NonNull LinearLayout llNewPhone, @NonNull LinearLayout llNumber,
                                     @NonNull TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnResend = btnResend;
        this.etPhone = etPhone;
        this.ivEdit = ivEdit;
        this.llNewPhone = llNewPhone;
        this.llNumber = llNumber;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate insert phone dialog binding.
     *
     * @param inflater the inflater
     * @return the insert phone dialog binding
     */
    @NonNull
    public static InsertPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate insert phone dialog binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the insert phone dialog binding
     */
    @NonNull
    public static InsertPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the root returned is the dialog layout's own top
        // view.
        View root = inflater.inflate(R.layout.dialog_insert_phone, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind insert phone dialog binding.
     *
     * @param rootView the root view
     * @return the insert phone dialog binding
     */
    @NonNull
    public static InsertPhoneDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Ids here use snake_case names while the fields are camelCase; the lookup uses the
        // resource name and the field only receives the result.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_resend;
            Button btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ll_new_phone;
            LinearLayout llNewPhone = ViewBindings.findChildViewById(rootView, id);
            if (llNewPhone == null) {
                break missingId;
            }

            id = R.id.ll_number;
            LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
            if (llNumber == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only once every child is found, so a wrong root type
            // throws ClassCastException instead of the missing-view error.
            return new InsertPhoneDialogBinding((LinearLayout) rootView, btnCancel, btnResend, etPhone,
                    ivEdit, llNewPhone, llNumber, tvPhoneNumber);
        }
        // Maps the first missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
