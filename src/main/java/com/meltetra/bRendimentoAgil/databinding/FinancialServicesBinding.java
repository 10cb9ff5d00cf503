/*
 * Binds the activity_financial_services screen: a RelativeLayout root holding an included toolbar
 * and a RecyclerView. The toolbar is found as a plain View and wrapped in its own ToolbarBinding,
 * so its views are reached through incToolbar. inflate creates the layout, optionally adds it to a
 * parent, and passes the root to bind, which throws naming the first id it cannot find.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meltetra.bRendimentoAgil.R;

public final class FinancialServicesBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ToolbarBinding incToolbar;

  /**
   * Found under layout id rvSolvezoFinancialServices.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private FinancialServicesBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ToolbarBinding incToolbar,
      @androidx.annotation.NonNull RecyclerView rvSolvezoFinancialServices) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.recyclerView = rvSolvezoFinancialServices;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FinancialServicesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FinancialServicesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_financial_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FinancialServicesBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inc_toolbar;
      // Looked up as View rather than a widget type, because the included root is handed to
      // ToolbarBinding.bind instead of being stored.
      View incToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so anything ToolbarBinding.bind throws leaves this
      // method before rvSolvezoFinancialServices is checked.
      ToolbarBinding binding_incToolbar = ToolbarBinding.bind(incToolbar);

      id = R.id.rvSolvezoFinancialServices;
      RecyclerView rvSolvezoFinancialServices = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvSolvezoFinancialServices == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      return new FinancialServicesBinding((RelativeLayout) rootView, binding_incToolbar,
          rvSolvezoFinancialServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
