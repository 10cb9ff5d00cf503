/*
 * Gives typed access to the views of the dialog_receive_virtual_card layout: a header, a close
 * button, a yes and a no button, and an image. inflate inflates the layout and passes the root to
 * bind. bind looks up six children by id in a fixed order. When every lookup succeeds, it casts
 * the root to LinearLayout and builds the binding. The first failed lookup ends the search and
 * raises an exception that names the missing id.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

/**
 * No public field aliases the root. All six views come from id lookups, so each of them can be the
 * one reported as missing.
 */
public final class DialogReceiveVirtualCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnYes;

    @NonNull
    public final ImageView ivToken;

    @NonNull
    public final LinearLayout linearRepeat1;

    @NonNull
    public final RelativeLayout rlHeader;

    private DialogReceiveVirtualCardBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnClose, @NonNull Button btnNo, @NonNull Button btnYes,
            @NonNull ImageView ivToken, @NonNull LinearLayout linearRepeat1,
            @NonNull RelativeLayout rlHeader) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivToken = ivToken;
        this.linearRepeat1 = linearRepeat1;
        this.rlHeader = rlHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReceiveVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReceiveVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only lets the root pick up layout params. The root is added to the
        // parent only through the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_receive_virtual_card, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent would fail here, so a parent is required when
            // attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReceiveVirtualCardBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // On break, execution jumps past the return to the exception code. That code reads id, so
        // id must be set before each lookup.
        missingId: {
            id = R.id.btn_close;
            // A view with this id that is not an ImageButton throws ClassCastException on
            // assignment instead of breaking out.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_no;
            Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            Button btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.iv_token;
            ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
            if (ivToken == null) {
                break missingId;
            }

            id = R.id.linearRepeat1;
            LinearLayout linearRepeat1 = ViewBindings.findChildViewById(rootView, id);
            if (linearRepeat1 == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed. A root that is not a
            // LinearLayout therefore fails only once every child was found.
            return new DialogReceiveVirtualCardBinding((LinearLayout) rootView, btnClose, btnNo,
                    btnYes, ivToken, linearRepeat1, rlHeader);
        }
        // For example, if btn_close and btn_no are present but btn_yes is missing, id is
        // R.id.btn_yes. The resource name of that id is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
