/*
 * Gives typed access to the activity_manage_bank_beneficiary screen: its buttons, radio buttons,
 * edit texts, label, two inner layouts, the root layout and a nested ToolbarBinding for an
 * included toolbar. Either inflate overload builds the tree and passes its root to bind. bind
 * makes fourteen child lookups in a fixed order and reuses the root itself as rootLayout. It
 * leaves the toolbar's inner views to ToolbarBinding.bind. Any missing child stops the process
 * with an exception naming it. No instance exists unless every reference was found, and all of
 * them are set once.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ManageBankBeneficiaryBinding implements ViewBinding {

    /**
     * This is the same object as the public rootLayout field; bind casts the one root view for
     * both, so getRoot() == rootLayout always holds.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bankCodeButton;

    @NonNull
    public final RadioButton checkCompanyButton;

    @NonNull
    public final RadioButton checkPersonalButton;

    @NonNull
    public final Button excludeBeneficiaryButton;

    @NonNull
    public final Button includeBeneficiaryButton;

    @NonNull
    public final Button saveBeneficiaryButton;

    @NonNull
    public final EditText accountEditText;

    @NonNull
    public final EditText agencyEditText;

    @NonNull
    public final EditText edtBeneficiaryDocument;

    @NonNull
    public final EditText beneficiaryNameEditText;

    @NonNull
    public final TextView documentLabel;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final LinearLayout includeLayout;

    /**
     * Not looked up: bind fills it with the root view itself, because the child lookup only
     * searches below the root.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Wraps the view found under R.id.toolbarAttendance; the toolbar's own child views are
     * resolved and checked by ToolbarBinding.bind, not by this class.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind, which passes an argument here only after its
     * lookup returned non-null.
     */
    private ManageBankBeneficiaryBinding(@NonNull RelativeLayout rootView,
                                         @NonNull Button bankCodeButton, @NonNull RadioButton checkCompanyButton,
                                         @NonNull RadioButton checkPersonalButton, @NonNull Button excludeBeneficiaryButton,
                                         @NonNull Button includeBeneficiaryButton, @NonNull Button saveBeneficiaryButton,
                                         @NonNull EditText accountEditText, @NonNull EditText agencyEditText,
                                         @NonNull EditText beneficiaryDocumentEditText,
                                         @NonNull EditText beneficiaryNameEditText, @NonNull TextView documentLabel,
                                         @NonNull LinearLayout editLayout, @NonNull LinearLayout includeLayout,
                                         @NonNull RelativeLayout rootLayout,
                                         @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bankCodeButton = bankCodeButton;
        this.checkCompanyButton = checkCompanyButton;
        this.checkPersonalButton = checkPersonalButton;
        this.excludeBeneficiaryButton = excludeBeneficiaryButton;
        this.includeBeneficiaryButton = includeBeneficiaryButton;
        this.saveBeneficiaryButton = saveBeneficiaryButton;
        this.accountEditText = accountEditText;
        this.agencyEditText = agencyEditText;
        this.edtBeneficiaryDocument = beneficiaryDocumentEditText;
        this.beneficiaryNameEditText = beneficiaryNameEditText;
        this.documentLabel = documentLabel;
        this.editLayout = editLayout;
        this.includeLayout = includeLayout;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageBankBeneficiaryBinding inflate(
  @NonNull    LayoutInflater inflater) {
        // Inflates without a container, so the root's layout_ attributes are not turned into
        // layout params; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageBankBeneficiaryBinding inflate(
  @NonNull    LayoutInflater inflater,  @Nullable    ViewGroup parent,
             boolean attachToParent) {
        // attachToParent is never passed to the inflater; the separate addView keeps the returned
        // root equal to the layout's root. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_manage_bank_beneficiary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageBankBeneficiaryBinding bind(
  @NonNull    View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each break jumps past the return to the throw below, with id left on the view that was
        // just not found.
        missingId: {
            id = R.id.btnBankCode;
            Button bankCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bankCodeButton == null) {
                break missingId;
            }

            id = R.id.btnCheckCompany;
            RadioButton checkCompanyButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (checkCompanyButton == null) {
                break missingId;
            }

            id = R.id.btnCheckPersonal;
            RadioButton checkPersonalButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (checkPersonalButton == null) {
                break missingId;
            }

            id = R.id.btnExcludeBeneficiary;
            Button excludeBeneficiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (excludeBeneficiaryButton == null) {
                break missingId;
            }

            id = R.id.btnIncludeBeneficiary;
            Button includeBeneficiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (includeBeneficiaryButton == null) {
                break missingId;
            }

            id = R.id.btnSaveBeneficiary;
            Button saveBeneficiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveBeneficiaryButton == null) {
                break missingId;
            }

            id = R.id.edtAccount;
            EditText accountEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (accountEditText == null) {
                break missingId;
            }

            id = R.id.edtAgency;
            EditText agencyEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (agencyEditText == null) {
                break missingId;
            }

            id = R.id.edtBeneficiaryDocument;
            EditText beneficiaryDocumentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryDocumentEditText == null) {
                break missingId;
            }

            id = R.id.edtBeneficiaryName;
            EditText beneficiaryNameEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryNameEditText == null) {
                break missingId;
            }

            id = R.id.lblDocument;
            TextView documentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (documentLabel == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayout editLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.llInclude;
            LinearLayout includeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (includeLayout == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // so the root layout comes from a cast instead of a lookup; a root of another type
            // throws ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The include is fetched as a plain View and checked last, so a missing toolbar is
            // reported only when all thirteen views above were present.
            id = R.id.toolbarAttendance;
            View toolbarAttendance = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAttendance == null) {
                break missingId;
            }
            // A missing view inside the toolbar makes ToolbarBinding.bind throw its own exception,
            // which passes straight out of this method instead of reaching the throw below.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarAttendance);

            // The rootView is cast a second time for the private field; it is the same instance
            // already held in rootLayout.
            return new ManageBankBeneficiaryBinding((RelativeLayout) rootView, bankCodeButton,
                    checkCompanyButton, checkPersonalButton, excludeBeneficiaryButton,
                    includeBeneficiaryButton, saveBeneficiaryButton, accountEditText, agencyEditText,
                    beneficiaryDocumentEditText, beneficiaryNameEditText, documentLabel, editLayout,
                    includeLayout, rootLayout, toolbar);
        }
        // For example, if edtAgency were absent, the first seven lookups succeed, id holds
        // R.id.edtAgency at the break, and this resolves that id's package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
