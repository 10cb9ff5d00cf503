/*
 * Binds the charge phone history screen, whose root is a RelativeLayout, to typed fields: a
 * Toolbar, a SpinnerWidget, a SwipeRefreshLayout, a RecyclerView, text and layout views, and a
 * nested progress bar binding. inflate creates the layout and passes its root to bind. bind looks
 * up each id in order, wraps the progress bar include in its own binding, and only then calls the
 * private constructor. The root is stored twice, as rootView for getRoot and as
 * rootLayoutChargePhoneHistory, and both point at one RelativeLayout.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;
import com.meltetra.bRendimentoAgil.widget.SpinnerWidget;

/**
 * The type Charge phone history binding.
 */
public final class ChargePhoneHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gives it the same object as rootLayoutChargePhoneHistory.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Include progress bar.
     */
    @NonNull
    public final IncludeProgressbarBinding includeProgressBar;

    /**
     * The Linear layout 1.
     */
    @NonNull
    public final RelativeLayout linearLayout1;

    /**
     * The Linear repeat 1.
     */
    @NonNull
    public final LinearLayout linearRepeat1;

    /**
     * The Root layout.
     */
    @NonNull
    public final RelativeLayout rootLayoutChargePhoneHistory;

    /**
     * The Rv solvezo history.
     */
    @NonNull
    public final RecyclerView rvSolvezoHistory;

    /**
     * The Spn period.
     */
    @NonNull
    public final SpinnerWidget spnPeriod;

    /**
     * The Swp refresh history.
     */
    @NonNull
    public final SwipeRefreshLayout swpRefreshHistory;

    /**
     * The Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The Txt swipe.
     */
    @NonNull
    public final TextView txtSwipe;

    /**
     * Takes the root twice, as rootView and rootLayout. bind, the only caller, passes one
     * RelativeLayout for both, so the two fields never hold different objects.
     */
    private ChargePhoneHistoryBinding(@NonNull RelativeLayout rootView,
                                      @NonNull IncludeProgressbarBinding includeProgressBar, @NonNull RelativeLayout linearLayout1,
                                      @NonNull LinearLayout linearRepeat1, @NonNull RelativeLayout rootLayout,
                                      @NonNull RecyclerView rvSolvezoHistory, @NonNull SpinnerWidget spnPeriod,
                                      @NonNull SwipeRefreshLayout swpRefreshHistory, @NonNull Toolbar toolbar,
                                      @NonNull TextView txtSwipe) {
        this.rootView = rootView;
        this.includeProgressBar = includeProgressBar;
        this.linearLayout1 = linearLayout1;
        this.linearRepeat1 = linearRepeat1;
        this.rootLayoutChargePhoneHistory = rootLayout;
        this.rvSolvezoHistory = rvSolvezoHistory;
        this.spnPeriod = spnPeriod;
        this.swpRefreshHistory = swpRefreshHistory;
        this.toolbar = toolbar;
        this.txtSwipe = txtSwipe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate charge phone history binding.
     *
     * @param inflater the inflater
     * @return the charge phone history binding
     */
    @NonNull
    public static ChargePhoneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false build the view without parent layout params and leave it
        // unattached, for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate charge phone history binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the charge phone history binding
     */
    @NonNull
    public static ChargePhoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns the RelativeLayout root rather than the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_charge_phone_history, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here; the one-argument inflate passes
            // false, so it never reaches this line.
            parent.addView(root);
        }
        // bind runs after addView, so a missing child view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Bind charge phone history binding.
     *
     * @param rootView the root view
     * @return the charge phone history binding
     */
    @NonNull
    public static ChargePhoneHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // If every lookup succeeds up to spnPeriod but swpRefreshHistory is null, id is
        // R.id.swpRefreshHistory at the break. The message then names that view, and later ones
        // such as toolbar and txtSwipe are never looked up.
        missingId: {
            id = R.id.includeProgressBar;
            // Kept as a plain View because it only anchors the nested binding; its concrete class
            // is left for IncludeProgressbarBinding to handle.
            View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (includeProgressBar == null) {
                break missingId;
            }
            // The include's children are resolved by IncludeProgressbarBinding.bind against the
            // found view, and the field holds that wrapper rather than the raw view.
            IncludeProgressbarBinding binding_includeProgressBar =
                    IncludeProgressbarBinding.bind(includeProgressBar);

            id = R.id.linearLayout1;
            RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.linearRepeat1;
            LinearLayout linearRepeat1 = ViewBindings.findChildViewById(rootView, id);
            if (linearRepeat1 == null) {
                break missingId;
            }

            // No lookup is needed for the root itself, but the cast requires it to be a
            // RelativeLayout. Otherwise ClassCastException is thrown here, before the remaining
            // ids are checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rvSolvezoHistory;
            RecyclerView rvSolvezoHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvSolvezoHistory == null) {
                break missingId;
            }

            id = R.id.spnPeriod;
            // The lookup casts to SpinnerWidget on assignment, so a view of another class under
            // spnPeriod fails with ClassCastException rather than breaking out with a null.
            SpinnerWidget spnPeriod = ViewBindings.findChildViewById(rootView, id);
            if (spnPeriod == null) {
                break missingId;
            }

            id = R.id.swpRefreshHistory;
            SwipeRefreshLayout swpRefreshHistory = ViewBindings.findChildViewById(rootView, id);
            if (swpRefreshHistory == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtSwipe;
            TextView txtSwipe = ViewBindings.findChildViewById(rootView, id);
            if (txtSwipe == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded; rootView and rootLayout are the same
            // object here.
            return new ChargePhoneHistoryBinding((RelativeLayout) rootView, binding_includeProgressBar,
                    linearLayout1, linearRepeat1, rootLayout, rvSolvezoHistory, spnPeriod,
                    swpRefreshHistory, toolbar, txtSwipe);
        }
        // Converts the id that caused the break into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is unchecked, so no caller is forced to catch it, and a layout
        // that lacks a view fails at the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
