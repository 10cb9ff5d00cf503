/*
 * Ties the nine child views of the bank transfer list item layout to typed public fields, so
 * callers reach them without repeated lookups. Callers get an instance from inflate, which creates
 * the layout and hands its root to bind, or from bind directly on a view that is already inflated.
 * bind resolves every id before the constructor runs, so an instance exists only when all the
 * views were found. getRoot returns the LinearLayout at the top of the layout.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

/**
 * The type Bank transfer item binding.
 */
public final class BankTransferItemBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind fills it by casting the view it was given, so it is the
     * same object callers passed to bind or that inflate created.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Btn edit.
     */
    @NonNull
    public final ImageView btnEdit;

    /**
     * The Ll item transfer.
     */
    @NonNull
    public final LinearLayout llItemTransfer;

    /**
     * The Txt account.
     */
    @NonNull
    public final TextView txtAccount;

    /**
     * The Txt agency.
     */
    @NonNull
    public final TextView txtAgency;

    /**
     * The Txt bank.
     */
    @NonNull
    public final TextView txtBank;

    /**
     * The Txt beneficiary name.
     */
    @NonNull
    public final TextView txtBeneficiaryName;

    /**
     * The Txt document.
     */
    @NonNull
    public final TextView txtDocument;

    /**
     * The Txt upper letter name.
     */
    @NonNull
    public final TextView txtUpperLetterName;

    /**
     * The View background.
     */
    @NonNull
    public final View viewBackground;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private BankTransferItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEdit,
                                    @NonNull LinearLayout llItemTransfer, @NonNull TextView txtAccount,
                                    @NonNull TextView txtAgency, @NonNull TextView txtBank,
                                    @NonNull TextView txtBeneficiaryName, @NonNull TextView txtDocument,
                                    @NonNull TextView txtUpperLetterName, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.llItemTransfer = llItemTransfer;
        this.txtAccount = txtAccount;
        this.txtAgency = txtAgency;
        this.txtBank = txtBank;
        this.txtBeneficiaryName = txtBeneficiaryName;
        this.txtDocument = txtDocument;
        this.txtUpperLetterName = txtUpperLetterName;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root rather than doing a fresh lookup, so repeated calls give the
        // same LinearLayout.
        return rootView;
    }

    /**
     * Inflate bank transfer item binding.
     *
     * @param inflater the inflater
     * @return the bank transfer item binding
     */
    @NonNull
    public static BankTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the view is built without parent layout params and left
        // detached, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate bank transfer item binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the bank transfer item binding
     */
    @NonNull
    public static BankTransferItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true, so the
        // inflater returns the layout root itself rather than the parent; the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.lv_bank_transfer_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since this call is made on it
            // directly; the root is appended as the parent's last child.
            parent.addView(root);
        }
        // bind runs after addView, so when a view is missing the root has already been added to
        // parent before the exception is thrown.
        return bind(root);
    }

    /**
     * Bind bank transfer item binding.
     *
     * @param rootView the root view
     * @return the bank transfer item binding
     */
    @NonNull
    public static BankTransferItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in this fixed order and stop at the first null. For example, with btnEdit
        // and llItemTransfer present but txtAccount absent, id still holds R.id.txtAccount when
        // the break leaves the block, and only that id is reported.
        missingId: {
            id = R.id.btnEdit;
            // findChildViewById searches the descendants of rootView and gives null when none
            // carries the id; the result is cast to ImageView on assignment, so a view of another
            // class under this id raises ClassCastException instead of a null.
            ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.llItemTransfer;
            LinearLayout llItemTransfer = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransfer == null) {
                break missingId;
            }

            id = R.id.txtAccount;
            TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtAccount == null) {
                break missingId;
            }

            id = R.id.txtAgency;
            TextView txtAgency = ViewBindings.findChildViewById(rootView, id);
            if (txtAgency == null) {
                break missingId;
            }

            id = R.id.txtBank;
            TextView txtBank = ViewBindings.findChildViewById(rootView, id);
            if (txtBank == null) {
                break missingId;
            }

            id = R.id.txtBeneficiaryName;
            TextView txtBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
            if (txtBeneficiaryName == null) {
                break missingId;
            }

            id = R.id.txtDocument;
            TextView txtDocument = ViewBindings.findChildViewById(rootView, id);
            if (txtDocument == null) {
                break missingId;
            }

            id = R.id.txtUpperLetterName;
            TextView txtUpperLetterName = ViewBindings.findChildViewById(rootView, id);
            if (txtUpperLetterName == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // Reached only once all nine lookups have succeeded; the cast requires the layout root
            // to be a LinearLayout.
            return new BankTransferItemBinding((LinearLayout) rootView, btnEdit, llItemTransfer,
                    txtAccount, txtAgency, txtBank, txtBeneficiaryName, txtDocument, txtUpperLetterName,
                    viewBackground);
        }
        // Turns the numeric id left by the break into its "package:type/name" resource name, so
        // the exception text names the view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers are not forced to catch it
        // and a layout mismatch stops at the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
