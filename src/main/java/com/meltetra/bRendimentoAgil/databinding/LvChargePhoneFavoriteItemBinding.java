/*
 * Gives typed access to the views of the lv_charge_phone_favorite_item layout: a remove icon, an
 * inner container, three text views, and a background view. A binding comes from inflate, which
 * inflates the layout and passes the root on, or from calling bind directly. bind looks up six
 * children in a fixed order and casts the root to LinearLayout only after all of them are found.
 * The first missing id stops the search and is named in the exception it throws.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

/**
 * All fields are final and set only by the private constructor, which only bind calls. A caller
 * therefore never sees a partly bound instance.
 */
public final class LvChargePhoneFavoriteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnRemove;

    @NonNull
    public final LinearLayout llItemFavorite;

    @NonNull
    public final TextView txtFavoriteName;

    @NonNull
    public final TextView txtPhoneNumber;

    @NonNull
    public final TextView txtUpperLetterName;

    /**
     * viewBackground is typed as View, so its lookup cannot fail on a class cast. The only way it
     * fails is by being absent.
     */
    @NonNull
    public final View viewBackground;

    private LvChargePhoneFavoriteItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnRemove, @NonNull LinearLayout llItemFavorite,
            @NonNull TextView txtFavoriteName, @NonNull TextView txtPhoneNumber,
            @NonNull TextView txtUpperLetterName, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.llItemFavorite = llItemFavorite;
        this.txtFavoriteName = txtFavoriteName;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtUpperLetterName = txtUpperLetterName;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LvChargePhoneFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with attachToParent false. The caller must place the
        // returned root in a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LvChargePhoneFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, whatever attachToParent says, so the value returned is
        // always the layout root. Attaching happens only through addView below.
        View root = inflater.inflate(R.layout.lv_charge_phone_favorite_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LvChargePhoneFavoriteItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Setting id before each lookup is what lets the exception code after the block report the
        // failing view.
        missingId: {
            id = R.id.btnRemove;
            // btnRemove, txtUpperLetterName and viewBackground use the same id names as in the
            // transfer item binding. bind checks only ids and view classes, so a root holding
            // matching children passes whichever layout it came from.
            ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.llItemFavorite;
            LinearLayout llItemFavorite = ViewBindings.findChildViewById(rootView, id);
            if (llItemFavorite == null) {
                break missingId;
            }

            id = R.id.txtFavoriteName;
            TextView txtFavoriteName = ViewBindings.findChildViewById(rootView, id);
            if (txtFavoriteName == null) {
                break missingId;
            }

            id = R.id.txtPhoneNumber;
            TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneNumber == null) {
                break missingId;
            }

            id = R.id.txtUpperLetterName;
            TextView txtUpperLetterName = ViewBindings.findChildViewById(rootView, id);
            if (txtUpperLetterName == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed, so a root that is not a
            // LinearLayout fails after the children are checked.
            return new LvChargePhoneFavoriteItemBinding((LinearLayout) rootView, btnRemove,
                    llItemFavorite, txtFavoriteName, txtPhoneNumber, txtUpperLetterName,
                    viewBackground);
        }
        // For example, if txtFavoriteName is present but txtPhoneNumber is missing, id is
        // R.id.txtPhoneNumber and the exception message names it. txtUpperLetterName and
        // viewBackground are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
