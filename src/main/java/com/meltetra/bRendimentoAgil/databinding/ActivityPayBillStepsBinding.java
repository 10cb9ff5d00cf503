/*
 * Binds the layout inflated from activity_pay_bill_steps. inflate builds the tree, and bind finds
 * five required children by id and passes them with the root to the private constructor. The root
 * must be a RelativeLayout and is stored twice, as rootView and as contentLayout. A missing child
 * stops binding with a NullPointerException naming the first absent id.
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

public final class ActivityPayBillStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final FrameLayout navDrawerContainer;

  /**
   * Project widget class; bind's generic lookup casts the view with id pager to this type.
   */
  @NonNull
  public final StepsViewPagerWidget stepsPager;

  /**
   * Same object as the root: bind fills it by casting, not by a lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPayBillStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout repeatLayout, @NonNull FrameLayout navDrawerContainer,
      @NonNull StepsViewPagerWidget stepsPager, @NonNull RelativeLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.repeatLayout = repeatLayout;
    this.navDrawerContainer = navDrawerContainer;
    this.stepsPager = stepsPager;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBillStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation. With attachToParent true the root is
   * added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPayBillStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_bill_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order linearRepeat1, nav_drawer_container, pager, tab_layout, toolbar; the
   * first null ends the block with id still set to that entry.
   */
  @NonNull
  public static ActivityPayBillStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearRepeat1;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.nav_drawer_container;
      FrameLayout navDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      StepsViewPagerWidget stepsPager = ViewBindings.findChildViewById(rootView, id);
      if (stepsPager == null) {
        break missingId;
      }

      // No id is assigned here, so a ClassCastException from this cast is not routed through the
      // missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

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

      return new ActivityPayBillStepsBinding((RelativeLayout) rootView, repeatLayout,
          navDrawerContainer, stepsPager, contentLayout, tabLayout, toolbar);
    }
    // Example: if only tab_layout is missing, the three earlier lookups pass, id becomes
    // R.id.tab_layout, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
