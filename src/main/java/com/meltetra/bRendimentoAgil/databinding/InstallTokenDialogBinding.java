/*
 * Gives typed access to the twelve views of the dialog_install_token layout: a next button, a
 * close icon, an image, containers, and several text views. inflate inflates that layout and
 * passes the root to bind. bind can also be used directly on a root that is already inflated. bind
 * looks up the twelve children one after another, in a fixed order. It builds the binding only
 * when all of them are found. Otherwise it stops at the first missing one and throws an exception
 * that names it.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

/**
 * Only bind calls the private constructor, and every field is final. Each instance therefore stays
 * tied to the one view tree it was bound from.
 */
public final class InstallTokenDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivToken;

    @NonNull
    public final LinearLayout linearRepeat1;

    /**
     * rlHeader is typed as a LinearLayout. The rl_header lookup casts to this type, so the view
     * with that id must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout rlHeader;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final LinearLayout viewOne;

    @NonNull
    public final LinearLayout viewTwo;

    private InstallTokenDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull LinearLayout container, @NonNull ImageView ivClose, @NonNull ImageView ivToken,
            @NonNull LinearLayout linearRepeat1, @NonNull LinearLayout rlHeader,
            @NonNull TextView textView, @NonNull TextView tvOne, @NonNull TextView tvThree,
            @NonNull TextView tvTwo, @NonNull LinearLayout viewOne, @NonNull LinearLayout viewTwo) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.container = container;
        this.ivClose = ivClose;
        this.ivToken = ivToken;
        this.linearRepeat1 = linearRepeat1;
        this.rlHeader = rlHeader;
        this.textView = textView;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallTokenDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params that need a parent are not applied to the root, and the
        // caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstallTokenDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the root view of dialog_install_token
        // is what gets bound. A non-null parent only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_install_token, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. parent must then be non-null, because addView
            // is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallTokenDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each step sets id and then looks it up. A null result breaks out, leaving id on the view
        // that failed.
        missingId: {
            id = R.id.btn_next;
            // The result is cast to Button on assignment. A view with this id of another class
            // throws ClassCastException rather than being reported as missing.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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
            LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            // tv_three is checked before tv_two. If both are absent, the exception names tv_three
            // and tv_two is never looked up.
            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.view_one;
            LinearLayout viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.view_two;
            LinearLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all twelve lookups succeed, so a wrong
            // root type shows up last.
            return new InstallTokenDialogBinding((LinearLayout) rootView, btnNext, container,
                    ivClose, ivToken, linearRepeat1, rlHeader, textView, tvOne, tvThree, tvTwo,
                    viewOne, viewTwo);
        }
        // This code runs only after a break. For example, if view_one is missing, id is
        // R.id.view_one, view_two is never checked, and the resource name of view_one ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
