/*
 * Maps the fragment_pay_bill_step_two layout onto typed fields: a button, seven EditTexts, four
 * LinearLayouts and six TextViews under a FrameLayout root. inflate creates the layout and hands
 * its root to bind. bind walks the required children one after another and builds an instance only
 * when all eighteen lookups return a view. The first absent child ends the walk, and its resource
 * name goes into a NullPointerException. Callers then use the public fields to read input and
 * reach the containers without further lookups.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class PayBillStepTwoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the view it was given, so the layout root
     * must be a FrameLayout.
     */
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final Button btnPayBill;
    /**
     * First of seven EditText fields. bind looks them up in the order they are declared here,
     * right after the button.
     */
    @androidx.annotation.NonNull
    public final EditText edtAmount;
    @androidx.annotation.NonNull
    public final EditText edtBillValue;
    @androidx.annotation.NonNull
    public final EditText edtCardPassword;
    @androidx.annotation.NonNull
    public final EditText edtDescPayment;
    @androidx.annotation.NonNull
    public final EditText edtDiscount;
    @androidx.annotation.NonNull
    public final EditText edtDueDate;
    @androidx.annotation.NonNull
    public final EditText edtTaxaSolvezo;
    /**
     * Four LinearLayout containers checked after the EditTexts. bind only verifies that they exist
     * and casts them; what they hold is not inspected.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llInterest;
    @androidx.annotation.NonNull
    public final LinearLayout llMulct;
    @androidx.annotation.NonNull
    public final LinearLayout llPaymentDueDate;
    @androidx.annotation.NonNull
    public final LinearLayout llTaxBill;
    /**
     * First of six TextViews, checked last in bind, in declaration order.
     */
    @androidx.annotation.NonNull
    public final TextView txtBarcode;
    @androidx.annotation.NonNull
    public final TextView txtCardNumber;
    @androidx.annotation.NonNull
    public final TextView txtJuros;
    @androidx.annotation.NonNull
    public final TextView txtMulta;
    @androidx.annotation.NonNull
    public final TextView txtPaymentDueDate;
    @androidx.annotation.NonNull
    public final TextView txtTypePayment;

    /**
     * The lookups run in alphabetical order of the ids: the button, then the edt ids, then the ll
     * ids, then the txt ids. Each found view opens the next nested check. Each else records the id
     * that was missing. Example: if every view from btnPayBill through edtDiscount exists but
     * edtDueDate does not, i becomes R.id.edtDueDate. The remaining eleven lookups are skipped,
     * and the message names edtDueDate. Success requires all eighteen non-null results.
     */
    @androidx.annotation.NonNull
    public static PayBillStepTwoBinding bind(@androidx.annotation.NonNull View view) {
        int i;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnPayBill);
        if (button != null) {
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edtAmount);
            if (editText != null) {
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edtBillValue);
                if (editText2 != null) {
                    EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edtCardPassword);
                    if (editText3 != null) {
                        EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.edtDescPayment);
                        if (editText4 != null) {
                            EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.edtDiscount);
                            if (editText5 != null) {
                                EditText editText6 = (EditText) ViewBindings.findChildViewById(view, R.id.edtDueDate);
                                if (editText6 != null) {
                                    EditText editText7 = (EditText) ViewBindings.findChildViewById(view, R.id.edtTaxaSolvezo);
                                    if (editText7 != null) {
                                        // Each cast assumes the id sits on a view of this class; a
                                        // view of another class with the same id fails with
                                        // ClassCastException, not the missing-view message.
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llInterest);
                                        if (linearLayout != null) {
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMulct);
                                            if (linearLayout2 != null) {
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llPaymentDueDate);
                                                if (linearLayout3 != null) {
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTaxBill);
                                                    if (linearLayout4 != null) {
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtBarcode);
                                                        if (textView != null) {
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtCardNumber);
                                                            if (textView2 != null) {
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtJuros);
                                                                if (textView3 != null) {
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtMulta);
                                                                    if (textView4 != null) {
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txtPaymentDueDate);
                                                                        if (textView5 != null) {
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.txtTypePayment);
                                                                            if (textView6 != null) {
                                                                                // The root cast happens only here, after all
                                                                                // children were found. A wrongly typed root is
                                                                                // therefore reported only once every child lookup
                                                                                // has passed.
                                                                                return new PayBillStepTwoBinding((FrameLayout) view, button, editText, editText2, editText3, editText4, editText5, editText6, editText7, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4, textView5, textView6);
                                                                            }
                                                                            i = R.id.txtTypePayment;
                                                                        } else {
                                                                            i = R.id.txtPaymentDueDate;
                                                                        }
                                                                    } else {
                                                                        i = R.id.txtMulta;
                                                                    }
                                                                } else {
                                                                    i = R.id.txtJuros;
                                                                }
                                                            } else {
                                                                i = R.id.txtCardNumber;
                                                            }
                                                        } else {
                                                            i = R.id.txtBarcode;
                                                        }
                                                    } else {
                                                        i = R.id.llTaxBill;
                                                    }
                                                } else {
                                                    i = R.id.llPaymentDueDate;
                                                }
                                            } else {
                                                i = R.id.llMulct;
                                            }
                                        } else {
                                            i = R.id.llInterest;
                                        }
                                    } else {
                                        i = R.id.edtTaxaSolvezo;
                                    }
                                } else {
                                    i = R.id.edtDueDate;
                                }
                            } else {
                                i = R.id.edtDiscount;
                            }
                        } else {
                            i = R.id.edtDescPayment;
                        }
                    } else {
                        i = R.id.edtCardPassword;
                    }
                } else {
                    i = R.id.edtBillValue;
                }
            } else {
                i = R.id.edtAmount;
            }
        } else {
            i = R.id.btnPayBill;
        }
        // The single exit for any missing child; getResourceName expands the recorded id into its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Nineteen positional arguments, many of the same type. The order of the assignments below
     * must match the order bind passes them, or fields silently receive the wrong views.
     */
    private PayBillStepTwoBinding(@androidx.annotation.NonNull FrameLayout frameLayout, @androidx.annotation.NonNull Button button, @androidx.annotation.NonNull EditText editText, @androidx.annotation.NonNull EditText editText2, @androidx.annotation.NonNull EditText editText3, @androidx.annotation.NonNull EditText editText4, @androidx.annotation.NonNull EditText editText5, @androidx.annotation.NonNull EditText editText6, @androidx.annotation.NonNull EditText editText7, @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull LinearLayout linearLayout3, @androidx.annotation.NonNull LinearLayout linearLayout4, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView textView2, @androidx.annotation.NonNull TextView textView3, @androidx.annotation.NonNull TextView textView4, @androidx.annotation.NonNull TextView textView5, @androidx.annotation.NonNull TextView textView6) {
        this.rootView = frameLayout;
        this.btnPayBill = button;
        this.edtAmount = editText;
        this.edtBillValue = editText2;
        this.edtCardPassword = editText3;
        this.edtDescPayment = editText4;
        this.edtDiscount = editText5;
        this.edtDueDate = editText6;
        this.edtTaxaSolvezo = editText7;
        this.llInterest = linearLayout;
        this.llMulct = linearLayout2;
        this.llPaymentDueDate = linearLayout3;
        this.llTaxBill = linearLayout4;
        this.txtBarcode = textView;
        this.txtCardNumber = textView2;
        this.txtJuros = textView3;
        this.txtMulta = textView4;
        this.txtPaymentDueDate = textView5;
        this.txtTypePayment = textView6;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload: no parent, so no parent-derived layout params, and no attach.
     */
    @androidx.annotation.NonNull
    public static PayBillStepTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when z is true, then adds the view manually. z true
     * with a null viewGroup fails at addView.
     */
    @androidx.annotation.NonNull
    public static PayBillStepTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pay_bill_step_two, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
