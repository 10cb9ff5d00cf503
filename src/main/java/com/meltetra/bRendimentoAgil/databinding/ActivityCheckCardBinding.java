/*
 * Gives typed access to the views of the activity_check_card layout: a button, two text fields,
 * and an included toolbar. inflate inflates the layout and passes the root to bind. bind checks
 * each required id in order and turns the toolbar view into a nested ToolbarBinding. If any child
 * is missing, it throws and names the first missing id.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityCheckCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCheck;

    @NonNull
    public final EditText edtCardNumberAccount;

    @NonNull
    public final EditText edtDocument;

    @NonNull
    public final RelativeLayout mainContainer;

    /**
     * Holds the ToolbarBinding built from the toolbarAttendance view, not the view itself.
     */
    @NonNull
    public final ToolbarBinding toolbarAttendance;

    private ActivityCheckCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheck,
            @NonNull EditText edtCardNumberAccount, @NonNull EditText edtDocument,
            @NonNull RelativeLayout mainContainer, @NonNull ToolbarBinding toolbarAttendance) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.edtCardNumberAccount = edtCardNumberAccount;
        this.edtDocument = edtDocument;
        this.mainContainer = mainContainer;
        this.toolbarAttendance = toolbarAttendance;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller must add the returned root to a view
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root. Attaching is
        // left to the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_check_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckCardBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The order of the checks sets which id is reported. The button is checked first, so
            // its absence hides any later missing view.
            id = R.id.btnCheck;
            Button btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.edtCardNumberAccount;
            EditText edtCardNumberAccount = ViewBindings.findChildViewById(rootView, id);
            if (edtCardNumberAccount == null) {
                break missingId;
            }

            id = R.id.edtDocument;
            EditText edtDocument = ViewBindings.findChildViewById(rootView, id);
            if (edtDocument == null) {
                break missingId;
            }

            // Casts the root itself, so mainContainer and getRoot() return the same object.
            RelativeLayout mainContainer = (RelativeLayout) rootView;

            id = R.id.toolbarAttendance;
            // This lookup is kept as a plain View so only its presence is checked here. The typed
            // wrapper is made from it on the next step.
            View toolbarAttendance = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAttendance == null) {
                break missingId;
            }
            // Runs only after the toolbar view was found. Nothing here catches exceptions from
            // ToolbarBinding.bind, so any it throws reach the caller.
            ToolbarBinding binding_toolbarAttendance = ToolbarBinding.bind(toolbarAttendance);

            return new ActivityCheckCardBinding((RelativeLayout) rootView, btnCheck,
                    edtCardNumberAccount, edtDocument, mainContainer, binding_toolbarAttendance);
        }
        // For example, if btnCheck is found but edtCardNumberAccount is not, the block breaks with
        // id set to R.id.edtCardNumberAccount. edtDocument and the toolbar are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
