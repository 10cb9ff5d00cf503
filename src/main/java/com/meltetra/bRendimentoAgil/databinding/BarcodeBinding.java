/*
 * Holds the views of the barcode screen layout. inflate builds the tree from
 * R.layout.activity_barcode and passes its root to bind, which finds the scanner view and the
 * toolbar. bind then returns a binding holding both or throws, naming the first view it could not
 * find.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.meltetra.bRendimentoAgil.R;

public final class BarcodeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so instances come only from bind, after both lookups have returned non-null views.
     */
    private BarcodeBinding(@NonNull RelativeLayout rootView
            , @NonNull DecoratedBarcodeView barcodeView
            , @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, so bind
        // gets the view it expects, while the parent still supplies layout parameters. A caller
        // passing attachToParent true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarcodeBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The id scnCodigoBarras fills the field barcodeView.
            id = R.id.scnCodigoBarras;
            DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root fails here
            // with a ClassCastException.
            return new BarcodeBinding((RelativeLayout) rootView
                    , barcodeView
                    , toolbar);
        }
        // getResourceName returns a full name of the form package:id/toolbar, so a missing toolbar
        // gives "Missing required view with ID: package:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
