/*
 * Binds activity_charge_card_history: a nested progress bar binding, the history RecyclerView, a
 * period SpinnerWidget, a SwipeRefreshLayout, a toolbar, and several layouts and texts. inflate
 * creates the layout and defers to bind. bind looks up each required id in a fixed order and wraps
 * the included progress bar in its own binding. It then builds the instance, or throws with the
 * resource name of the first missing id. All fields are final and set once in the private
 * constructor, so they keep the views found at bind time.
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

public final class ChargeCardHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the view included as includeProgressBar, not the raw included view.
   */
  @NonNull
  public final IncludeProgressbarBinding progressBarInclude;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout repeatLayout;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout rootLayoutChargeCardHistory;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final SpinnerWidget periodSpinner;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView swipeHintText;

  /**
   * The contentRoot parameter is stored in rootLayoutChargeCardHistory, and bind passes the root
   * itself for it.
   */
  private ChargeCardHistoryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeProgressbarBinding progressBarInclude, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout repeatLayout, @NonNull RelativeLayout contentRoot,
      @NonNull RecyclerView historyList, @NonNull SpinnerWidget periodSpinner,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar, @NonNull TextView swipeHintText) {
    this.rootView = rootView;
    this.progressBarInclude = progressBarInclude;
    this.contentLayout = contentLayout;
    this.repeatLayout = repeatLayout;
    this.rootLayoutChargeCardHistory = contentRoot;
    this.historyList = historyList;
    this.periodSpinner = periodSpinner;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.swipeHintText = swipeHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeCardHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeCardHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge_card_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeCardHistoryActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so breaking out leaves the absent one in it; if
    // rvSolvezoHistory and txtSwipe were both missing, the error names rvSolvezoHistory because it
    // is checked first.
    missingId: {
      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_includeProgressBar = IncludeProgressbarBinding.bind(includeProgressBar);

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

      // No lookup is needed here because this slot is filled by the root itself, cast once for
      // this field and again for the constructor's first argument; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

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
      TextView swipeHintText = ViewBindings.findChildViewById(rootView, id);
      if (swipeHintText == null) {
        break missingId;
      }

      return new ChargeCardHistoryActivityBinding((RelativeLayout) rootView,
          binding_includeProgressBar, contentLayout, repeatLayout, contentRoot, historyList,
          periodSpinner, refreshLayout, toolbar, swipeHintText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
