/*
 * Wraps the fragment_charge_phone_step_one layout, whose only bound view is its LinearLayout root.
 * Because there are no child lookups, bind cannot fail for a missing id.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltetra.bRendimentoAgil.R;

public final class FragmentChargePhoneStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private FragmentChargePhoneStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargePhoneStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargePhoneStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_charge_phone_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargePhoneStepOneBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only guard; a null argument throws with
    // the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a LinearLayout. The same object becomes both the private root and the
    // public layout field.
    LinearLayout layout = (LinearLayout) rootView;

    return new FragmentChargePhoneStepOneBinding((LinearLayout) rootView, layout);
  }
}
