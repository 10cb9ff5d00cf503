/*
 * Binds activity_transfer_bank: a RelativeLayout root containing an add-beneficiary Button and two
 * included layouts wrapped as a ToolbarBinding and an IncludeProgressbarBinding. It also holds two
 * LinearLayout containers, a beneficiaries ListView, a CoordinatorLayout and an info TextView.
 * inflate creates the layout and calls bind. bind resolves the eight ids in order, converting each
 * included view into its own binding right after finding it. It then builds the instance, or
 * throws with the resource name of the first missing id.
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

public final class TransferBankActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addBeneficiaryButton;

  /**
   * Nested binding built from the view with id include, rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding includeLayout;

  @NonNull
  public final IncludeProgressbarBinding progressBarInclude;

  @NonNull
  public final LinearLayout includeContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ListView beneficiariesList;

  /**
   * Found by id, unlike the root; a CoordinatorLayout cannot be the RelativeLayout root, so this
   * is always a separate view.
   */
  @NonNull
  public final CoordinatorLayout rootLayoutBeneficiaries;

  @NonNull
  public final TextView infoText;

  /**
   * The coordinatorLayout parameter is stored in rootLayoutBeneficiaries.
   */
  private TransferBankActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addBeneficiaryButton, @NonNull ToolbarBinding includeLayout,
      @NonNull IncludeProgressbarBinding progressBarInclude, @NonNull LinearLayout includeContainer,
      @NonNull LinearLayout listContainer, @NonNull ListView beneficiariesList,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.addBeneficiaryButton = addBeneficiaryButton;
    this.includeLayout = includeLayout;
    this.progressBarInclude = progressBarInclude;
    this.includeContainer = includeContainer;
    this.listContainer = listContainer;
    this.beneficiariesList = beneficiariesList;
    this.rootLayoutBeneficiaries = coordinatorLayout;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If given, parent only provides layout params here; the root joins it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBankActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup so that after a break it names the absent view; if
    // include is found but includeProgressBar is not, the toolbar binding has already been built
    // and is dropped when the error is thrown.
    missingId: {
      id = R.id.btnAddBeneficiario;
      Button addBeneficiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (addBeneficiaryButton == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built right after its own null check, so the wrapped view is known to exist before the
      // next lookup changes id.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      IncludeProgressbarBinding binding_includeProgressBar = IncludeProgressbarBinding.bind(includeProgressBar);

      id = R.id.llInclude;
      LinearLayout includeContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeContainer == null) {
        break missingId;
      }

      id = R.id.llListView;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.lvBeneficiaries;
      ListView beneficiariesList = ViewBindings.findChildViewById(rootView, id);
      if (beneficiariesList == null) {
        break missingId;
      }

      id = R.id.rootLayoutBeneficiaries;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.txtInfoBeneficiaries;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new TransferBankActivityBinding((RelativeLayout) rootView, addBeneficiaryButton,
          binding_include, binding_includeProgressBar, includeContainer, listContainer,
          beneficiariesList, coordinatorLayout, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
