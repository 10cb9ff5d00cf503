/*
 * Gives typed access to the buttons and the selected-favourite views of the
 * fragment_charge_phone_step_one_new_charge layout. Either inflate overload creates the view tree
 * and hands its root to bind. bind looks up five required children in a fixed order and builds the
 * holder only when all five exist; otherwise it throws, naming the first missing id. The instance
 * stores references set once in the private constructor and keeps no other state.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ChargePhoneNewChargeBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view passed to bind, cast to FrameLayout, so a layout whose
     * root is another type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button nextStepButton;

    @NonNull
    public final Button btnOperator;

    @NonNull
    public final Button btnState;

    @NonNull
    public final LinearLayout favouriteSelectedLayout;

    @NonNull
    public final TextView favouriteSelectedText;

    private ChargePhoneNewChargeBinding(@NonNull FrameLayout rootView,
                                        @NonNull Button nextStepButton, @NonNull Button operatorButton,
                                        @NonNull Button stateButton, @NonNull LinearLayout favouriteSelectedLayout,
                                        @NonNull TextView favouriteSelectedText) {
        this.rootView = rootView;
        this.nextStepButton = nextStepButton;
        this.btnOperator = operatorButton;
        this.btnState = stateButton;
        this.favouriteSelectedLayout = favouriteSelectedLayout;
        this.favouriteSelectedText = favouriteSelectedText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargePhoneNewChargeBinding inflate(
  @NonNull    LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_ attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargePhoneNewChargeBinding inflate(
  @NonNull    LayoutInflater inflater,  @Nullable    ViewGroup parent,
             boolean attachToParent) {
        // Inflation never attaches; the optional addView afterwards keeps the return value equal
        // to the inflated root rather than the parent. attachToParent true requires a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_charge_phone_step_one_new_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargePhoneNewChargeBinding bind(
  @NonNull    View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in the order next-step button, operator, state, selected-favourite layout,
        // selected-favourite text. If, for example, btnState is absent, id still holds
        // R.id.btnState at the break, so the message names it, and the two buttons already found
        // are dropped.
        missingId: {
            id = R.id.btnNextStep;
            Button nextStepButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }

            id = R.id.btnOperator;
            Button operatorButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (operatorButton == null) {
                break missingId;
            }

            id = R.id.btnState;
            Button stateButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (stateButton == null) {
                break missingId;
            }

            id = R.id.llFavouriteSelected;
            LinearLayout favouriteSelectedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (favouriteSelectedLayout == null) {
                break missingId;
            }

            id = R.id.txtFavouriteSelected;
            TextView favouriteSelectedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (favouriteSelectedText == null) {
                break missingId;
            }

            // This line is reached only when all five lookups returned a view, so every public
            // field is non-null for the holder's lifetime.
            return new ChargePhoneNewChargeBinding((FrameLayout) rootView, nextStepButton,
                    operatorButton, stateButton, favouriteSelectedLayout, favouriteSelectedText);
        }
        // getResourceName turns the int id into its package:type/entry name for the message; it
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
