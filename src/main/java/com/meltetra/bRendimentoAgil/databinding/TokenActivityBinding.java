/*
 * Binds activity_token: a RelativeLayout root holding a FrameLayout container, an image, a Lottie
 * animation view, two RelativeLayouts and five TextViews for close, code, serial number, timer and
 * token. inflate creates the layout and calls bind. bind resolves all ten ids in a fixed order and
 * builds the instance, or throws with the resource name of the first id it could not find. No
 * field is an included binding; each holds a view found under the root.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meltetra.bRendimentoAgil.R;

public final class TokenActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * tokenContentLayout comes from rl_content_token and tokenLayout from rl_token.
   */
  @NonNull
  public final RelativeLayout tokenContentLayout;

  @NonNull
  public final RelativeLayout tokenLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView codeText;

  /**
   * serialNumberText, timerText and tokenText map to tv_serial_number, tv_timer and tv_token.
   */
  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView tokenText;

  /**
   * Arguments arrive in the same order that bind looks the views up, and each is stored unchanged
   * in its matching field.
   */
  private TokenActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView image, @NonNull LottieAnimationView animationView,
      @NonNull RelativeLayout tokenContentLayout, @NonNull RelativeLayout tokenLayout,
      @NonNull TextView closeText, @NonNull TextView codeText, @NonNull TextView serialNumberText,
      @NonNull TextView timerText, @NonNull TextView tokenText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.animationView = animationView;
    this.tokenContentLayout = tokenContentLayout;
    this.tokenLayout = tokenLayout;
    this.closeText = closeText;
    this.codeText = codeText;
    this.serialNumberText = serialNumberText;
    this.timerText = timerText;
    this.tokenText = tokenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params from it; the
    // explicit addView follows only on request.
    View root = inflater.inflate(R.layout.activity_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id tracks the id being searched for, so a break leaves the absent one in it; if tv_timer and
    // tv_token were both missing, the first failing check breaks out and only tv_timer is named.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.rl_content_token;
      RelativeLayout tokenContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_token;
      RelativeLayout tokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView serialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a RelativeLayout still passes all
      // ten lookups before failing with ClassCastException.
      return new TokenActivityBinding((RelativeLayout) rootView, container, image, animationView,
          tokenContentLayout, tokenLayout, closeText, codeText, serialNumberText, timerText,
          tokenText);
    }
    // getResourceName maps the numeric id back to its resource name, giving the message a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
