/*
 * Gives typed access to the card transfer layout, which lists beneficiaries in a ListView inside a
 * CoordinatorLayout and includes both a toolbar and a progress indicator. bind looks up each child
 * in order, hands the two includes to ToolbarBinding and IncludeProgressbarBinding, and returns
 * the holder only when all eight children are present; the first missing one ends bind with a
 * NullPointerException naming its ID. Unlike the root, the rootLayoutBeneficiaries field is a
 * child found by ID.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class TransferCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddBeneficiario;

  @NonNull
  public final ToolbarBinding include;

  /**
   * Wraps the included progress view; that binding's root and its progressWheel field are the same
   * ProgressWheel.
   */
  @NonNull
  public final IncludeProgressbarBinding includeProgressBar;

  @NonNull
  public final LinearLayout llInclude;

  @NonNull
  public final LinearLayout llListView;

  @NonNull
  public final ListView lvBeneficiaries;

  /**
   * Found by ID beneath the root, so it is a distinct view from the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutBeneficiaries;

  @NonNull
  public final TextView txtInfoBeneficiaries;

  private TransferCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddBeneficiario,
      @NonNull ToolbarBinding include, @NonNull IncludeProgressbarBinding includeProgressBar,
      @NonNull LinearLayout llInclude, @NonNull LinearLayout llListView, @NonNull ListView lvBeneficiaries,
      @NonNull CoordinatorLayout rootLayoutBeneficiaries, @NonNull TextView txtInfoBeneficiaries) {
    this.rootView = rootView;
    this.btnAddBeneficiario = btnAddBeneficiario;
    this.include = include;
    this.includeProgressBar = includeProgressBar;
    this.llInclude = llInclude;
    this.llListView = llListView;
    this.lvBeneficiaries = lvBeneficiaries;
    this.rootLayoutBeneficiaries = rootLayoutBeneficiaries;
    this.txtInfoBeneficiaries = txtInfoBeneficiaries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_transfer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being sought; for example, if btnAddBeneficiario and include exist but
    // includeProgressBar does not, id is R.id.includeProgressBar when the block is left.
    missingId: {
      id = R.id.btnAddBeneficiario;
      Button btnAddBeneficiario = ViewBindings.findChildViewById(rootView, R.id.btnAddBeneficiario);
      if (btnAddBeneficiario != null) {
        id = R.id.include;
        View include = ViewBindings.findChildViewById(rootView, R.id.include);
        if (include != null) {
          // The include's root must satisfy ToolbarBinding.bind. It may itself throw for
          // views it needs.
          ToolbarBinding binding_include = ToolbarBinding.bind(include);
          id = R.id.includeProgressBar;
          View includeProgressBar = ViewBindings.findChildViewById(rootView, R.id.includeProgressBar);
          if (includeProgressBar != null) {
            // IncludeProgressbarBinding.bind casts the found view to ProgressWheel, so the
            // included layout's root must be one or bind fails with ClassCastException instead of
            // the missing-view error.
            IncludeProgressbarBinding binding_includeProgressBar = IncludeProgressbarBinding.bind(includeProgressBar);
            id = R.id.llInclude;
            LinearLayout llInclude = ViewBindings.findChildViewById(rootView, R.id.llInclude);
            if (llInclude != null) {
              id = R.id.llListView;
              LinearLayout llListView = ViewBindings.findChildViewById(rootView, R.id.llListView);
              if (llListView != null) {
                id = R.id.lvBeneficiaries;
                ListView lvBeneficiaries = ViewBindings.findChildViewById(rootView, R.id.lvBeneficiaries);
                if (lvBeneficiaries != null) {
                  id = R.id.rootLayoutBeneficiaries;
                  CoordinatorLayout rootLayoutBeneficiaries = ViewBindings.findChildViewById(rootView, R.id.rootLayoutBeneficiaries);
                  if (rootLayoutBeneficiaries != null) {
                    id = R.id.txtInfoBeneficiaries;
                    TextView txtInfoBeneficiaries = ViewBindings.findChildViewById(rootView, R.id.txtInfoBeneficiaries);
                    if (txtInfoBeneficiaries != null) {
                      // The root is cast only here, after every lookup, so a root that is not a
                      // RelativeLayout fails last with ClassCastException.
                      return new TransferCardBinding((RelativeLayout) rootView, btnAddBeneficiario,
                          binding_include, binding_includeProgressBar, llInclude, llListView,
                          lvBeneficiaries, rootLayoutBeneficiaries, txtInfoBeneficiaries);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Any null lookup lands here, and the later lookups are skipped.
      break missingId;
    }
    // The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
