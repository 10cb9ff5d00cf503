/*
 * Binds the activity_send_receipt layout to typed fields: two buttons, an EditText, an included
 * toolbar, a LinearLayout and a ListView under a RelativeLayout root. inflate produces the layout
 * and passes its root to bind. bind checks each required child in turn and throws, naming the
 * first absent one, before any instance exists. The toolbar child is looked up by R.id.include and
 * converted with ToolbarBinding.bind before the remaining lookups continue.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class SendReceiptBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final Button btnAddEmail;
    @androidx.annotation.NonNull
    public final Button btnSendReceipt;
    @androidx.annotation.NonNull
    public final EditText edtEmailSendReceipt;
    /**
     * Holds the ToolbarBinding built from the child with id R.id.include.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding includeHeader;
    @androidx.annotation.NonNull
    public final LinearLayout llListView;
    @androidx.annotation.NonNull
    public final ListView lvEmailsToSend;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Example: with both buttons and the EditText present but no R.id.include child, i becomes
     * R.id.include. The LinearLayout and ListView are never searched. Because ToolbarBinding.bind
     * runs before the last two lookups, it is called even when llListView or lvEmailsToSend turns
     * out to be missing.
     */
    @androidx.annotation.NonNull
    public static SendReceiptBinding bind(@androidx.annotation.NonNull View view) {
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnAddEmail);
        if (button != null) {
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnSendReceipt);
            if (button2 != null) {
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edtEmailSendReceipt);
                if (editText != null) {
                    View includeView = ViewBindings.findChildViewById(view, R.id.include);
                    if (includeView != null) {
                        ToolbarBinding bind = ToolbarBinding.bind(includeView);
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llListView);
                        if (linearLayout != null) {
                            ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.lvEmailsToSend);
                            if (listView != null) {
                                // The root is cast only at this point, so a non-RelativeLayout
                                // root surfaces as ClassCastException after all children were
                                // found.
                                return new SendReceiptBinding((RelativeLayout) view, button, button2, editText, bind, linearLayout, listView);
                            }
                            i = R.id.lvEmailsToSend;
                        } else {
                            i = R.id.llListView;
                        }
                    } else {
                        i = R.id.include;
                    }
                } else {
                    i = R.id.edtEmailSendReceipt;
                }
            } else {
                i = R.id.btnSendReceipt;
            }
        } else {
            i = R.id.btnAddEmail;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * btnAddEmail and btnSendReceipt are both Buttons passed by position; their order here must
     * match bind's call.
     */
    private SendReceiptBinding(@androidx.annotation.NonNull RelativeLayout relativeLayout, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull Button button2, @androidx.annotation.NonNull EditText editText, @androidx.annotation.NonNull ToolbarBinding includedToolbarBinding, @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull ListView listView) {
        this.rootView = relativeLayout;
        this.btnAddEmail = button;
        this.btnSendReceipt = button2;
        this.edtEmailSendReceipt = editText;
        this.includeHeader = includedToolbarBinding;
        this.llListView = linearLayout;
        this.lvEmailsToSend = listView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static SendReceiptBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false. Attaching is done by the explicit addView only when z is true,
     * which needs a non-null viewGroup.
     */
    @androidx.annotation.NonNull
    public static SendReceiptBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_send_receipt, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
