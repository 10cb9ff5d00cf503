package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

/**
 * The type Charge phone history detail binding.
 */
public final class ChargePhoneHistoryDetailBinding implements ViewBinding {
    /**
     * The detail layout's root must be a RelativeLayout, since bind casts to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Include toolbar.
     */
    @NonNull
    public final ToolbarBinding includeToolbar;

    /**
     * The Txt date charge.
     */
    @NonNull
    public final TextView txtDateCharge;

    /**
     * The Txt operation code charge.
     */
    @NonNull
    public final TextView txtOperationCodeCharge;

    /**
     * The Txt operator charge.
     */
    @NonNull
    public final TextView txtOperatorCharge;

    /**
     * The Txt phone charge.
     */
    @NonNull
    public final TextView txtPhoneCharge;

    /**
     * The Txt value charge.
     */
    @NonNull
    public final TextView txtValueCharge;

    private ChargePhoneHistoryDetailBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ToolbarBinding includeToolbar, @NonNull TextView txtDateCharge,
                                            @NonNull TextView txtOperationCodeCharge, @NonNull TextView txtOperatorCharge,
                                            @NonNull TextView txtPhoneCharge, @NonNull TextView txtValueCharge) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        this.txtDateCharge = txtDateCharge;
        this.txtOperationCodeCharge = txtOperationCodeCharge;
        this.txtOperatorCharge = txtOperatorCharge;
        this.txtPhoneCharge = txtPhoneCharge;
        this.txtValueCharge = txtValueCharge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate charge phone history detail binding.
     *
     * @param inflater the inflater
     * @return the charge phone history detail binding
     */
    @NonNull
    public static ChargePhoneHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate charge phone history detail binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the charge phone history detail binding
     */
    @NonNull
    public static ChargePhoneHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's top view rather than the parent.
        View root = inflater.inflate(R.layout.activity_charge_phone_history_detail, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind charge phone history detail binding.
     *
     * @param rootView the root view
     * @return the charge phone history detail binding
     */
    @NonNull
    public static ChargePhoneHistoryDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The include is checked first, so a broken toolbar reports before any of the text views.
        missingId: {
            // Looked up by the include tag's id; the result is bound as a ToolbarBinding.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // This nested bind can throw its own missing-view error, naming a toolbar child rather
            // than an id from this layout.
            ToolbarBinding binding_include = ToolbarBinding.bind(include);

            id = R.id.txtDateCharge;
            TextView txtDateCharge = ViewBindings.findChildViewById(rootView, id);
            if (txtDateCharge == null) {
                break missingId;
            }

            id = R.id.txtOperationCodeCharge;
            TextView txtOperationCodeCharge = ViewBindings.findChildViewById(rootView, id);
            if (txtOperationCodeCharge == null) {
                break missingId;
            }

            id = R.id.txtOperatorCharge;
            TextView txtOperatorCharge = ViewBindings.findChildViewById(rootView, id);
            if (txtOperatorCharge == null) {
                break missingId;
            }

            id = R.id.txtPhoneCharge;
            TextView txtPhoneCharge = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneCharge == null) {
                break missingId;
            }

            id = R.id.txtValueCharge;
            TextView txtValueCharge = ViewBindings.findChildViewById(rootView, id);
            if (txtValueCharge == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a wrong root type throws
            // ClassCastException, not the missing-view error.
            return new ChargePhoneHistoryDetailBinding((RelativeLayout) rootView, binding_include,
                    txtDateCharge, txtOperationCodeCharge, txtOperatorCharge, txtPhoneCharge,
                    txtValueCharge);
        }
        // Maps the first missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
