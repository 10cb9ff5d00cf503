/*
 * Wraps a layout whose root view is itself a ProgressWheel, so the binding has no children to look
 * up. bind only checks for null and casts, and both fields end up pointing at that one view.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.meltetra.bRendimentoAgil.R;

public final class IncludeProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressWheel rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  private IncludeProgressbarBinding(@NonNull ProgressWheel rootView,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public ProgressWheel getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the ProgressWheel rather than the parent.
    View root = inflater.inflate(R.layout.include_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressbarBinding bind(@NonNull View rootView) {
    // A null root fails immediately with a NullPointerException whose message is just the word
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the progress wheel, so a root of any other type throws ClassCastException here.
    ProgressWheel progressWheel = (ProgressWheel) rootView;

    return new IncludeProgressbarBinding((ProgressWheel) rootView, progressWheel);
  }
}
