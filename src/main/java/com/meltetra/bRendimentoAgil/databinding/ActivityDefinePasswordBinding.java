/*
 * Binds an inflated define-password layout, whose root must be a RelativeLayout, to typed final
 * fields for its form views and a nested ToolbarBinding. inflate builds the tree from
 * R.layout.activity_define_password and hands it to bind; bind can also be called on an existing
 * tree. bind checks each id in a fixed order, throws a NullPointerException naming the first one
 * it cannot find, and only otherwise calls the private constructor, so an instance never holds a
 * null field.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityDefinePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmFormDefinePass;

  @NonNull
  public final EditText edtCardNumberDefinePass;

  @NonNull
  public final EditText edtConfirmPasswordDefinePass;

  @NonNull
  public final EditText edtPasswordCardDefinePass;

  @NonNull
  public final EditText edtPasswordDefinePass;

  @NonNull
  public final LinearLayout llFormCreateAccount;

  /**
   * Filled from the cast root rather than from an id lookup, so it always equals getRoot.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  /**
   * A nested binding; its views are resolved inside the toolbarDefinePassword view by
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarDefinePassword;

  @NonNull
  public final TextView txtForgetPassword;

  /**
   * Reachable only from bind, which guarantees each argument was found; nothing is validated here.
   */
  private ActivityDefinePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmFormDefinePass, @NonNull EditText edtCardNumberDefinePass,
      @NonNull EditText edtConfirmPasswordDefinePass, @NonNull EditText edtPasswordCardDefinePass,
      @NonNull EditText edtPasswordDefinePass, @NonNull LinearLayout llFormCreateAccount,
      @NonNull RelativeLayout relativeRoot, @NonNull ToolbarBinding toolbarDefinePassword,
      @NonNull TextView txtForgetPassword) {
    this.rootView = rootView;
    this.btnConfirmFormDefinePass = btnConfirmFormDefinePass;
    this.edtCardNumberDefinePass = edtCardNumberDefinePass;
    this.edtConfirmPasswordDefinePass = edtConfirmPasswordDefinePass;
    this.edtPasswordCardDefinePass = edtPasswordCardDefinePass;
    this.edtPasswordDefinePass = edtPasswordDefinePass;
    this.llFormCreateAccount = llFormCreateAccount;
    this.relativeRoot = relativeRoot;
    this.toolbarDefinePassword = toolbarDefinePassword;
    this.txtForgetPassword = txtForgetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefinePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_define_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinePasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break exits this block with id still holding the missing view's id, skipping construction.
    missingId: {
      id = R.id.btnConfirmFormDefinePass;
      Button btnConfirmFormDefinePass = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFormDefinePass == null) {
        break missingId;
      }

      id = R.id.edtCardNumberDefinePass;
      EditText edtCardNumberDefinePass = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumberDefinePass == null) {
        break missingId;
      }

      id = R.id.edtConfirmPasswordDefinePass;
      EditText edtConfirmPasswordDefinePass = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPasswordDefinePass == null) {
        break missingId;
      }

      id = R.id.edtPasswordCardDefinePass;
      EditText edtPasswordCardDefinePass = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordCardDefinePass == null) {
        break missingId;
      }

      id = R.id.edtPasswordDefinePass;
      EditText edtPasswordDefinePass = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordDefinePass == null) {
        break missingId;
      }

      id = R.id.llFormCreateAccount;
      LinearLayout llFormCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (llFormCreateAccount == null) {
        break missingId;
      }

      // No lookup or null test here; a root of another class throws ClassCastException.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      id = R.id.toolbarDefinePassword;
      // Looked up as a plain View since ToolbarBinding types the include's contents; a
      // missing include reports this id.
      View toolbarDefinePassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefinePassword == null) {
        break missingId;
      }
      // Views missing inside the toolbar fail in ToolbarBinding.bind, before
      // txtForgetPassword is checked.
      ToolbarBinding binding_toolbarDefinePassword = ToolbarBinding.bind(toolbarDefinePassword);

      id = R.id.txtForgetPassword;
      TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPassword == null) {
        break missingId;
      }

      // The root is cast once more for the private field and is the same object as relativeRoot.
      return new ActivityDefinePasswordBinding((RelativeLayout) rootView, btnConfirmFormDefinePass,
          edtCardNumberDefinePass, edtConfirmPasswordDefinePass, edtPasswordCardDefinePass,
          edtPasswordDefinePass, llFormCreateAccount, relativeRoot, binding_toolbarDefinePassword,
          txtForgetPassword);
    }
    // Runs only after a break, turning the failing id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
