/*
 * Binds an inflated token dialog layout with a LinearLayout root to typed fields for its pay
 * button, token input, images, header and text. inflate builds the tree from R.layout.dialog_token
 * and hands it to bind, which can also be used on an existing tree. bind checks seven ids in
 * order, throws a NullPointerException naming the first missing one, and otherwise builds an
 * instance whose fields are all non-null.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class DialogTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etToken;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ImageView here, so the iv_token view in dialog_token must be an ImageView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final LinearLayout linearRepeat1;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvRemoveToken;

  /**
   * Private so instances come only from bind, which has already found every view.
   */
  private DialogTokenBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay, @NonNull EditText etToken,
      @NonNull ImageView ivClose, @NonNull ImageView ivToken, @NonNull LinearLayout linearRepeat1,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvRemoveToken) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etToken = etToken;
    this.ivClose = ivClose;
    this.ivToken = ivToken;
    this.linearRepeat1 = linearRepeat1;
    this.rlHeader = rlHeader;
    this.tvRemoveToken = tvRemoveToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation so the parent only supplies layout parameters;
    // attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break exits with id still holding the missing view and skips construction.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_token;
      EditText etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_token;
      // The result is cast to ImageView, so a view with this id of another class throws
      // ClassCastException instead of breaking.
      ImageView ivToken = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_remove_token;
      TextView tvRemoveToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveToken == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogTokenBinding((LinearLayout) rootView, btnPay, etToken, ivClose, ivToken,
          linearRepeat1, rlHeader, tvRemoveToken);
    }
    // Only reached through a break; the failing id becomes its package:type/name form in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
