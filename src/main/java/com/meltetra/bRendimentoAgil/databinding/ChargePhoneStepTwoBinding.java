/*
 * Binds the second phone-charge step layout: two buttons, three edit texts, two images, two linear
 * layouts, a SwitchCompat and a card-number text. inflate loads fragment_charge_phone_step_two,
 * and bind looks up the eleven children by id. Any absent child stops the lookup and raises an
 * exception naming it, so a returned binding has every field set. All fields are public final and
 * are set only through the private constructor that bind calls.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ChargePhoneStepTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from the layout ids: chargeValueButton is R.id.btnChargeValue,
   * nextStepButton is R.id.btnNextStep, cardPasswordEdit is R.id.edtCardPassword, and the rest
   * follow the same swap. The exception is imageView3, which keeps its id name.
   */
  @NonNull
  public final Button chargeValueButton;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final EditText cardPasswordEdit;

  @NonNull
  public final EditText nameFavoriteEdit;

  @NonNull
  public final EditText phoneChargeEdit;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final LinearLayout addFavoriteLayout;

  @NonNull
  public final LinearLayout nameFavoriteLayout;

  @NonNull
  public final SwitchCompat addFavoriteSwitch;

  @NonNull
  public final TextView cardNumberText;

  private ChargePhoneStepTwoBinding(@NonNull FrameLayout rootView,
      @NonNull Button chargeValueButton, @NonNull Button nextStepButton,
      @NonNull EditText cardPasswordEdit, @NonNull EditText nameFavoriteEdit,
      @NonNull EditText phoneChargeEdit, @NonNull ImageView imageView3,
      @NonNull ImageView operatorImage, @NonNull LinearLayout addFavoriteLayout,
      @NonNull LinearLayout nameFavoriteLayout, @NonNull SwitchCompat addFavoriteSwitch,
      @NonNull TextView cardNumberText) {
    this.rootView = rootView;
    this.chargeValueButton = chargeValueButton;
    this.nextStepButton = nextStepButton;
    this.cardPasswordEdit = cardPasswordEdit;
    this.nameFavoriteEdit = nameFavoriteEdit;
    this.phoneChargeEdit = phoneChargeEdit;
    this.imageView3 = imageView3;
    this.operatorImage = operatorImage;
    this.addFavoriteLayout = addFavoriteLayout;
    this.nameFavoriteLayout = nameFavoriteLayout;
    this.addFavoriteSwitch = addFavoriteSwitch;
    this.cardNumberText = cardNumberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargePhoneStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargePhoneStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens in the branch below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_charge_phone_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargePhoneStepTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run in the order written. If edtCardPassword and txtCardNumber are both missing, the
    // message names edtCardPassword, because it is checked third and txtCardNumber last.
    missingId: {
      id = R.id.btnChargeValue;
      Button chargeValueButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeValueButton == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.edtCardPassword;
      EditText cardPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardPasswordEdit == null) {
        break missingId;
      }

      id = R.id.edtNameFavorite;
      EditText nameFavoriteEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameFavoriteEdit == null) {
        break missingId;
      }

      id = R.id.edtPhoneCharge;
      EditText phoneChargeEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneChargeEdit == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.id.llAddFavorite;
      LinearLayout addFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.llNameFavorite;
      LinearLayout nameFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.swcAddFavorite;
      // findChildViewById returns its generic type through an implicit cast. If the view at
      // swcAddFavorite is not a SwitchCompat or a subclass of it, this assignment throws
      // ClassCastException.
      SwitchCompat addFavoriteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteSwitch == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ChargePhoneStepTwoBinding((FrameLayout) rootView, chargeValueButton, nextStepButton,
          cardPasswordEdit, nameFavoriteEdit, phoneChargeEdit, imageView3, operatorImage,
          addFavoriteLayout, nameFavoriteLayout, addFavoriteSwitch, cardNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
