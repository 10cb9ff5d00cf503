/*
 * Binds the activity_login screen to typed fields: two EditTexts, two TextInputLayouts, the login
 * button, two switches, a fingerprint area, an image and several text views. inflate creates the
 * layout without attaching, adds it to a parent on request, and passes the root to bind. bind
 * resolves fourteen views by id in a fixed order, takes the root itself by cast, and builds the
 * binding only when every lookup succeeds; otherwise the first absent id is reported in a
 * NullPointerException.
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

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.meltetra.bRendimentoAgil.R;

/**
 * Binds activity_login. The root RelativeLayout is exposed both through getRoot and through the
 * rootLayoutLoginUsuario field, apart from the nested relativeLayout.
 */
public final class LoginBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Found under layout id btnLogin.
   */
  @androidx.annotation.NonNull
  public final Button loginButton;

  /**
   * Found under layout id edtPassword.
   */
  @androidx.annotation.NonNull
  public final EditText passwordEdit;

  /**
   * Found under layout id edtUsername.
   */
  @androidx.annotation.NonNull
  public final EditText usernameEdit;

  /**
   * Must be a LinearLayout in the layout; a different widget type under fingerprintView fails the
   * cast in bind.
   */
  @androidx.annotation.NonNull
  public final LinearLayout fingerprintView;

  @androidx.annotation.NonNull
  public final ImageView imgSolvezo;

  @androidx.annotation.NonNull
  public final RelativeLayout relativeLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rootLayoutLoginUsuario;

  /**
   * Found under layout id swcFingerprint.
   */
  @androidx.annotation.NonNull
  public final SwitchCompat fingerprintSwitch;

  /**
   * Found under layout id swcRememberUser.
   */
  @androidx.annotation.NonNull
  public final SwitchCompat rememberUserSwitch;

  @androidx.annotation.NonNull
  public final TextInputLayout tilUsername;

  @androidx.annotation.NonNull
  public final TextView tvFirstAccess;

  @androidx.annotation.NonNull
  public final TextView tvHelp;

  /**
   * Found under layout id txtForgotPassword.
   */
  @androidx.annotation.NonNull
  public final TextView forgotPasswordText;

  @androidx.annotation.NonNull
  public final TextView versionNumber;

  /**
   * A TextInputLayout like tilUsername, found under layout id viewPassword.
   */
  @androidx.annotation.NonNull
  public final TextInputLayout viewPassword;

  /**
   * Three RelativeLayouts, two EditTexts, two SwitchCompats, two TextInputLayouts and four
   * TextViews share types, so swapping two of the same type in the call from bind still compiles
   * but binds the wrong views.
   */
  private LoginBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull Button btnLogin, @androidx.annotation.NonNull EditText edtPassword,
      @androidx.annotation.NonNull EditText edtUsername,
      @androidx.annotation.NonNull LinearLayout fingerprintView,
      @androidx.annotation.NonNull ImageView imgSolvezo,
      @androidx.annotation.NonNull RelativeLayout relativeLayout,
      @androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull SwitchCompat swcFingerprint,
      @androidx.annotation.NonNull SwitchCompat swcRememberUser,
      @androidx.annotation.NonNull TextInputLayout tilUsername, @androidx.annotation.NonNull TextView tvFirstAccess,
      @androidx.annotation.NonNull TextView tvHelp, @androidx.annotation.NonNull TextView txtForgotPassword,
      @androidx.annotation.NonNull TextView versionNumber,
      @androidx.annotation.NonNull TextInputLayout viewPassword) {
    this.rootView = rootView;
    this.loginButton = btnLogin;
    this.passwordEdit = edtPassword;
    this.usernameEdit = edtUsername;
    this.fingerprintView = fingerprintView;
    this.imgSolvezo = imgSolvezo;
    this.relativeLayout = relativeLayout;
    this.rootLayoutLoginUsuario = root;
    this.fingerprintSwitch = swcFingerprint;
    this.rememberUserSwitch = swcRememberUser;
    this.tilUsername = tilUsername;
    this.tvFirstAccess = tvFirstAccess;
    this.tvHelp = tvHelp;
    this.forgotPasswordText = txtForgotPassword;
    this.versionNumber = versionNumber;
    this.viewPassword = viewPassword;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the layout already inside parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, so with tilUsername and viewPassword both absent, the
    // message names tilUsername.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.fingerprintView;
      LinearLayout fingerprintView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fingerprintView == null) {
        break missingId;
      }

      id = R.id.imgSolvezo;
      ImageView imgSolvezo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgSolvezo == null) {
        break missingId;
      }

      // Looked up by id like any child, unlike the root below, which is cast rather than searched
      // for.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before swcFingerprint
      // is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.swcFingerprint;
      // SwitchCompat does not extend the framework Switch, so a plain Switch under this id fails
      // the assignment cast with ClassCastException.
      SwitchCompat swcFingerprint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swcFingerprint == null) {
        break missingId;
      }

      id = R.id.swcRememberUser;
      SwitchCompat swcRememberUser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swcRememberUser == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      // The ids tv_first_access and tv_help use underscores while their fields are camel case, so
      // searching the layout for the field names will not find them.
      id = R.id.tv_first_access;
      TextView tvFirstAccess = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAccess == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      TextView txtForgotPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      TextInputLayout viewPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      return new LoginBinding((RelativeLayout) rootView, btnLogin, edtPassword, edtUsername,
          fingerprintView, imgSolvezo, relativeLayout, root, swcFingerprint, swcRememberUser,
          tilUsername, tvFirstAccess, tvHelp, txtForgotPassword, versionNumber, viewPassword);
    }
    // id is the last value set before the break, e.g. R.id.versionNumber when only that view is
    // absent, giving a name of the form package:id/versionNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
