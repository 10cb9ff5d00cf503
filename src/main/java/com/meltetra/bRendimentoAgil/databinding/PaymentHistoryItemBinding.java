/*
 * Gives typed access to one row of the rv_payment_history_item layout, with date, description and
 * value text views under a LinearLayout root. Either inflate overload builds the row and passes
 * its root to bind. bind looks up the three text views in that order and builds the holder only
 * when all exist; otherwise it throws, naming the first missing id. An instance stores only the
 * references set once in the private constructor.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class PaymentHistoryItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so a row whose root is
     * another type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView valueText;

    /**
     * Only bind calls this, after all three lookups returned non-null views.
     */
    private PaymentHistoryItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView dateText, @NonNull TextView descriptionText,
                                      @NonNull TextView valueText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentHistoryItemBinding inflate(
  @NonNull    LayoutInflater inflater) {
        // No parent means the row's layout_ attributes are not applied as layout params; list
        // adapters normally pass the parent through the other overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentHistoryItemBinding inflate(
  @NonNull    LayoutInflater inflater,  @Nullable    ViewGroup parent,
             boolean attachToParent) {
        // Passing the parent with attach false gives the row its container's layout params without
        // adding it, which a recycling adapter needs. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.rv_payment_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentHistoryItemBinding bind(
  @NonNull    View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break from any check skips the return and leaves id on the view that was not found.
        missingId: {
            id = R.id.txtDate;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // If, say, only txtValue is missing, the first two lookups succeed and id is
            // R.id.txtValue when the block exits.
            id = R.id.txtValue;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new PaymentHistoryItemBinding((LinearLayout) rootView, dateText, descriptionText,
                    valueText);
        }
        // getResourceName gives the id's package:type/entry form for the message and throws
        // Resources.NotFoundException for an id these resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
