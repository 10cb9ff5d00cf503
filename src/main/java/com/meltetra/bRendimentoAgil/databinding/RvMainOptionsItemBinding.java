/*
 * Binds the rv_main_options_item layout: a LinearLayout root holding one ImageView and one
 * TextView. inflate creates the tree and calls bind, which looks up the two children in order and
 * builds the binding only when both exist. Otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class RvMainOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconOptions;

  @NonNull
  public final TextView txtOption;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private RvMainOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIconOptions, @NonNull TextView txtOption) {
    this.rootView = rootView;
    this.imgIconOptions = imgIconOptions;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMainOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMainOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that container without
    // adding it. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_main_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMainOptionsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // imgIconOptions is checked first, so a row missing both children reports imgIconOptions.
    missingId: {
      id = R.id.imgIconOptions;
      ImageView imgIconOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgIconOptions == null) {
        break missingId;
      }

      id = R.id.txtOption;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException even after both
      // lookups succeed.
      return new RvMainOptionsItemBinding((LinearLayout) rootView, imgIconOptions, txtOption);
    }
    // getResourceName gives the id's full package:type/entry name, e.g. ending in id/txtOption,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
