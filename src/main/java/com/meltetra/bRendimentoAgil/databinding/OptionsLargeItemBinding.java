/*
 * Gives typed access to one row of the rv_options_large_item layout: an icon, a text and the row's
 * root LinearLayout. Either inflate overload builds the row and passes its root to bind. bind
 * looks up the icon and the text and reuses the root as itemLayout. It builds the holder only when
 * both children exist; otherwise it throws, naming the missing id.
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

public final class OptionsLargeItemBinding implements ViewBinding {

    /**
     * Returned by getRoot and identical to the public itemLayout field, because bind casts the one
     * root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Filled with the root view itself, not a child lookup.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView optionTextView;

    private OptionsLargeItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView iconImage, @NonNull LinearLayout itemLayout, @NonNull TextView optionTextView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.optionTextView = optionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsLargeItemBinding inflate(
  @NonNull    LayoutInflater inflater) {
        // Inflates without a container, so the row's layout_ attributes are ignored; inside a list
        // or recycler the three-argument form with the parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsLargeItemBinding inflate(
  @NonNull    LayoutInflater inflater,  @Nullable    ViewGroup parent,
             boolean attachToParent) {
        // Passing the parent with attach false gives the row its container's layout params without
        // adding it, which a recycling list adapter needs. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.rv_options_large_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsLargeItemBinding bind(
  @NonNull    View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.imgIconOptions;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root layout is taken by cast;
            // a root of another type throws ClassCastException.
            LinearLayout itemLayout = (LinearLayout) rootView;

            // Checked after the icon, so if both are missing, the message names imgIconOptions.
            id = R.id.txtOption;
            TextView optionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (optionTextView == null) {
                break missingId;
            }

            return new OptionsLargeItemBinding((LinearLayout) rootView, iconImage, itemLayout,
                    optionTextView);
        }
        // The id's package:type/entry name is looked up only on failure, to make the exception
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
