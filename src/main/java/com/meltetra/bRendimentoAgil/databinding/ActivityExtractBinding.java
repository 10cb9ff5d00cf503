/*
 * Binds the views of the R.layout.activity_extract layout to typed, final fields. inflate builds
 * the view tree and passes its root to bind. bind finds each required child by id, wraps the
 * included progress-bar section in its own IncludeProgressbarBinding, and hands everything to the
 * private constructor. Instances come only from inflate or bind. Each one stays tied to the single
 * view tree it was built from, and getRoot returns that tree's top RelativeLayout.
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

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltetra.bRendimentoAgil.R;
import com.meltetra.bRendimentoAgil.widget.SpinnerWidget;

public final class ActivityExtractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeProgressbarBinding includeProgressBar;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearRepeat1;

  @NonNull
  public final LinearLayout linearRepeat2;

  @NonNull
  public final ProgressWheel pBarBalance;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both instead of
   * looking this view up by id.
   */
  @NonNull
  public final RelativeLayout rootLayoutExtract;

  @NonNull
  public final RecyclerView rvSolvezoExtract;

  @NonNull
  public final SpinnerWidget spnPeriod;

  @NonNull
  public final SwipeRefreshLayout swpRefreshExtract;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtExtractBalance;

  @NonNull
  public final TextView txtSwipe;

  private ActivityExtractBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeProgressbarBinding includeProgressBar,
      @NonNull RelativeLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearRepeat1, @NonNull LinearLayout linearRepeat2,
      @NonNull ProgressWheel pBarBalance, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvSolvezoExtract,
      @NonNull SpinnerWidget spnPeriod, @NonNull SwipeRefreshLayout swpRefreshExtract,
      @NonNull Toolbar toolbar, @NonNull TextView txtExtractBalance, @NonNull TextView txtSwipe) {
    this.rootView = rootView;
    this.includeProgressBar = includeProgressBar;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearRepeat1 = linearRepeat1;
    this.linearRepeat2 = linearRepeat2;
    this.pBarBalance = pBarBalance;
    this.relativeLayout = relativeLayout;
    this.rootLayoutExtract = rootLayout;
    this.rvSolvezoExtract = rvSolvezoExtract;
    this.spnPeriod = spnPeriod;
    this.swpRefreshExtract = swpRefreshExtract;
    this.toolbar = toolbar;
    this.txtExtractBalance = txtExtractBalance;
    this.txtSwipe = txtSwipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params. Attaching happens
    // separately below, so bind always gets the layout's own root and not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_extract, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.includeProgressBar;
      // This is found as a plain View because IncludeProgressbarBinding.bind builds the nested
      // binding from it. Anything that call throws escapes before the remaining lookups run.
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_includeProgressBar = IncludeProgressbarBinding.bind(includeProgressBar);

      id = R.id.linearLayout1;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // variable's class, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearRepeat1;
      LinearLayout linearRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearRepeat1 == null) {
        break missingId;
      }

      id = R.id.linearRepeat2;
      LinearLayout linearRepeat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearRepeat2 == null) {
        break missingId;
      }

      id = R.id.pBarBalance;
      ProgressWheel pBarBalance = ViewBindings.findChildViewById(rootView, id);
      if (pBarBalance == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root itself serves as rootLayout without a lookup, so id is not changed here and any
      // later failure still names the right view. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvSolvezoExtract;
      RecyclerView rvSolvezoExtract = ViewBindings.findChildViewById(rootView, id);
      if (rvSolvezoExtract == null) {
        break missingId;
      }

      id = R.id.spnPeriod;
      SpinnerWidget spnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spnPeriod == null) {
        break missingId;
      }

      id = R.id.swpRefreshExtract;
      SwipeRefreshLayout swpRefreshExtract = ViewBindings.findChildViewById(rootView, id);
      if (swpRefreshExtract == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtExtractBalance;
      TextView txtExtractBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtExtractBalance == null) {
        break missingId;
      }

      id = R.id.txtSwipe;
      TextView txtSwipe = ViewBindings.findChildViewById(rootView, id);
      if (txtSwipe == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The same root is passed twice, once as
      // rootView and once as rootLayout.
      return new ActivityExtractBinding((RelativeLayout) rootView, binding_includeProgressBar,
          linearLayout1, linearLayout2, linearRepeat1, linearRepeat2, pBarBalance, relativeLayout,
          rootLayout, rvSolvezoExtract, spnPeriod, swpRefreshExtract, toolbar, txtExtractBalance,
          txtSwipe);
    }
    // Breaking out of the labeled block lands here with id still holding the first id that failed,
    // in lookup order. For example, if linearLayout2 and txtSwipe are both absent, only
    // linearLayout2's resource name is reported, because the break happens at its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
