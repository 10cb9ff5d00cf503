/*
 * Binds the card transfer screen's RelativeLayout-rooted layout to typed fields: a transfer
 * Button, four EditText inputs, two TextViews, a LinearLayout, the root again as
 * rootLayoutCardTransfer, and a nested ToolbarBinding for the included toolbar. inflate creates
 * the layout and hands it to bind. bind resolves every id in a fixed order, passes the include to
 * ToolbarBinding.bind, and calls the private constructor only after all lookups succeed. A missing
 * id here ends in one NullPointerException naming that id, so a returned instance has no null
 * fields.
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

/**
 * The type Transfer card operation binding.
 */
public final class TransferCardOperationBinding implements ViewBinding {
    /**
     * Same object as rootLayoutCardTransfer; getRoot returns this one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Btn transfer.
     */
    @NonNull
    public final Button btnTransfer;

    /**
     * The Edt amount.
     */
    @NonNull
    public final EditText edtAmount;

    /**
     * The Edt card password.
     */
    @NonNull
    public final EditText edtCardPassword;

    /**
     * The Edt tax.
     */
    @NonNull
    public final EditText edtTax;

    /**
     * The Edt value transfer.
     */
    @NonNull
    public final EditText edtValueTransfer;

    /**
     * The Include toolbar.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;

    /**
     * The Ll tax card.
     */
    @NonNull
    public final LinearLayout llTaxCard;

    /**
     * The Root layout.
     */
    @NonNull
    public final RelativeLayout rootLayoutCardTransfer;

    /**
     * The Txt card number.
     */
    @NonNull
    public final TextView txtCardNumber;

    /**
     * The Txt number serie.
     */
    @NonNull
    public final TextView txtNumberSerie;

    /**
     * rootView and rootLayout always arrive as the same RelativeLayout from bind, the only caller.
     */
    private TransferCardOperationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTransfer,
                                         @NonNull EditText edtAmount, @NonNull EditText edtCardPassword, @NonNull EditText edtTax,
                                         @NonNull EditText edtValueTransfer, @NonNull ToolbarBinding includeToolbar,
                                         @NonNull LinearLayout llTaxCard, @NonNull RelativeLayout rootLayout,
                                         @NonNull TextView txtCardNumber, @NonNull TextView txtNumberSerie) {
        this.rootView = rootView;
        this.btnTransfer = btnTransfer;
        this.edtAmount = edtAmount;
        this.edtCardPassword = edtCardPassword;
        this.edtTax = edtTax;
        this.edtValueTransfer = edtValueTransfer;
        this.includeToolbar = includeToolbar;
        this.llTaxCard = llTaxCard;
        this.rootLayoutCardTransfer = rootLayout;
        this.txtCardNumber = txtCardNumber;
        this.txtNumberSerie = txtNumberSerie;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate transfer card operation binding.
     *
     * @param inflater the inflater
     * @return the transfer card operation binding
     */
    @NonNull
    public static TransferCardOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give no parent layout params and leave the root detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate transfer card operation binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the transfer card operation binding
     */
    @NonNull
    public static TransferCardOperationBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the RelativeLayout root itself; the parent, if given,
        // still supplies layout params.
        View root = inflater.inflate(R.layout.activity_transfer_card_operation, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, before any binding takes place.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    /**
     * Bind transfer card operation binding.
     *
     * @param rootView the root view
     * @return the transfer card operation binding
     */
    @NonNull
    public static TransferCardOperationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // For example, with btnTransfer and edtAmount found but edtCardPassword missing, id is
        // R.id.edtCardPassword at the break, and the later fields are never looked up.
        missingId: {
            id = R.id.btnTransfer;
            Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnTransfer == null) {
                break missingId;
            }

            id = R.id.edtAmount;
            EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.edtCardPassword;
            EditText edtCardPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtCardPassword == null) {
                break missingId;
            }

            id = R.id.edtTax;
            EditText edtTax = ViewBindings.findChildViewById(rootView, id);
            if (edtTax == null) {
                break missingId;
            }

            id = R.id.edtValueTransfer;
            EditText edtValueTransfer = ViewBindings.findChildViewById(rootView, id);
            if (edtValueTransfer == null) {
                break missingId;
            }

            id = R.id.include;
            // The include is found by the id R.id.include, not by a toolbar id, and is typed only
            // as View until it is wrapped.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // ToolbarBinding.bind needs linearRepeat1 and toolbar inside this view and casts it to
            // RelativeLayout. If either is missing, it throws its own NullPointerException naming
            // that inner id, so this method's message is never built for it.
            ToolbarBinding includeToolbar = ToolbarBinding.bind(include);

            id = R.id.llTaxCard;
            LinearLayout llTaxCard = ViewBindings.findChildViewById(rootView, id);
            if (llTaxCard == null) {
                break missingId;
            }

            // The cast happens partway through the sequence, so a root that is not a
            // RelativeLayout raises ClassCastException before txtCardNumber and txtNumberSerie are
            // checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.txtCardNumber;
            TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtCardNumber == null) {
                break missingId;
            }

            id = R.id.txtNumberSerie;
            TextView txtNumberSerie = ViewBindings.findChildViewById(rootView, id);
            if (txtNumberSerie == null) {
                break missingId;
            }

            // rootView and rootLayout pass the same object; the constructor stores one in rootView
            // and the other in rootLayoutCardTransfer.
            return new TransferCardOperationBinding((RelativeLayout) rootView, btnTransfer, edtAmount,
                    edtCardPassword, edtTax, edtValueTransfer, includeToolbar, llTaxCard, rootLayout,
                    txtCardNumber, txtNumberSerie);
        }
        // Converts the id left by the break into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try/catch, and a mismatch between layout
        // and fields surfaces at the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
