/*
 * Binds an inflated layout with a LinearLayout root to its remove button and email text. inflate
 * builds the tree from R.layout.lv_send_receipt_item and passes it to bind, which throws a
 * NullPointerException naming the first of the two ids it cannot find, so both fields of an
 * instance are non-null.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class SendReceiptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView txtEmail;

  /**
   * Reached only from bind after both lookups succeed.
   */
  private SendReceiptItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRemove,
      @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the parent only supplies layout parameters; attachToParent true
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_send_receipt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendReceiptItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SendReceiptItemBinding((LinearLayout) rootView, btnRemove, txtEmail);
    }
    // Only reached after a break; id is the missing view, named in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
