/*
 * Binds fragment_third, a ScrollView layout with two TextViews: tokenSuccessText from
 * tv_token_success and validText from tv_valid. inflate creates the layout and passes its root to
 * bind. bind looks up both views in that order and builds the instance, or throws with the
 * resource name of whichever was missing first.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ThirdFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tokenSuccessText;

  @NonNull
  public final TextView validText;

  private ThirdFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView tokenSuccessText,
      @NonNull TextView validText) {
    this.rootView = rootView;
    this.tokenSuccessText = tokenSuccessText;
    this.validText = validText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Assigning id before each lookup lets the code after the block report exactly which view was
    // absent.
    missingId: {
      id = R.id.tv_token_success;
      TextView tokenSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tokenSuccessText == null) {
        break missingId;
      }

      id = R.id.tv_valid;
      TextView validText = ViewBindings.findChildViewById(rootView, id);
      if (validText == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException here.
      return new ThirdFragmentBinding((ScrollView) rootView, tokenSuccessText, validText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
