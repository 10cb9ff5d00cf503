package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

/**
 * The type Toolbar binding.
 */
public final class ToolbarBinding implements ViewBinding {
    /**
     * The include_toolbar root must be a RelativeLayout, since bind casts the passed view to that
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Linear repeat 1.
     */
    @NonNull
    public final LinearLayout linearRepeat1;

    /**
     * The Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearRepeat1,
                           @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.linearRepeat1 = linearRepeat1;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate toolbar binding.
     *
     * @param inflater the inflater
     * @return the toolbar binding
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate toolbar binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the toolbar binding
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is used only for layout parameters here; attachment happens separately below.
        View root = inflater.inflate(R.layout.include_toolbar, parent, false);
        // A true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind toolbar binding.
     *
     * @param rootView the root view
     * @return the toolbar binding
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // id tracks the view being sought, so the exception names the first absent one;
        // linearRepeat1 is checked before toolbar.
        missingId: {
            id = R.id.linearRepeat1;
            LinearLayout linearRepeat1 = ViewBindings.findChildViewById(rootView, id);
            if (linearRepeat1 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast happens only after both children are found, so a wrong root type surfaces
            // as ClassCastException, not the missing-view error.
            return new ToolbarBinding((RelativeLayout) rootView, linearRepeat1, toolbar);
        }
        // getResourceName resolves the id through the view's resources to a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
