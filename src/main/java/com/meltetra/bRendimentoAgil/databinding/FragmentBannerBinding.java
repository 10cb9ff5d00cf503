/*
 * Binds the R.layout.fragment_banner layout to an image view and a progress bar under a
 * RelativeLayout root. inflate builds the tree and defers to bind, which looks up iv_banner and
 * then pBarBanner. bind throws, naming the first one absent, before any instance is built.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.iv_banner; the field uses the camel-case form of that id.
   */
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ProgressBar pBarBanner;

  private FragmentBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ProgressBar pBarBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.pBarBanner = pBarBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params and bind receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.pBarBanner;
      ProgressBar pBarBanner = ViewBindings.findChildViewById(rootView, id);
      if (pBarBanner == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout. It
      // runs only after both lookups succeed.
      return new FragmentBannerBinding((RelativeLayout) rootView, ivBanner, pBarBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
