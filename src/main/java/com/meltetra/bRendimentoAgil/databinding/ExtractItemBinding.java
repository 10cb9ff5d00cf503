/*
 * Binds one rv_extract_item row, an icon and three text views inside a LinearLayout, to typed
 * fields. inflate creates the row and passes its root to bind, and bind can also wrap a row that
 * already exists. bind resolves the icon first and then the date, description and value views,
 * returning a binding only if all four exist and throwing with the first missing id otherwise.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltetra.bRendimentoAgil.R;

public final class ExtractItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Checked before the text views, so it is the id reported whenever the icon and any text view
   * are both missing.
   */
  @androidx.annotation.NonNull
  public final ImageView imgEstablishmentTypeIcon;

  @androidx.annotation.NonNull
  public final TextView txtDate;

  @androidx.annotation.NonNull
  public final TextView txtDescription;

  @androidx.annotation.NonNull
  public final TextView txtValue;

  private ExtractItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView imgEstablishmentTypeIcon,
      @androidx.annotation.NonNull TextView txtDate, @androidx.annotation.NonNull TextView txtDescription,
      @androidx.annotation.NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgEstablishmentTypeIcon = imgEstablishmentTypeIcon;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtValue = txtValue;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ExtractItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ExtractItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_extract_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the row already inside parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ExtractItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgEstablishmentTypeIcon;
      // A view under this id that is not an ImageView makes this assignment throw
      // ClassCastException instead of the missing-view exception.
      ImageView imgEstablishmentTypeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgEstablishmentTypeIcon == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is not looked up by id, so only its type is checked; it must be a LinearLayout.
      return new ExtractItemBinding((LinearLayout) rootView, imgEstablishmentTypeIcon, txtDate,
          txtDescription, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
