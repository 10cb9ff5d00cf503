/*
 * Binds the extract-period dialog layout: a confirm button and two DatePickers, datePickerFrom and
 * datePickerTo. inflate loads select_extract_period_dialog and passes the root to bind. bind finds
 * the three children by id and either builds the object or throws, naming the first absent id.
 * getRoot() returns the LinearLayout root to show in the dialog.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class SelectExtractPeriodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmPeriod;

  @NonNull
  public final DatePicker datePickerFrom;

  @NonNull
  public final DatePicker datePickerTo;

  private SelectExtractPeriodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmPeriod, @NonNull DatePicker datePickerFrom,
      @NonNull DatePicker datePickerTo) {
    this.rootView = rootView;
    this.btnConfirmPeriod = btnConfirmPeriod;
    this.datePickerFrom = datePickerFrom;
    this.datePickerTo = datePickerTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExtractPeriodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExtractPeriodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens below only when requested, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.select_extract_period_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExtractPeriodDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnConfirmPeriod;
      Button btnConfirmPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPeriod == null) {
        break missingId;
      }

      id = R.id.datePickerFrom;
      DatePicker datePickerFrom = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFrom == null) {
        break missingId;
      }

      id = R.id.datePickerTo;
      DatePicker datePickerTo = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new SelectExtractPeriodDialogBinding((LinearLayout) rootView, btnConfirmPeriod,
          datePickerFrom, datePickerTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
