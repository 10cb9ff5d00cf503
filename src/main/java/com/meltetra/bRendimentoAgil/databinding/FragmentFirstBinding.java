/*
 * Binds the layout inflated from fragment_first. inflate builds the tree, and bind requires three
 * EditText children, et_cpf, et_password and et_phone, before the private constructor stores them
 * with the root. The root must be a ScrollView because bind casts it, and any missing child raises
 * a NullPointerException naming the first absent id.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText cpfEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  private FragmentFirstBinding(@NonNull ScrollView rootView, @NonNull EditText cpfEditText,
      @NonNull EditText passwordEditText, @NonNull EditText phoneEditText) {
    this.rootView = rootView;
    this.cpfEditText = cpfEditText;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. When attachToParent is true the root is added
   * afterwards, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the missing-view message names the id that was not found, for
    // example R.id.et_phone if the first two lookups succeed and the third fails.
    int id;
    missingId: {
      id = R.id.et_cpf;
      EditText cpfEditText = ViewBindings.findChildViewById(rootView, id);
      if (cpfEditText == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The ScrollView cast comes after all three lookups, so a wrong root type is detected only
      // when every child exists.
      return new FragmentFirstBinding((ScrollView) rootView, cpfEditText, passwordEditText,
          phoneEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
