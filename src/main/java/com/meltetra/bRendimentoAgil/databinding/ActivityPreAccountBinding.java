/*
 * Binds the views of the pre-account form layout to typed final fields: one button, 27 EditTexts,
 * two LinearLayouts, six Spinners, the root RelativeLayout and a nested ToolbarBinding. Control
 * enters through inflate, which builds R.layout.activity_pre_account and passes its root to bind,
 * or through bind directly on a root that already exists. bind runs 37 lookups in a fixed chain,
 * each nested inside the last, and reaches the private constructor only if all succeed. The first
 * lookup that returns null ends the chain with an exception naming that id. No field is ever
 * reassigned, and nothing here reads or writes the text or selections of the views it binds.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityPreAccountBinding implements ViewBinding {
    /**
     * getRoot returns this field; it is the same object as rootRelativeLayout, because bind
     * derives both from one root view.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnConfirmFormAccount;
    /**
     * bind fills this field from the id R.id.edtAddessNumberAccount, spelled as the field is, so
     * renaming either the field or the layout id means editing the lookup in bind too.
     */
    @NonNull
    public final EditText edtAddessNumberAccount;
    @NonNull
    public final EditText edtAddressAccount;
    @NonNull
    public final EditText edtBirthAccount;
    @NonNull
    public final EditText edtCellPhoneAccount;
    @NonNull
    public final EditText edtCityAccount;
    @NonNull
    public final EditText edtComplementAccount;
    @NonNull
    public final EditText edtDocumentAccount;
    @NonNull
    public final EditText edtEmailAccount;
    @NonNull
    public final EditText edtFatherNameAccount;
    @NonNull
    public final EditText edtFiscalNumberAccount;
    @NonNull
    public final EditText edtMotherNameAccount;
    @NonNull
    public final EditText edtNameAccount;
    @NonNull
    public final EditText edtNaturalityAccount;
    @NonNull
    public final EditText edtNeighborhoodAccount;
    @NonNull
    public final EditText edtOrgaoRGAccount;
    @NonNull
    public final EditText edtPasswordAccount;
    @NonNull
    public final EditText edtPhoneHomeAccount;
    @NonNull
    public final EditText edtPhoneWorkAccount;
    @NonNull
    public final EditText edtRGAccount;
    @NonNull
    public final EditText edtRGDateAccount;
    @NonNull
    public final EditText edtSurnameAccount;
    @NonNull
    public final EditText edtWorkAddressAccount;
    @NonNull
    public final EditText edtWorkCityAccount;
    @NonNull
    public final EditText edtWorkComplementAccount;
    @NonNull
    public final EditText edtWorkStateAccount;
    @NonNull
    public final EditText edtWorkZipCodeAccount;
    @NonNull
    public final EditText edtZipCodeAccount;
    /**
     * Container views are required as strictly as the input fields: if either LinearLayout id is
     * absent, bind throws instead of returning a partial binding.
     */
    @NonNull
    public final LinearLayout linearPreAccount;
    @NonNull
    public final LinearLayout llFormPreAccount;
    /**
     * Public twin of rootView: bind passes the same cast root for both, so code may use either
     * without any difference.
     */
    @NonNull
    public final RelativeLayout rootRelativeLayout;
    /**
     * bind only finds the six Spinner fields and hands them over as they are; it sets no adapter
     * and no selection, so any setup of the choices falls to the caller.
     */
    @NonNull
    public final Spinner spCountryAccount;
    @NonNull
    public final Spinner spJobAccount;
    @NonNull
    public final Spinner spNationalityAccount;
    @NonNull
    public final Spinner spStateAccount;
    @NonNull
    public final Spinner spUserIdentificationAccount;
    @NonNull
    public final Spinner spWorkCountryAccount;
    /**
     * Built from the view found under R.id.toolbarAttendance, not under an id named after this
     * field, so a search of the layout for the field name will not find the toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * Private, so instances exist only through bind, which calls it after every lookup has
     * succeeded. Because 27 parameters share the EditText type, swapping two arguments would still
     * compile and silently bind the wrong fields, so the argument order in bind must track this
     * parameter order exactly.
     */
    private ActivityPreAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirmFormAccount, @NonNull EditText edtAddessNumberAccount, @NonNull EditText edtAddressAccount, @NonNull EditText edtBirthAccount, @NonNull EditText edtCellPhoneAccount, @NonNull EditText edtCityAccount, @NonNull EditText edtComplementAccount, @NonNull EditText edtDocumentAccount, @NonNull EditText edtEmailAccount, @NonNull EditText edtFatherNameAccount, @NonNull EditText edtFiscalNumberAccount, @NonNull EditText edtMotherNameAccount, @NonNull EditText edtNameAccount, @NonNull EditText edtNaturalityAccount, @NonNull EditText edtNeighborhoodAccount, @NonNull EditText edtOrgaoRGAccount, @NonNull EditText edtPasswordAccount, @NonNull EditText edtPhoneHomeAccount, @NonNull EditText edtPhoneWorkAccount, @NonNull EditText edtRGAccount, @NonNull EditText edtRGDateAccount, @NonNull EditText edtSurnameAccount, @NonNull EditText edtWorkAddressAccount, @NonNull EditText edtWorkCityAccount, @NonNull EditText edtWorkComplementAccount, @NonNull EditText edtWorkStateAccount, @NonNull EditText edtWorkZipCodeAccount, @NonNull EditText edtZipCodeAccount, @NonNull LinearLayout linearPreAccount, @NonNull LinearLayout llFormPreAccount, @NonNull RelativeLayout rootRelativeLayout, @NonNull Spinner spCountryAccount, @NonNull Spinner spJobAccount, @NonNull Spinner spNationalityAccount, @NonNull Spinner spStateAccount, @NonNull Spinner spUserIdentificationAccount, @NonNull Spinner spWorkCountryAccount, @NonNull ToolbarBinding toolbarBinding) {
        // Only assignments follow; the constructor neither touches nor configures any view, so
        // building the binding has no effect on the screen.
        this.rootView = rootView;
        this.btnConfirmFormAccount = btnConfirmFormAccount;
        this.edtAddessNumberAccount = edtAddessNumberAccount;
        this.edtAddressAccount = edtAddressAccount;
        this.edtBirthAccount = edtBirthAccount;
        this.edtCellPhoneAccount = edtCellPhoneAccount;
        this.edtCityAccount = edtCityAccount;
        this.edtComplementAccount = edtComplementAccount;
        this.edtDocumentAccount = edtDocumentAccount;
        this.edtEmailAccount = edtEmailAccount;
        this.edtFatherNameAccount = edtFatherNameAccount;
        this.edtFiscalNumberAccount = edtFiscalNumberAccount;
        this.edtMotherNameAccount = edtMotherNameAccount;
        this.edtNameAccount = edtNameAccount;
        this.edtNaturalityAccount = edtNaturalityAccount;
        this.edtNeighborhoodAccount = edtNeighborhoodAccount;
        this.edtOrgaoRGAccount = edtOrgaoRGAccount;
        this.edtPasswordAccount = edtPasswordAccount;
        this.edtPhoneHomeAccount = edtPhoneHomeAccount;
        this.edtPhoneWorkAccount = edtPhoneWorkAccount;
        this.edtRGAccount = edtRGAccount;
        this.edtRGDateAccount = edtRGDateAccount;
        this.edtSurnameAccount = edtSurnameAccount;
        this.edtWorkAddressAccount = edtWorkAddressAccount;
        this.edtWorkCityAccount = edtWorkCityAccount;
        this.edtWorkComplementAccount = edtWorkComplementAccount;
        this.edtWorkStateAccount = edtWorkStateAccount;
        this.edtWorkZipCodeAccount = edtWorkZipCodeAccount;
        this.edtZipCodeAccount = edtZipCodeAccount;
        this.linearPreAccount = linearPreAccount;
        this.llFormPreAccount = llFormPreAccount;
        this.rootRelativeLayout = rootRelativeLayout;
        this.spCountryAccount = spCountryAccount;
        this.spJobAccount = spJobAccount;
        this.spNationalityAccount = spNationalityAccount;
        this.spStateAccount = spStateAccount;
        this.spUserIdentificationAccount = spUserIdentificationAccount;
        this.spWorkCountryAccount = spWorkCountryAccount;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Returns RelativeLayout, narrower than the View declared by ViewBinding.getRoot, so callers
     * can use RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root has no container layout params until the caller adds it to a view
     * group.
     */
    @NonNull
    public static ActivityPreAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand below lets parent supply layout
        // params while inflate still returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_pre_account, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // The views come from the freshly inflated root, so every lookup rule in bind applies to
        // inflate as well.
        return bind(root);
    }

    @NonNull
    public static ActivityPreAccountBinding bind(@NonNull View rootView) {
        // i is updated just before each lookup, so when a check fails it still holds the id that
        // was not found and the final throw can name it.
        int i = R.id.btnConfirmFormAccount;
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when no view has the id.
        Button btnConfirmFormAccount = (Button) ViewBindings.findChildViewById(rootView, R.id.btnConfirmFormAccount);
        // Each check nests inside the previous one, so any single null skips every later lookup
        // and falls straight through to the throw at the end of the method.
        if (btnConfirmFormAccount != null) {
            i = R.id.edtAddessNumberAccount;
            // The casts follow the expected type for each id; if a layout gave this id to a view
            // of another type, the result would be a ClassCastException, not the missing-view
            // exception.
            EditText edtAddessNumberAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtAddessNumberAccount);
            if (edtAddessNumberAccount != null) {
                i = R.id.edtAddressAccount;
                EditText edtAddressAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtAddressAccount);
                if (edtAddressAccount != null) {
                    i = R.id.edtBirthAccount;
                    EditText edtBirthAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtBirthAccount);
                    if (edtBirthAccount != null) {
                        i = R.id.edtCellPhoneAccount;
                        EditText edtCellPhoneAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtCellPhoneAccount);
                        if (edtCellPhoneAccount != null) {
                            i = R.id.edtCityAccount;
                            EditText edtCityAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtCityAccount);
                            if (edtCityAccount != null) {
                                i = R.id.edtComplementAccount;
                                EditText edtComplementAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtComplementAccount);
                                if (edtComplementAccount != null) {
                                    i = R.id.edtDocumentAccount;
                                    EditText edtDocumentAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtDocumentAccount);
                                    if (edtDocumentAccount != null) {
                                        i = R.id.edtEmailAccount;
                                        EditText edtEmailAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtEmailAccount);
                                        if (edtEmailAccount != null) {
                                            i = R.id.edtFatherNameAccount;
                                            EditText edtFatherNameAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtFatherNameAccount);
                                            if (edtFatherNameAccount != null) {
                                                i = R.id.edtFiscalNumberAccount;
                                                EditText edtFiscalNumberAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtFiscalNumberAccount);
                                                if (edtFiscalNumberAccount != null) {
                                                    i = R.id.edtMotherNameAccount;
                                                    EditText edtMotherNameAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtMotherNameAccount);
                                                    if (edtMotherNameAccount != null) {
                                                        i = R.id.edtNameAccount;
                                                        // The chain visits ids in alphabetical order, and
                                                        // only the first failure is reported; if both
                                                        // edtCityAccount and edtEmailAccount were missing,
                                                        // the message would name edtCityAccount alone, and a
                                                        // fix that adds only that one would fail again on
                                                        // edtEmailAccount.
                                                        EditText edtNameAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtNameAccount);
                                                        if (edtNameAccount != null) {
                                                            i = R.id.edtNaturalityAccount;
                                                            EditText edtNaturalityAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtNaturalityAccount);
                                                            if (edtNaturalityAccount != null) {
                                                                i = R.id.edtNeighborhoodAccount;
                                                                EditText edtNeighborhoodAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtNeighborhoodAccount);
                                                                if (edtNeighborhoodAccount != null) {
                                                                    i = R.id.edtOrgaoRGAccount;
                                                                    EditText edtOrgaoRGAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtOrgaoRGAccount);
                                                                    if (edtOrgaoRGAccount != null) {
                                                                        i = R.id.edtPasswordAccount;
                                                                        EditText edtPasswordAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtPasswordAccount);
                                                                        if (edtPasswordAccount != null) {
                                                                            i = R.id.edtPhoneHomeAccount;
                                                                            EditText edtPhoneHomeAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtPhoneHomeAccount);
                                                                            if (edtPhoneHomeAccount != null) {
                                                                                i = R.id.edtPhoneWorkAccount;
                                                                                EditText edtPhoneWorkAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtPhoneWorkAccount);
                                                                                if (edtPhoneWorkAccount != null) {
                                                                                    i = R.id.edtRGAccount;
                                                                                    EditText edtRGAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtRGAccount);
                                                                                    if (edtRGAccount != null) {
                                                                                        i = R.id.edtRGDateAccount;
                                                                                        EditText edtRGDateAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtRGDateAccount);
                                                                                        if (edtRGDateAccount != null) {
                                                                                            i = R.id.edtSurnameAccount;
                                                                                            EditText edtSurnameAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtSurnameAccount);
                                                                                            if (edtSurnameAccount != null) {
                                                                                                i = R.id.edtWorkAddressAccount;
                                                                                                EditText edtWorkAddressAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtWorkAddressAccount);
                                                                                                if (edtWorkAddressAccount != null) {
                                                                                                    i = R.id.edtWorkCityAccount;
                                                                                                    EditText edtWorkCityAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtWorkCityAccount);
                                                                                                    if (edtWorkCityAccount != null) {
                                                                                                        i = R.id.edtWorkComplementAccount;
                                                                                                        EditText edtWorkComplementAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtWorkComplementAccount);
                                                                                                        if (edtWorkComplementAccount != null) {
                                                                                                            i = R.id.edtWorkStateAccount;
                                                                                                            EditText edtWorkStateAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtWorkStateAccount);
                                                                                                            if (edtWorkStateAccount != null) {
                                                                                                                i = R.id.edtWorkZipCodeAccount;
                                                                                                                EditText edtWorkZipCodeAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtWorkZipCodeAccount);
                                                                                                                if (edtWorkZipCodeAccount != null) {
                                                                                                                    i = R.id.edtZipCodeAccount;
                                                                                                                    EditText edtZipCodeAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtZipCodeAccount);
                                                                                                                    if (edtZipCodeAccount != null) {
                                                                                                                        i = R.id.linearPreAccount;
                                                                                                                        // From here the checks move from input fields to the
                                                                                                                        // two LinearLayout containers, which are just as
                                                                                                                        // mandatory.
                                                                                                                        LinearLayout linearPreAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearPreAccount);
                                                                                                                        if (linearPreAccount != null) {
                                                                                                                            i = R.id.llFormPreAccount;
                                                                                                                            LinearLayout llFormPreAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llFormPreAccount);
                                                                                                                            if (llFormPreAccount != null) {
                                                                                                                                // Cast once here, before the Spinner lookups; a root
                                                                                                                                // of another type throws ClassCastException at this
                                                                                                                                // step, before any later id is checked.
                                                                                                                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                                                                                                i = R.id.spCountryAccount;
                                                                                                                                // The Spinner lookups follow the same null-then-nest
                                                                                                                                // pattern as the EditTexts above, ordered by their
                                                                                                                                // ids.
                                                                                                                                Spinner spCountryAccount = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spCountryAccount);
                                                                                                                                if (spCountryAccount != null) {
                                                                                                                                    i = R.id.spJobAccount;
                                                                                                                                    Spinner spJobAccount = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spJobAccount);
                                                                                                                                    if (spJobAccount != null) {
                                                                                                                                        i = R.id.spNationalityAccount;
                                                                                                                                        Spinner spNationalityAccount = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spNationalityAccount);
                                                                                                                                        if (spNationalityAccount != null) {
                                                                                                                                            i = R.id.spStateAccount;
                                                                                                                                            Spinner spStateAccount = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spStateAccount);
                                                                                                                                            if (spStateAccount != null) {
                                                                                                                                                i = R.id.spUserIdentificationAccount;
                                                                                                                                                Spinner spUserIdentificationAccount = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spUserIdentificationAccount);
                                                                                                                                                if (spUserIdentificationAccount != null) {
                                                                                                                                                    i = R.id.spWorkCountryAccount;
                                                                                                                                                    Spinner spWorkCountryAccount = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spWorkCountryAccount);
                                                                                                                                                    if (spWorkCountryAccount != null) {
                                                                                                                                                        // The toolbar is the last lookup in the chain, under
                                                                                                                                                        // R.id.toolbarAttendance, while the field it fills
                                                                                                                                                        // is named toolbarBinding.
                                                                                                                                                        i = R.id.toolbarAttendance;
                                                                                                                                                        // Kept as a plain View, since ToolbarBinding.bind
                                                                                                                                                        // takes the included root rather than a specific
                                                                                                                                                        // widget type.
                                                                                                                                                        View toolbarAttendance = ViewBindings.findChildViewById(rootView, R.id.toolbarAttendance);
                                                                                                                                                        if (toolbarAttendance != null) {
                                                                                                                                                            // Whatever checks ToolbarBinding.bind makes on the
                                                                                                                                                            // toolbar's children run here, before this object is
                                                                                                                                                            // built, so a failure inside it prevents the outer
                                                                                                                                                            // binding from being returned.
                                                                                                                                                            ToolbarBinding binding = ToolbarBinding.bind(toolbarAttendance);
                                                                                                                                                            // The root is cast again here and also passed as
                                                                                                                                                            // relativeLayout, so rootView and rootRelativeLayout
                                                                                                                                                            // always end up as the same object. The arguments
                                                                                                                                                            // must stay in the constructor's parameter order,
                                                                                                                                                            // because many share a type and a swap would not be
                                                                                                                                                            // caught at compile time.
                                                                                                                                                            return new ActivityPreAccountBinding((RelativeLayout) rootView, btnConfirmFormAccount, edtAddessNumberAccount, edtAddressAccount, edtBirthAccount, edtCellPhoneAccount, edtCityAccount, edtComplementAccount, edtDocumentAccount, edtEmailAccount, edtFatherNameAccount, edtFiscalNumberAccount, edtMotherNameAccount, edtNameAccount, edtNaturalityAccount, edtNeighborhoodAccount, edtOrgaoRGAccount, edtPasswordAccount, edtPhoneHomeAccount, edtPhoneWorkAccount, edtRGAccount, edtRGDateAccount, edtSurnameAccount, edtWorkAddressAccount, edtWorkCityAccount, edtWorkComplementAccount, edtWorkStateAccount, edtWorkZipCodeAccount, edtZipCodeAccount, linearPreAccount, llFormPreAccount, relativeLayout, spCountryAccount, spJobAccount, spNationalityAccount, spStateAccount, spUserIdentificationAccount, spWorkCountryAccount, binding);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; with spJobAccount absent, for example, i is
        // R.id.spJobAccount and the message ends with its resource name in package:id/spJobAccount
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
