/*
 * Binds the views of the R.layout.activity_extract_detail layout to typed, final fields. inflate
 * builds the tree and passes its root to bind. bind finds the image and each text view by id,
 * wraps the included toolbar section in a ToolbarBinding, and passes everything to the private
 * constructor. Fields are set once, so each instance mirrors exactly one inflated tree, and
 * getRoot returns its top RelativeLayout.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityExtractDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgExtractDetail;

  /**
   * Filled from the child whose id is R.id.include, so the field name and the id that bind looks
   * up differ.
   */
  @NonNull
  public final ToolbarBinding includeDetail;

  @NonNull
  public final TextView txtAuthorizationCode;

  @NonNull
  public final TextView txtCardMoney;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtEstablishment;

  @NonNull
  public final TextView txtLocalMoney;

  @NonNull
  public final TextView txtLocale;

  @NonNull
  public final TextView txtTransactionNumber;

  @NonNull
  public final TextView txtTransactionType;

  private ActivityExtractDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgExtractDetail, @NonNull ToolbarBinding includeDetail,
      @NonNull TextView txtAuthorizationCode, @NonNull TextView txtCardMoney,
      @NonNull TextView txtCardNumber, @NonNull TextView txtDateTime,
      @NonNull TextView txtEstablishment, @NonNull TextView txtLocalMoney,
      @NonNull TextView txtLocale, @NonNull TextView txtTransactionNumber,
      @NonNull TextView txtTransactionType) {
    this.rootView = rootView;
    this.imgExtractDetail = imgExtractDetail;
    this.includeDetail = includeDetail;
    this.txtAuthorizationCode = txtAuthorizationCode;
    this.txtCardMoney = txtCardMoney;
    this.txtCardNumber = txtCardNumber;
    this.txtDateTime = txtDateTime;
    this.txtEstablishment = txtEstablishment;
    this.txtLocalMoney = txtLocalMoney;
    this.txtLocale = txtLocale;
    this.txtTransactionNumber = txtTransactionNumber;
    this.txtTransactionType = txtTransactionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no layout params derived from a container;
    // placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params and bind always receives
    // the layout's own root; actual attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_extract_detail, parent, false);
    // Passing true with a null parent throws NullPointerException here, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.imgExtractDetail;
      // findChildViewById returns null when no descendant has the id. The result is cast to
      // ImageView, so a view of another class under this id throws ClassCastException instead of
      // the missing-view error.
      ImageView imgExtractDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgExtractDetail == null) {
        break missingId;
      }

      id = R.id.include;
      // This is found as a plain View and handed to ToolbarBinding.bind. Anything that nested call
      // throws escapes before any of the text views are looked up.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.txtAuthorizationCode;
      TextView txtAuthorizationCode = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorizationCode == null) {
        break missingId;
      }

      id = R.id.txtCardMoney;
      TextView txtCardMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtCardMoney == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtEstablishment;
      TextView txtEstablishment = ViewBindings.findChildViewById(rootView, id);
      if (txtEstablishment == null) {
        break missingId;
      }

      id = R.id.txtLocalMoney;
      TextView txtLocalMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalMoney == null) {
        break missingId;
      }

      id = R.id.txtLocale;
      TextView txtLocale = ViewBindings.findChildViewById(rootView, id);
      if (txtLocale == null) {
        break missingId;
      }

      id = R.id.txtTransactionNumber;
      TextView txtTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionNumber == null) {
        break missingId;
      }

      id = R.id.txtTransactionType;
      TextView txtTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionType == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A layout whose root is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityExtractDetailBinding((RelativeLayout) rootView, imgExtractDetail,
          binding_include, txtAuthorizationCode, txtCardMoney, txtCardNumber, txtDateTime,
          txtEstablishment, txtLocalMoney, txtLocale, txtTransactionNumber, txtTransactionType);
    }
    // id still holds the first failing id in lookup order. For example, if txtCardMoney and
    // txtLocale are both absent, the message names txtCardMoney's resource, since its check comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
