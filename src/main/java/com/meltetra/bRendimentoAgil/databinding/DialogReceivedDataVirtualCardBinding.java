/*
 * Binds an inflated dialog layout with a LinearLayout root to typed fields for its close button,
 * images, header and text. inflate builds the tree from R.layout.dialog_received_data_virtual_card
 * and passes it to bind. bind looks up each of six ids in order and throws a NullPointerException
 * naming the first absent one; otherwise the private constructor stores them, so no field of an
 * instance is null.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class DialogReceivedDataVirtualCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Typed as plain View, so whatever class the iv_token view has in this layout is accepted, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View ivToken;

  @NonNull
  public final LinearLayout linearRepeat1;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Called only by bind after all six lookups succeed; it just stores references.
   */
  private DialogReceivedDataVirtualCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageView ivSuccess, @NonNull View ivToken,
      @NonNull LinearLayout linearRepeat1, @NonNull RelativeLayout rlHeader, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivSuccess = ivSuccess;
    this.ivToken = ivToken;
    this.linearRepeat1 = linearRepeat1;
    this.rlHeader = rlHeader;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceivedDataVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceivedDataVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because attaching is forced off; the
    // root is added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_received_data_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceivedDataVirtualCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out leaves id set to the view that was not found and skips construction.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_token;
      // With View as the target type no class mismatch is possible, so this lookup fails only when
      // the id is absent.
      View ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.linearRepeat1;
      LinearLayout linearRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearRepeat1 == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new DialogReceivedDataVirtualCardBinding((LinearLayout) rootView, btnClose, ivSuccess,
          ivToken, linearRepeat1, rlHeader, tvSuccess);
    }
    // Reached only via a break; getResourceName gives the failing id's package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
