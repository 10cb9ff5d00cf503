/*
 * Gives typed access to the views of the lv_card_transfer_item layout: a remove icon, an inner
 * container, three text views, and a background view. inflate inflates the layout and then calls
 * bind on the root. bind checks six child ids in a fixed order. When all of them are found, it
 * casts the root to LinearLayout and builds the binding. At the first missing id it throws an
 * exception that names that id.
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
 * bind checks only ids and view classes. Any LinearLayout root whose children match these ids and
 * types is accepted, even one from a different layout.
 */
public final class LvCardTransferItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnRemove;

    @NonNull
    public final LinearLayout llItemTransfer;

    @NonNull
    public final TextView txtBeneficiaryName;

    @NonNull
    public final TextView txtNumberSerie;

    @NonNull
    public final TextView txtUpperLetterName;

    /**
     * viewBackground is typed as a plain View, so a view of any class with this id is accepted.
     * Its lookup can fail only by being absent.
     */
    @NonNull
    public final View viewBackground;

    private LvCardTransferItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRemove,
            @NonNull LinearLayout llItemTransfer, @NonNull TextView txtBeneficiaryName,
            @NonNull TextView txtNumberSerie, @NonNull TextView txtUpperLetterName,
            @NonNull View viewBackground) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.llItemTransfer = llItemTransfer;
        this.txtBeneficiaryName = txtBeneficiaryName;
        this.txtNumberSerie = txtNumberSerie;
        this.txtUpperLetterName = txtUpperLetterName;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvCardTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the returned root has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvCardTransferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToRoot false gives the root that parent's layout params
        // without adding it. This suits a container that adds the view on its own.
        View root = inflater.inflate(R.layout.lv_card_transfer_item, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, and then parent must be non-null because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvCardTransferItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Any null lookup breaks to the code after this block. That code reads id, so id must be
        // assigned before each lookup.
        missingId: {
            id = R.id.btnRemove;
            // A view with this id that is not an ImageView throws ClassCastException here, not the
            // missing-view exception.
            ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.llItemTransfer;
            LinearLayout llItemTransfer = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransfer == null) {
                break missingId;
            }

            id = R.id.txtBeneficiaryName;
            TextView txtBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
            if (txtBeneficiaryName == null) {
                break missingId;
            }

            id = R.id.txtNumberSerie;
            TextView txtNumberSerie = ViewBindings.findChildViewById(rootView, id);
            if (txtNumberSerie == null) {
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

            // The root is cast only after every child was found, so a root that is not a
            // LinearLayout fails last.
            return new LvCardTransferItemBinding((LinearLayout) rootView, btnRemove, llItemTransfer,
                    txtBeneficiaryName, txtNumberSerie, txtUpperLetterName, viewBackground);
        }
        // For example, if btnRemove and llItemTransfer are found but txtBeneficiaryName is not, id
        // is R.id.txtBeneficiaryName. The message names that id, and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
