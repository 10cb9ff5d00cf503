/*
 * Binds the send-password dialog layout: a confirm button and, for both email and SMS, a check
 * box, a containing layout and a text view. inflate loads send_password_dialog and passes the root
 * to bind. bind resolves the seven children by id in a fixed order and throws on the first one
 * that is absent, so a returned binding has no null fields. The fields are final, set only by the
 * private constructor, and getRoot() gives the LinearLayout root.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class SendPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are named by role and type rather than by id: confirmSendButton is R.id.btnConfirmSend,
   * emailCheckBox is R.id.chkEmail, smsCheckBox is R.id.chkSMS, and emailLayout and smsLayout are
   * R.id.emailView and R.id.smsView.
   */
  @NonNull
  public final Button confirmSendButton;

  @NonNull
  public final CheckBox emailCheckBox;

  @NonNull
  public final CheckBox smsCheckBox;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView smsText;

  private SendPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmSendButton, @NonNull CheckBox emailCheckBox,
      @NonNull CheckBox smsCheckBox, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout smsLayout, @NonNull TextView emailText, @NonNull TextView smsText) {
    this.rootView = rootView;
    this.confirmSendButton = confirmSendButton;
    this.emailCheckBox = emailCheckBox;
    this.smsCheckBox = smsCheckBox;
    this.emailLayout = emailLayout;
    this.smsLayout = smsLayout;
    this.emailText = emailText;
    this.smsText = smsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.send_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPasswordDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // When several views are absent, the first in this order is reported. For example, chkSMS is
    // checked before txtSMS, so with both missing the message names chkSMS.
    missingId: {
      id = R.id.btnConfirmSend;
      Button confirmSendButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSendButton == null) {
        break missingId;
      }

      id = R.id.chkEmail;
      CheckBox emailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckBox == null) {
        break missingId;
      }

      id = R.id.chkSMS;
      CheckBox smsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckBox == null) {
        break missingId;
      }

      id = R.id.emailView;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.smsView;
      LinearLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.txtSMS;
      TextView smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new SendPasswordDialogBinding((LinearLayout) rootView, confirmSendButton,
          emailCheckBox, smsCheckBox, emailLayout, smsLayout, emailText, smsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
