/*
 * Wraps the pay-bill screen layout. inflate loads activity_pay_bill and hands the root to bind,
 * which looks up the toolbar include and two linear layouts by id and keeps them as final fields.
 * bind also accepts a root inflated elsewhere, so all view lookups happen in one place, and the
 * private constructor is reached only through it. Callers read views through the fields and place
 * getRoot() on their screen.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityPayBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarBinding includedLayout;

  @NonNull
  public final LinearLayout historyBillLayout;

  @NonNull
  public final LinearLayout payBillLayout;

  private ActivityPayBillBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding includedLayout, @NonNull LinearLayout historyBillLayout,
      @NonNull LinearLayout payBillLayout) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.historyBillLayout = historyBillLayout;
    this.payBillLayout = payBillLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams apply, but attaching is done by hand below. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // A missing view inside the include throws from ToolbarBinding.bind, not from the
      // missingId break below, so the error names that binding's id.
      ToolbarBinding includedLayout = ToolbarBinding.bind(include2);

      id = R.id.llHistoryBill;
      LinearLayout historyBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyBillLayout == null) {
        break missingId;
      }

      id = R.id.llPayBill;
      LinearLayout payBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBillLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityPayBillBinding((RelativeLayout) rootView, includedLayout,
          historyBillLayout, payBillLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
