/*
 * Gives typed access to the help dialog layout, whose root is a LinearLayout with one required
 * child, llAttendance. Either inflate overload passes the layout root to bind, which fails with a
 * NullPointerException naming llAttendance if it is absent.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class HelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAttendance;

  private HelpDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAttendance) {
    this.rootView = rootView;
    this.llAttendance = llAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind sees the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogBinding bind(@NonNull View rootView) {
    LinearLayout llAttendance = ViewBindings.findChildViewById(rootView, R.id.llAttendance);
    if (llAttendance == null) {
      // With a single required view no labelled block is needed; the ID to report is known
      // directly.
      String missingId = rootView.getResources().getResourceName(R.id.llAttendance);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new HelpDialogBinding((LinearLayout) rootView, llAttendance);
  }
}
