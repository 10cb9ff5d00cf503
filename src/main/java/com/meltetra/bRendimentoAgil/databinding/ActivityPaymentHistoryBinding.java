/*
 * Binds the layout inflated from activity_payment_history. inflate creates the tree, and bind
 * resolves eight required ids, wraps the included progress bar view in its own
 * IncludeProgressbarBinding, and passes everything to the private constructor. The root must be a
 * RelativeLayout; it is stored both as rootView and as rootLayoutHistory, while contentLayout is a
 * separate child found by id. The first missing child aborts binding with a NullPointerException
 * carrying its resource name.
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

public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding produced by IncludeProgressbarBinding.bind from the view with id
   * includeProgressBar.
   */
  @NonNull
  public final IncludeProgressbarBinding progressBarBinding;

  /**
   * Looked up by R.id.linearLayout1 and typed as RelativeLayout; unlike in the other bindings
   * here, it is not the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout repeatLayout;

  /**
   * Receives containerLayout, which bind obtains by casting the root, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayoutHistory;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final SpinnerWidget periodSpinner;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView swipeText;

  /**
   * Private; only bind calls it, after every lookup returned a view.
   */
  private ActivityPaymentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeProgressbarBinding progressBarBinding,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout repeatLayout,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView historyList,
      @NonNull SpinnerWidget periodSpinner, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView swipeText) {
    this.rootView = rootView;
    this.progressBarBinding = progressBarBinding;
    this.contentLayout = contentLayout;
    this.repeatLayout = repeatLayout;
    this.rootLayoutHistory = containerLayout;
    this.historyList = historyList;
    this.periodSpinner = periodSpinner;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.swipeText = swipeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. When attachToParent is true the root is added
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the report. includeProgressBar is checked first, and
   * IncludeProgressbarBinding.bind runs before the remaining lookups, so an exception from it
   * surfaces before any later missing id.
   */
  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      IncludeProgressbarBinding progressBarBinding = IncludeProgressbarBinding.bind(includeProgressBar);

      id = R.id.linearLayout1;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.linearRepeat1;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      // Cast rather than looked up; id keeps R.id.linearRepeat1 here, so this line never changes
      // the reported name.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.rvSolvezoHistory;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.spnPeriod;
      SpinnerWidget periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      id = R.id.swpRefreshHistory;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtSwipe;
      TextView swipeText = ViewBindings.findChildViewById(rootView, id);
      if (swipeText == null) {
        break missingId;
      }

      return new ActivityPaymentHistoryBinding((RelativeLayout) rootView, progressBarBinding,
          contentLayout, repeatLayout, containerLayout, historyList, periodSpinner, refreshLayout,
          toolbar, swipeText);
    }
    // Example: if includeProgressBar, linearLayout1 and linearRepeat1 are found but
    // rvSolvezoHistory is absent, id holds R.id.rvSolvezoHistory and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
