/*
 * Binds the views of the block-card screen layout to typed final fields, so callers reach each
 * child without repeated lookups. An instance comes from inflate, which builds
 * R.layout.activity_block_card and hands its root to bind, or from calling bind on a root that is
 * already inflated. bind looks up each required child in a fixed order and throws on the first one
 * that is absent, so any object it returns has every field set. The nested toolbar is wrapped in
 * its own ToolbarBinding, built from the view found under R.id.include.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityBlockCardBinding implements ViewBinding {
    /**
     * getRoot returns this field; bind passes the same RelativeLayout for both it and
     * rootLayoutBlockCard, so the two always refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnBlockCard;
    @NonNull
    public final EditText edtCurrentCardPassword;
    @NonNull
    public final EditText edtReasonBlockCard;
    @NonNull
    public final ImageView imgIconStatusCode;
    /**
     * Holds a ToolbarBinding rather than a raw View, so the toolbar's children are reached through
     * the fields of include.
     */
    @NonNull
    public final ToolbarBinding include;
    @NonNull
    public final LinearLayout llContPassword;
    @NonNull
    public final RelativeLayout rootLayoutBlockCard;
    @NonNull
    public final TextView txtCardNumber;
    @NonNull
    public final TextView txtPassword;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityBlockCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBlockCard, @NonNull EditText edtCurrentCardPassword, @NonNull EditText edtReasonBlockCard, @NonNull ImageView imgIconStatusCode, @NonNull ToolbarBinding include, @NonNull LinearLayout llContPassword, @NonNull RelativeLayout rootRelativeLayout, @NonNull TextView txtCardNumber, @NonNull TextView txtPassword) {
        this.rootView = rootView;
        this.btnBlockCard = btnBlockCard;
        this.edtCurrentCardPassword = edtCurrentCardPassword;
        this.edtReasonBlockCard = edtReasonBlockCard;
        this.imgIconStatusCode = imgIconStatusCode;
        this.include = include;
        this.llContPassword = llContPassword;
        this.rootLayoutBlockCard = rootRelativeLayout;
        this.txtCardNumber = txtCardNumber;
        this.txtPassword = txtPassword;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ActivityBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching by hand below lets parent supply layout params to the
        // root, while inflate still returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_block_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlockCardBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, so after a failed check it names the first
        // missing view.
        int i = R.id.btnBlockCard;
        // findChildViewById searches beneath rootView, not rootView itself, and returns null when
        // nothing matches.
        Button btnBlockCard = (Button) ViewBindings.findChildViewById(rootView, R.id.btnBlockCard);
        if (btnBlockCard != null) {
            i = R.id.edtCurrentCardPassword;
            EditText edtCurrentCardPassword = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtCurrentCardPassword);
            if (edtCurrentCardPassword != null) {
                i = R.id.edtReasonBlockCard;
                EditText edtReasonBlockCard = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtReasonBlockCard);
                if (edtReasonBlockCard != null) {
                    i = R.id.imgIconStatusCode;
                    ImageView imgIconStatusCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgIconStatusCode);
                    if (imgIconStatusCode != null) {
                        i = R.id.include;
                        View include = ViewBindings.findChildViewById(rootView, R.id.include);
                        if (include != null) {
                            ToolbarBinding binding = ToolbarBinding.bind(include);
                            i = R.id.llContPassword;
                            LinearLayout llContPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llContPassword);
                            if (llContPassword != null) {
                                // The root is the layout's own RelativeLayout; the cast throws
                                // ClassCastException if a root of another type is passed in.
                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                i = R.id.txtCardNumber;
                                TextView txtCardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtCardNumber);
                                if (txtCardNumber != null) {
                                    i = R.id.txtPassword;
                                    TextView txtPassword = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtPassword);
                                    if (txtPassword != null) {
                                        return new ActivityBlockCardBinding((RelativeLayout) rootView, btnBlockCard, edtCurrentCardPassword, edtReasonBlockCard, imgIconStatusCode, binding, llContPassword, relativeLayout, txtCardNumber, txtPassword);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; with txtCardNumber absent, for example, i is
        // R.id.txtCardNumber and the message ends with its resource name in
        // package:id/txtCardNumber form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
