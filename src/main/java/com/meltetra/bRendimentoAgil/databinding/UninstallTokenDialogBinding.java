/*
 * Binds the R.layout.dialog_uninstall_token layout under a LinearLayout root. It holds a close
 * image button, two plain buttons, an image, a LinearLayout and a header RelativeLayout. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. bind resolves the
 * six children in the order btn_close, btn_no, btn_yes, iv_token, linearRepeat1, rl_header and
 * stops at the first absent one. Fields are final and never rebound, so a new tree needs a new
 * binding.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class UninstallTokenDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton while btnNo and btnYes are Button, so a view of another class under
   * btn_close fails the cast in bind.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final LinearLayout linearRepeat1;

  @NonNull
  public final RelativeLayout rlHeader;

  private UninstallTokenDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull ImageView ivToken,
      @NonNull LinearLayout linearRepeat1, @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivToken = ivToken;
    this.linearRepeat1 = linearRepeat1;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UninstallTokenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UninstallTokenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params and bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_uninstall_token, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UninstallTokenDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // variable's type, so a wrong view class throws ClassCastException instead of the
      // missing-view error.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.iv_token;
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

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UninstallTokenDialogBinding((LinearLayout) rootView, btnClose, btnNo, btnYes,
          ivToken, linearRepeat1, rlHeader);
    }
    // id holds the first failing id. For example, if btn_yes and rl_header are both absent, the
    // message names btn_yes, because its check breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
