/*
 * Binds the fragment_pdf_ layout, whose ConstraintLayout root holds one PDFView. inflate builds
 * the layout and passes its root to bind, and bind refuses to create an instance unless the
 * PDFView child is present.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.meltetra.bRendimentoAgil.R;

public final class PdfFragmentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final PDFView pdfView;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * With one required child there is no id bookkeeping. A miss throws directly with the resource
     * name of R.id.pdfView, and a root that is not a ConstraintLayout fails the cast.
     */
    @androidx.annotation.NonNull
    public static PdfFragmentBinding bind(@androidx.annotation.NonNull View view) {
        PDFView pDFView = (PDFView) ViewBindings.findChildViewById(view, R.id.pdfView);
        if (pDFView != null) {
            return new PdfFragmentBinding((ConstraintLayout) view, pDFView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pdfView)));
    }

    private PdfFragmentBinding(@androidx.annotation.NonNull ConstraintLayout constraintLayout, @androidx.annotation.NonNull PDFView pDFView) {
        this.rootView = constraintLayout;
        this.pdfView = pDFView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static PdfFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is never attached during inflation. When z is true, it is added to viewGroup
     * afterwards, so viewGroup must then be non-null.
     */
    @androidx.annotation.NonNull
    public static PdfFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pdf_, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
