/*
 * Holds typed references to the views of the activity_change_card_passwords layout so callers
 * reach them without repeated lookups. Both inflate overloads create the layout and pass its root
 * to bind, and a caller with an already inflated root can call bind directly. bind resolves each
 * required child in a fixed order, stops at the first one it cannot find and throws with that
 * child's resource name. Only when every lookup succeeds does it build an instance through the
 * private constructor. The included toolbar view is wrapped by ToolbarBinding.bind, and the root
 * appears both through getRoot and through rootLayoutChangeCardPassword.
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

public final class ChangeCardPasswordsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final Button btnChangeCardPassword;
    @androidx.annotation.NonNull
    public final EditText edtConfirmNewCardPassword;
    @androidx.annotation.NonNull
    public final EditText edtCurrentCardPassword;
    @androidx.annotation.NonNull
    public final EditText edtNewCardPassword;
    /**
     * Wraps the child whose id is R.id.include; the layout id differs from this field's name.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding includeCard;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayoutChangeCardPassword;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView txtCardNumber;
    @androidx.annotation.NonNull
    public final TextView txtPassword;

    /**
     * Each successful lookup leads one level deeper. On a miss, the matching else stores that
     * view's id in i, and control falls through to the single throw. Example: if the button and
     * all three EditTexts exist but R.id.include does not, i becomes R.id.include and the message
     * names that resource. txtCardNumber and txtPassword are then never looked up.
     */
    @androidx.annotation.NonNull
    public static ChangeCardPasswordsBinding bind(@androidx.annotation.NonNull View view) {
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnChangeCardPassword);
        if (button != null) {
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edtConfirmNewCardPassword);
            if (editText != null) {
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edtCurrentCardPassword);
                if (editText2 != null) {
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edtNewCardPassword);
                    if (editText3 != null) {
                        View includeView = ViewBindings.findChildViewById(view, R.id.include);
                        if (includeView != null) {
                            ToolbarBinding bind = ToolbarBinding.bind(includeView);
                            // The root itself must be a RelativeLayout; any other root type fails
                            // here with ClassCastException, not with the missing-view message.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtCardNumber);
                            if (textView != null) {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtPassword);
                                if (textView2 != null) {
                                    return new ChangeCardPasswordsBinding(relativeLayout, button, editText, editText2, editText3, bind, relativeLayout, textView, textView2);
                                }
                                i = R.id.txtPassword;
                            } else {
                                i = R.id.txtCardNumber;
                            }
                        } else {
                            i = R.id.include;
                        }
                    } else {
                        i = R.id.edtNewCardPassword;
                    }
                } else {
                    i = R.id.edtCurrentCardPassword;
                }
            } else {
                i = R.id.edtConfirmNewCardPassword;
            }
        } else {
            i = R.id.btnChangeCardPassword;
        }
        // getResourceName turns the recorded id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Arguments are positional and several share a type, so swapping two EditTexts or the two
     * RelativeLayouts still compiles but fills the wrong fields.
     */
    private ChangeCardPasswordsBinding(@androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull EditText editText, @androidx.annotation.NonNull EditText editText2, @androidx.annotation.NonNull EditText editText3, @androidx.annotation.NonNull ToolbarBinding includedToolbarBinding, @androidx.annotation.NonNull RelativeLayout relativeLayout2, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.btnChangeCardPassword = button;
        this.edtConfirmNewCardPassword = editText;
        this.edtCurrentCardPassword = editText2;
        this.edtNewCardPassword = editText3;
        this.includeCard = includedToolbarBinding;
        this.rootLayoutChangeCardPassword = relativeLayout2;
        this.txtCardNumber = textView;
        this.txtPassword = textView2;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attach, so the inflated root gets no parent-derived layout params.
     */
    @androidx.annotation.NonNull
    public static ChangeCardPasswordsBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, and a given viewGroup only supplies layout params.
     * The view is added to viewGroup afterwards only when z is true, so z true needs a non-null
     * viewGroup.
     */
    @androidx.annotation.NonNull
    public static ChangeCardPasswordsBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_change_card_passwords, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
