/*
 * Binds fragment_placeholder, whose LinearLayout root holds a retry Button, a Lottie animation
 * view and a message TextView. inflate creates the layout and calls bind. bind resolves the three
 * child ids in order and builds the instance, or throws with the resource name of the first
 * missing id.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meltetra.bRendimentoAgil.R;

public final class FragmentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  /**
   * Same object as rootView; bind fills it with the root rather than with a looked-up child.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LottieAnimationView errorAnimationView;

  @NonNull
  public final TextView messageText;

  private FragmentPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTryAgain, @NonNull LinearLayout containerLayout,
      @NonNull LottieAnimationView errorAnimationView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.containerLayout = containerLayout;
    this.errorAnimationView = errorAnimationView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params; addView below attaches the root only on
    // request.
    View root = inflater.inflate(R.layout.fragment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceholderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each lookup overwrites id first, so a break leaves the absent id for the message; if
    // btn_try_again is missing, lav_error and tv_message are never checked.
    missingId: {
      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.lav_error;
      LottieAnimationView errorAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (errorAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentPlaceholderBinding((LinearLayout) rootView, btnTryAgain, containerLayout,
          errorAnimationView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
