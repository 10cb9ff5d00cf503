/*
 * Gives typed access to the activity_passwords screen: a nested ToolbarBinding for an included
 * toolbar, two images and four LinearLayouts. Either inflate overload builds the tree and passes
 * its root to bind. bind handles the toolbar include first, then looks up the remaining six views
 * in a fixed order. It builds the holder only when every lookup succeeds; otherwise it throws,
 * naming the first missing id. The toolbar's inner views are checked by ToolbarBinding.bind, not
 * here.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class PasswordsBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given view to RelativeLayout, so another root type fails
     * with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Binding for the view found under R.id.include2.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ImageView testImage;

    @NonNull
    public final ImageView tokenImage;

    @NonNull
    public final LinearLayout cardPasswordLayout;

    @NonNull
    public final LinearLayout eletronicPasswordLayout;

    @NonNull
    public final LinearLayout sendPasswordLayout;

    @NonNull
    public final LinearLayout tokenLayout;

    /**
     * Private; bind calls it only after all seven lookups succeed, so every field is non-null.
     */
    private PasswordsBinding(@NonNull RelativeLayout rootView,
                             @NonNull ToolbarBinding toolbar, @NonNull ImageView testImage,
                             @NonNull ImageView tokenImage, @NonNull LinearLayout cardPasswordLayout,
                             @NonNull LinearLayout eletronicPasswordLayout,
                             @NonNull LinearLayout sendPasswordLayout, @NonNull LinearLayout tokenLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.testImage = testImage;
        this.tokenImage = tokenImage;
        this.cardPasswordLayout = cardPasswordLayout;
        this.eletronicPasswordLayout = eletronicPasswordLayout;
        this.sendPasswordLayout = sendPasswordLayout;
        this.tokenLayout = tokenLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordsBinding inflate(
  @NonNull    LayoutInflater inflater) {
        // A null parent means no container supplies layout params for the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordsBinding inflate(
  @NonNull    LayoutInflater inflater,  @Nullable    ViewGroup parent,
             boolean attachToParent) {
        // Attaching is done by hand after inflation so the root, not the parent, is returned.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_passwords, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordsBinding bind(
  @NonNull    View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks here past the return, to the throw that names id.
        missingId: {
            // The toolbar is checked first, so a missing include2 is reported even if later views
            // are missing too.
            id = R.id.include2;
            View include2 = ViewBindings.findChildViewById(rootView, id);
            if (include2 == null) {
                break missingId;
            }
            // ToolbarBinding.bind checks the include's own children and may throw its own
            // missing-view exception.
            ToolbarBinding toolbar = ToolbarBinding.bind(include2);

            // This lookup runs only after ToolbarBinding.bind has succeeded, so a missing view
            // inside the toolbar surfaces before any of the checks below.
            id = R.id.iv_test2;
            ImageView testImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (testImage == null) {
                break missingId;
            }

            id = R.id.iv_token;
            ImageView tokenImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tokenImage == null) {
                break missingId;
            }

            id = R.id.llCardPassword;
            LinearLayout cardPasswordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardPasswordLayout == null) {
                break missingId;
            }

            id = R.id.llEletronicPassword;
            LinearLayout eletronicPasswordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (eletronicPasswordLayout == null) {
                break missingId;
            }

            id = R.id.llSendPassword;
            LinearLayout sendPasswordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sendPasswordLayout == null) {
                break missingId;
            }

            // Last of the seven checks; reaching the return means no id was left unresolved.
            id = R.id.llToken;
            LinearLayout tokenLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tokenLayout == null) {
                break missingId;
            }

            return new PasswordsBinding((RelativeLayout) rootView, toolbar, testImage, tokenImage,
                    cardPasswordLayout, eletronicPasswordLayout, sendPasswordLayout, tokenLayout);
        }
        // For example, if llSendPassword is missing, id holds R.id.llSendPassword and the message
        // carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
