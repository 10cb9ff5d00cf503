/*
 * Binds an inflated create-account layout and exposes its required child views as typed final
 * fields, including a nested ToolbarBinding for an included toolbar. Callers either call inflate,
 * which builds the tree from R.layout.activity_create_account and passes it to bind, or call bind
 * directly on a tree they already hold. bind looks up each child id in a fixed order and stops at
 * the first absent one, throwing a NullPointerException that names it. The private constructor
 * runs only after every lookup succeeds, so every field of an instance is non-null.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * Same object as relativeRoot, because bind passes the one root view, cast to RelativeLayout,
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmFormAccount;

  @NonNull
  public final CheckBox ckbAccept;

  @NonNull
  public final EditText edtCardNumberAccount;

  @NonNull
  public final EditText edtConfirmPasswordAccount;

  @NonNull
  public final EditText edtEmailAccount;

  @NonNull
  public final EditText edtPasswordAccount;

  @NonNull
  public final EditText edtPasswordCardAccount;

  @NonNull
  public final EditText edtUsernameAccount;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llCardPassword;

  @NonNull
  public final LinearLayout llFormCreateAccount;

  /**
   * Not found by id: bind takes the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  /**
   * Built by ToolbarBinding.bind on the view found under R.id.toolbarAttendance, so its own fields
   * are resolved inside that included view.
   */
  @NonNull
  public final ToolbarBinding toolbarAttendance;

  @NonNull
  public final TextView txtUsageConditions;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks and only stores references.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmFormAccount, @NonNull CheckBox ckbAccept,
      @NonNull EditText edtCardNumberAccount, @NonNull EditText edtConfirmPasswordAccount,
      @NonNull EditText edtEmailAccount, @NonNull EditText edtPasswordAccount,
      @NonNull EditText edtPasswordCardAccount, @NonNull EditText edtUsernameAccount,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llCardPassword,
      @NonNull LinearLayout llFormCreateAccount, @NonNull RelativeLayout relativeRoot,
      @NonNull ToolbarBinding toolbarAttendance, @NonNull TextView txtUsageConditions) {
    this.rootView = rootView;
    this.btnConfirmFormAccount = btnConfirmFormAccount;
    this.ckbAccept = ckbAccept;
    this.edtCardNumberAccount = edtCardNumberAccount;
    this.edtConfirmPasswordAccount = edtConfirmPasswordAccount;
    this.edtEmailAccount = edtEmailAccount;
    this.edtPasswordAccount = edtPasswordAccount;
    this.edtPasswordCardAccount = edtPasswordCardAccount;
    this.edtUsernameAccount = edtUsernameAccount;
    this.linearLayout3 = linearLayout3;
    this.llCardPassword = llCardPassword;
    this.llFormCreateAccount = llFormCreateAccount;
    this.relativeRoot = relativeRoot;
    this.toolbarAttendance = toolbarAttendance;
    this.txtUsageConditions = txtUsageConditions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break leaves this block with id still set to the view that was not found, skipping the
    // constructor and falling through to the throw.
    missingId: {
      id = R.id.btnConfirmFormAccount;
      // findChildViewById searches the views under rootView; its generic result is cast to the
      // variable's type, so a view with this id but another class throws ClassCastException rather
      // than returning null.
      Button btnConfirmFormAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFormAccount == null) {
        break missingId;
      }

      id = R.id.ckbAccept;
      CheckBox ckbAccept = ViewBindings.findChildViewById(rootView, id);
      if (ckbAccept == null) {
        break missingId;
      }

      id = R.id.edtCardNumberAccount;
      EditText edtCardNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumberAccount == null) {
        break missingId;
      }

      id = R.id.edtConfirmPasswordAccount;
      EditText edtConfirmPasswordAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPasswordAccount == null) {
        break missingId;
      }

      id = R.id.edtEmailAccount;
      EditText edtEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAccount == null) {
        break missingId;
      }

      id = R.id.edtPasswordAccount;
      EditText edtPasswordAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordAccount == null) {
        break missingId;
      }

      id = R.id.edtPasswordCardAccount;
      EditText edtPasswordCardAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordCardAccount == null) {
        break missingId;
      }

      id = R.id.edtUsernameAccount;
      EditText edtUsernameAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtUsernameAccount == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llCardPassword;
      LinearLayout llCardPassword = ViewBindings.findChildViewById(rootView, id);
      if (llCardPassword == null) {
        break missingId;
      }

      id = R.id.llFormCreateAccount;
      LinearLayout llFormCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (llFormCreateAccount == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no null test applies; the cast is its only
      // check.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      id = R.id.toolbarAttendance;
      // Fetched as a plain View because the include's root type belongs to ToolbarBinding;
      // a missing include reports this id.
      View toolbarAttendance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttendance == null) {
        break missingId;
      }
      // A view missing inside the included toolbar is reported by ToolbarBinding.bind, not
      // by this method.
      ToolbarBinding binding_toolbarAttendance = ToolbarBinding.bind(toolbarAttendance);

      id = R.id.txtUsageConditions;
      TextView txtUsageConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtUsageConditions == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field; it is the same object as
      // relativeRoot.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, btnConfirmFormAccount,
          ckbAccept, edtCardNumberAccount, edtConfirmPasswordAccount, edtEmailAccount,
          edtPasswordAccount, edtPasswordCardAccount, edtUsernameAccount, linearLayout3,
          llCardPassword, llFormCreateAccount, relativeRoot, binding_toolbarAttendance,
          txtUsageConditions);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns the int
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The block label and this String share the name missingId without clashing, since Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
