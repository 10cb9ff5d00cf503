/*
 * Binds fragment_second, a ScrollView layout holding an info text, a resend link text and six
 * single EditText fields named digit1 to digit6. inflate creates the layout and calls bind. bind
 * looks up the two texts and then the six tv_sms_digit ids in ascending order, and either builds
 * the instance or throws with the first missing id. Each digit field is its own final reference
 * set once in the private constructor, so callers address them one by one rather than as a
 * collection.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class SecondFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView resendLinkText;

  /**
   * digit1Edit to digit6Edit hold tv_sms_digit1 to tv_sms_digit6 in that order, matching the
   * constructor's argument order.
   */
  @NonNull
  public final EditText digit1Edit;

  @NonNull
  public final EditText digit2Edit;

  @NonNull
  public final EditText digit3Edit;

  @NonNull
  public final EditText digit4Edit;

  @NonNull
  public final EditText digit5Edit;

  @NonNull
  public final EditText digit6Edit;

  private SecondFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView infoText,
      @NonNull TextView resendLinkText, @NonNull EditText digit1Edit, @NonNull EditText digit2Edit,
      @NonNull EditText digit3Edit, @NonNull EditText digit4Edit, @NonNull EditText digit5Edit,
      @NonNull EditText digit6Edit) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.resendLinkText = resendLinkText;
    this.digit1Edit = digit1Edit;
    this.digit2Edit = digit2Edit;
    this.digit3Edit = digit3Edit;
    this.digit4Edit = digit4Edit;
    this.digit5Edit = digit5Edit;
    this.digit6Edit = digit6Edit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; the root is
    // attached below only when requested.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the absent view; if
    // tv_sms_digit3 and tv_sms_digit5 are both missing, only tv_sms_digit3 is reported because the
    // lookups stop at the first failure.
    missingId: {
      id = R.id.textView2;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_link_resend;
      TextView resendLinkText = ViewBindings.findChildViewById(rootView, id);
      if (resendLinkText == null) {
        break missingId;
      }

      id = R.id.tv_sms_digit1;
      EditText digit1Edit = ViewBindings.findChildViewById(rootView, id);
      if (digit1Edit == null) {
        break missingId;
      }

      id = R.id.tv_sms_digit2;
      EditText digit2Edit = ViewBindings.findChildViewById(rootView, id);
      if (digit2Edit == null) {
        break missingId;
      }

      id = R.id.tv_sms_digit3;
      EditText digit3Edit = ViewBindings.findChildViewById(rootView, id);
      if (digit3Edit == null) {
        break missingId;
      }

      id = R.id.tv_sms_digit4;
      EditText digit4Edit = ViewBindings.findChildViewById(rootView, id);
      if (digit4Edit == null) {
        break missingId;
      }

      id = R.id.tv_sms_digit5;
      EditText digit5Edit = ViewBindings.findChildViewById(rootView, id);
      if (digit5Edit == null) {
        break missingId;
      }

      id = R.id.tv_sms_digit6;
      EditText digit6Edit = ViewBindings.findChildViewById(rootView, id);
      if (digit6Edit == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a root of another type throws ClassCastException
      // even when every child was found.
      return new SecondFragmentBinding((ScrollView) rootView, infoText, resendLinkText, digit1Edit,
          digit2Edit, digit3Edit, digit4Edit, digit5Edit, digit6Edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
