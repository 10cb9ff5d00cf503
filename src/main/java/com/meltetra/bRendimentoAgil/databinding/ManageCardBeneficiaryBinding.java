/*
 * Gives typed access to the activity_manage_card_beneficiary screen: one button, three edit texts,
 * an inner layout, the root layout and a nested ToolbarBinding. Either inflate overload creates
 * the tree and passes its root to bind. bind looks up six children in a fixed order, uses the root
 * itself as rootLayoutCardBeneficiary, and delegates the toolbar's inner views to
 * ToolbarBinding.bind. It builds the holder only when all of them exist; otherwise it throws,
 * naming the first missing id.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ManageCardBeneficiaryBinding implements ViewBinding {

    /**
     * Private, but the same object as the public rootLayoutCardBeneficiary, since bind casts the
     * single root view for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button includeBeneficiaryButton;

    @NonNull
    public final EditText edtBeneficiaryDocument;

    @NonNull
    public final EditText beneficiaryNameEditText;

    @NonNull
    public final EditText proxyBeneficiaryEditText;

    @NonNull
    public final LinearLayout includeLayout;

    /**
     * Filled with the root itself rather than a looked-up child, so it equals getRoot().
     */
    @NonNull
    public final RelativeLayout rootLayoutCardBeneficiary;

    /**
     * Holds the binding for the view with id toolbarAttendance; that binding checks the toolbar's
     * own children.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Only bind calls this, and only after every lookup has returned non-null.
     */
    private ManageCardBeneficiaryBinding(@NonNull RelativeLayout rootView,
                                         @NonNull Button includeBeneficiaryButton,
                                         @NonNull EditText beneficiaryDocumentEditText,
                                         @NonNull EditText beneficiaryNameEditText,
                                         @NonNull EditText proxyBeneficiaryEditText,
                                         @NonNull LinearLayout includeLayout,
                                         @NonNull RelativeLayout rootLayout,
                                         @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.includeBeneficiaryButton = includeBeneficiaryButton;
        this.edtBeneficiaryDocument = beneficiaryDocumentEditText;
        this.beneficiaryNameEditText = beneficiaryNameEditText;
        this.proxyBeneficiaryEditText = proxyBeneficiaryEditText;
        this.includeLayout = includeLayout;
        this.rootLayoutCardBeneficiary = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManageCardBeneficiaryBinding inflate(
  @NonNull    LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no layout params until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManageCardBeneficiaryBinding inflate(
  @NonNull    LayoutInflater inflater,  @Nullable    ViewGroup parent,
             boolean attachToParent) {
        // The inflater never attaches the view itself; the manual addView keeps the return value
        // the inflated root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_manage_card_beneficiary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManageCardBeneficiaryBinding bind(
  @NonNull    View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any failed check breaks here to the throw below; the order of lookups decides which id
        // is reported when several are missing.
        missingId: {
            id = R.id.btnIncludeBeneficiary;
            Button includeBeneficiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (includeBeneficiaryButton == null) {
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

            id = R.id.edtProxyBeneficiary;
            EditText proxyBeneficiaryEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (proxyBeneficiaryEditText == null) {
                break missingId;
            }

            id = R.id.llInclude;
            LinearLayout includeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (includeLayout == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById searches only below the
            // given view; a non-RelativeLayout root throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // Checked last, so a missing toolbar is reported only when the five views above were
            // all found.
            id = R.id.toolbarAttendance;
            View toolbarAttendance = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAttendance == null) {
                break missingId;
            }
            // A view missing inside the toolbar is reported by ToolbarBinding.bind's own
            // exception, not by this method's throw.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarAttendance);

            return new ManageCardBeneficiaryBinding((RelativeLayout) rootView,
                    includeBeneficiaryButton, beneficiaryDocumentEditText, beneficiaryNameEditText,
                    proxyBeneficiaryEditText, includeLayout, rootLayout, toolbar);
        }
        // If, say, edtProxyBeneficiary is absent, id holds R.id.edtProxyBeneficiary and the
        // message carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
