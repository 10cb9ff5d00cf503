/*
 * Gives typed access to the list and info text in the fragment_charge_phone_step_one_favorites
 * layout, so callers don't repeat view lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child in a fixed order, then either builds the
 * holder or throws an exception naming the first id it could not find. An instance holds only
 * references that the private constructor sets once.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ChargePhoneFavoritesBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; bind casts the view it is given to FrameLayout, so
     * a root of another type fails with ClassCastException before construction.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView favoritesListView;

    @NonNull
    public final TextView infoBeneficiariesText;

    private ChargePhoneFavoritesBinding(@NonNull FrameLayout rootView,
                                        @NonNull ListView favoritesListView, @NonNull TextView infoBeneficiariesText) {
        this.rootView = rootView;
        this.favoritesListView = favoritesListView;
        this.infoBeneficiariesText = infoBeneficiariesText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargePhoneFavoritesBinding inflate(
  @NonNull    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargePhoneFavoritesBinding inflate(
  @NonNull    LayoutInflater inflater,  @Nullable    ViewGroup parent,
             boolean attachToParent) {
        // The inflater always gets false and the add happens separately, so the returned root is
        // the layout's own root; a non-null parent still supplies its layout params. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_charge_phone_step_one_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargePhoneFavoritesBinding bind(
  @NonNull    View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks out of this block past the return, so control reaches the throw
        // only with id set to the first view that was missing.
        missingId: {
            id = R.id.lvFavorites;
            ListView favoritesListView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (favoritesListView == null) {
                break missingId;
            }

            id = R.id.txtInfoBeneficiaries;
            TextView infoBeneficiariesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoBeneficiariesText == null) {
                break missingId;
            }

            return new ChargePhoneFavoritesBinding((FrameLayout) rootView, favoritesListView,
                    infoBeneficiariesText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
