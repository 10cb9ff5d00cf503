/*
 * Gives typed access to the views of the activity_charge_phone_steps layout. inflate inflates the
 * layout, may add it to a parent, and then hands the new root to bind. bind can also be called on
 * its own with an existing root. bind looks up the required children in a fixed order and builds
 * the binding only when all of them are found. Otherwise it throws, naming the first id that was
 * missing.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meltetra.bRendimentoAgil.R;
import com.meltetra.bRendimentoAgil.widget.StepsViewPagerWidget;

/**
 * Only bind calls the private constructor, so a caller never holds an instance that has a null
 * field.
 */
public final class ActivityChargePhoneStepsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearRepeat1;

    @NonNull
    public final FrameLayout navDrawerContainer;

    @NonNull
    public final StepsViewPagerWidget pager;

    /**
     * This field refers to the same object as rootView. bind casts the root to fill it and does
     * not search for a child, so it can never be the view reported as missing.
     */
    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    private ActivityChargePhoneStepsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout linearRepeat1, @NonNull FrameLayout navDrawerContainer,
            @NonNull StepsViewPagerWidget pager, @NonNull RelativeLayout mainContainer,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.linearRepeat1 = linearRepeat1;
        this.navDrawerContainer = navDrawerContainer;
        this.pager = pager;
        this.mainContainer = mainContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargePhoneStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent's layout params are applied to the root and the root
        // is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargePhoneStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent. The parent only supplies layout params, and the addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.activity_charge_phone_steps, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargePhoneStepsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.linearRepeat1;
            // The generic result is cast to the declared type on assignment. A view with this id
            // but another class throws ClassCastException here instead of taking the missing-id
            // path.
            LinearLayout linearRepeat1 = ViewBindings.findChildViewById(rootView, id);
            if (linearRepeat1 == null) {
                break missingId;
            }

            id = R.id.nav_drawer_container;
            FrameLayout navDrawerContainer = ViewBindings.findChildViewById(rootView, id);
            if (navDrawerContainer == null) {
                break missingId;
            }

            id = R.id.pager;
            StepsViewPagerWidget pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this point.
            RelativeLayout mainContainer = (RelativeLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityChargePhoneStepsBinding((RelativeLayout) rootView, linearRepeat1,
                    navDrawerContainer, pager, mainContainer, tabLayout, toolbar);
        }
        // This point is reached only through a break, so id still holds the failed lookup. For
        // example, if linearRepeat1 and nav_drawer_container are present but pager is absent, id
        // is R.id.pager and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
