/*
 * Gives typed access to the views of the charge card steps layout, including its TabLayout,
 * Toolbar and a StepsViewPagerWidget pager. The inflate overloads produce the layout root and pass
 * it to bind, which checks five child IDs in a fixed order and builds the holder only once all are
 * present; the root itself becomes rootLayout. A missing child ends bind with a
 * NullPointerException naming the first absent ID.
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

public final class ChargeCardStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearRepeat1;

  @NonNull
  public final FrameLayout navDrawerContainer;

  @NonNull
  public final StepsViewPagerWidget pager;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ChargeCardStepsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearRepeat1,
      @NonNull FrameLayout navDrawerContainer, @NonNull StepsViewPagerWidget pager,
      @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.linearRepeat1 = linearRepeat1;
    this.navDrawerContainer = navDrawerContainer;
    this.pager = pager;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeCardStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCardStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_charge_card_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCardStepsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out reports the ID that failed; if
    // linearRepeat1 and toolbar are both absent, only linearRepeat1 is named because the checks
    // stop at the first miss.
    missingId: {
      id = R.id.linearRepeat1;
      LinearLayout linearRepeat1 = ViewBindings.findChildViewById(rootView, R.id.linearRepeat1);
      if (linearRepeat1 != null) {
        id = R.id.nav_drawer_container;
        FrameLayout navDrawerContainer = ViewBindings.findChildViewById(rootView, R.id.nav_drawer_container);
        if (navDrawerContainer != null) {
          id = R.id.pager;
          StepsViewPagerWidget pager = ViewBindings.findChildViewById(rootView, R.id.pager);
          if (pager != null) {
            // The root is cast here, after pager is found, so a root that is not a RelativeLayout
            // fails with ClassCastException only when the first three children exist.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout != null) {
              id = R.id.toolbar;
              Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
              if (toolbar != null) {
                // rootView and rootLayout receive the same object.
                return new ChargeCardStepsBinding((RelativeLayout) rootView, linearRepeat1,
                    navDrawerContainer, pager, rootLayout, tabLayout, toolbar);
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
