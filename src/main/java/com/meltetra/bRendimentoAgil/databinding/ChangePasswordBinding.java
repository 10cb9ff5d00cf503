/*
 * Binds the activity_change_passwords layout to typed fields. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves the required children in a fixed order and
 * fails fast on the first one that is absent. Only a complete set of looked-up views reaches the
 * private constructor, so each looked-up field is non-null once an instance exists. The root view
 * is stored twice: as rootView for getRoot and as rootLayoutChangePassword.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ChangePasswordBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final Button btnChangePassword;
    @androidx.annotation.NonNull
    public final EditText edtConfirmNewPassword;
    @androidx.annotation.NonNull
    public final EditText edtCurrentPassword;
    @androidx.annotation.NonNull
    public final EditText edtNewPassword;
    /**
     * Holds the ToolbarBinding built from the child with id R.id.include.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding includeCard;
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayoutChangePassword;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView txtCardNumber;

    /**
     * Example: with every view present except txtCardNumber, the nested checks pass, the root is
     * cast, and only the last lookup fails. i is then R.id.txtCardNumber when the exception is
     * built. A miss further up skips every lookup below it.
     */
    @androidx.annotation.NonNull
    public static ChangePasswordBinding bind(@androidx.annotation.NonNull View view) {
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnChangePassword);
        if (button != null) {
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edtConfirmNewPassword);
            if (editText != null) {
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edtCurrentPassword);
                if (editText2 != null) {
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edtNewPassword);
                    if (editText3 != null) {
                        // The included layout is found by the id R.id.include and handed to
                        // ToolbarBinding.bind, whose result becomes includeCard.
                        View includeView = ViewBindings.findChildViewById(view, R.id.include);
                        if (includeView != null) {
                            ToolbarBinding bind = ToolbarBinding.bind(includeView);
                            // Requires the root to be a RelativeLayout; the same reference later
                            // fills both rootView and rootLayoutChangePassword.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtCardNumber);
                            if (textView != null) {
                                return new ChangePasswordBinding(relativeLayout, button, editText, editText2, editText3, bind, relativeLayout, textView);
                            }
                            i = R.id.txtCardNumber;
                        } else {
                            i = R.id.include;
                        }
                    } else {
                        i = R.id.edtNewPassword;
                    }
                } else {
                    i = R.id.edtCurrentPassword;
                }
            } else {
                i = R.id.edtConfirmNewPassword;
            }
        } else {
            i = R.id.btnChangePassword;
        }
        // A missing view therefore surfaces here, at binding time, with its resource name, rather
        // than on later use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The three EditText parameters are positional; passing them in another order compiles but
     * attaches the wrong field to each view.
     */
    private ChangePasswordBinding(@androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull EditText editText, @androidx.annotation.NonNull EditText editText2, @androidx.annotation.NonNull EditText editText3, @androidx.annotation.NonNull ToolbarBinding includedToolbarBinding, @androidx.annotation.NonNull RelativeLayout relativeLayout2, @androidx.annotation.NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.btnChangePassword = button;
        this.edtConfirmNewPassword = editText;
        this.edtCurrentPassword = editText2;
        this.edtNewPassword = editText3;
        this.includeCard = includedToolbarBinding;
        this.rootLayoutChangePassword = relativeLayout2;
        this.txtCardNumber = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    @androidx.annotation.NonNull
    public static ChangePasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches by itself, because attachToRoot is false. When z is true, the
     * view is added to viewGroup afterwards, which needs viewGroup to be non-null.
     */
    @androidx.annotation.NonNull
    public static ChangePasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_change_passwords, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
