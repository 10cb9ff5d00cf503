/*
 * Binds the rv_options_item layout: a LinearLayout root holding one ImageView and one TextView.
 * inflate builds the tree and passes its root to bind. bind looks up both children and constructs
 * the binding only when each is present. bind checks only these two ids and the root's type, not
 * which layout produced the view. A view inflated from another layout with the same ids and a
 * LinearLayout root would therefore bind here as well.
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

public final class RvOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconOptions;

  @NonNull
  public final TextView txtOption;

  /**
   * Called only from bind once both children have been found, so neither public field can be null.
   */
  private RvOptionsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIconOptions,
      @NonNull TextView txtOption) {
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
  public static RvOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOptionsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Children are checked in field order, so when both are absent the reported id is
    // imgIconOptions.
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

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new RvOptionsItemBinding((LinearLayout) rootView, imgIconOptions, txtOption);
    }
    // The id's full resource name, ending for example in id/txtOption, is put into the message so
    // the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
