/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. A caller gets an instance either from inflate, which builds the view
 * tree and hands its root to bind, or from bind on a view that is already inflated. bind resolves
 * fourteen child ids under the root and passes them, with the root itself, to the private
 * constructor. As a result every public field is set once and is non-null. A layout lacking any of
 * those ids makes bind throw rather than return a partly filled binding.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltetra.bRendimentoAgil.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewReloadBalance;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearRepeat1;

  @NonNull
  public final LinearLayout linearRepeat2;

  @NonNull
  public final LinearLayout lytChargeCard;

  @NonNull
  public final ProgressWheel progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Same object as rootView: bind fills this field by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView rvSolvezoOptions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtViewMyCard;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the NonNull contract on
   * each field holds by construction.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgViewReloadBalance, @NonNull RelativeLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearRepeat1,
      @NonNull LinearLayout linearRepeat2, @NonNull LinearLayout lytChargeCard,
      @NonNull ProgressWheel progressBar, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout layout, @NonNull RecyclerView rvSolvezoOptions,
      @NonNull Toolbar toolbar, @NonNull TextView txtBalance, @NonNull TextView txtCardNumber,
      @NonNull TextView txtUsername, @NonNull TextView txtViewMyCard) {
    this.rootView = rootView;
    this.imgViewReloadBalance = imgViewReloadBalance;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearRepeat1 = linearRepeat1;
    this.linearRepeat2 = linearRepeat2;
    this.lytChargeCard = lytChargeCard;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.layout = layout;
    this.rvSolvezoOptions = rvSolvezoOptions;
    this.toolbar = toolbar;
    this.txtBalance = txtBalance;
    this.txtCardNumber = txtCardNumber;
    this.txtUsername = txtUsername;
    this.txtViewMyCard = txtViewMyCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build the root's layout params from it, while
    // false keeps the root unattached here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block works as an early exit: any break skips the constructor call and falls
    // through to the throw below, with id still holding the lookup that failed. Lookups run in
    // field order, so when several views are missing only the first is reported. For example, a
    // layout lacking both toolbar and txtBalance reports toolbar.
    missingId: {
      id = R.id.imgViewReloadBalance;
      ImageView imgViewReloadBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgViewReloadBalance == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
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

      id = R.id.lytChargeCard;
      LinearLayout lytChargeCard = ViewBindings.findChildViewById(rootView, id);
      if (lytChargeCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; this cast and the one at the constructor call throw
      // ClassCastException otherwise. No lookup happens here, so id is left at the previous value.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.rvSolvezoOptions;
      RecyclerView rvSolvezoOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSolvezoOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtViewMyCard;
      TextView txtViewMyCard = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMyCard == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, imgViewReloadBalance, linearLayout1,
          linearLayout2, linearRepeat1, linearRepeat2, lytChargeCard, progressBar, relativeLayout,
          layout, rvSolvezoOptions, toolbar, txtBalance, txtCardNumber, txtUsername,
          txtViewMyCard);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/toolbar. The local variable can share the label's name because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
