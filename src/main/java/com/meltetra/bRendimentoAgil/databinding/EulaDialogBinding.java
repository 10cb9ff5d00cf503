/*
 * Binds the R.layout.eula_dialog layout, whose only required child is the text view txtEula, under
 * a LinearLayout root. inflate builds the tree and defers to bind, which throws a
 * NullPointerException naming txtEula's resource if that view is absent.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class EulaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEula;

  private EulaDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEula) {
    this.rootView = rootView;
    this.txtEula = txtEula;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EulaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached; where it is
    // shown is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EulaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; when requested, the parent, which
    // must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.eula_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.txtEula;
      TextView txtEula = ViewBindings.findChildViewById(rootView, id);
      if (txtEula == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when txtEula was found.
      return new EulaDialogBinding((LinearLayout) rootView, txtEula);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
