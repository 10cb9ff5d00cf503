/*
 * Binds the layout inflated from activity_attendance to typed view fields. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id and hands them all to
 * the private constructor. A missing child aborts binding with a NullPointerException naming the
 * absent id, so bind returns only once every looked-up view was found. The root must be a
 * RelativeLayout and also serves as contentLayout, and the toolbar child is wrapped in its own
 * ToolbarBinding.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind sets it to the same object as contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button sendAttendanceButton;

  /**
   * Receives the constructor's documentEditText argument, found under R.id.edtDocumentAttendance.
   */
  @NonNull
  public final EditText edtDocumentAttendance;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final EditText nameEditText;

  /**
   * Receives the constructor's phoneEditText argument, found under R.id.edtPhoneAttendance.
   */
  @NonNull
  public final EditText edtPhoneAttendance;

  @NonNull
  public final EditText surnameEditText;

  @NonNull
  public final LinearLayout documentLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout surnameLayout;

  /**
   * Not looked up by id: bind casts the root to fill it, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Nested binding built by ToolbarBinding.bind over the view with id toolbarAttendance.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view; it
   * only stores the arguments.
   */
  private ActivityAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button sendAttendanceButton, @NonNull EditText documentEditText,
      @NonNull EditText emailEditText, @NonNull EditText messageEditText, @NonNull EditText nameEditText,
      @NonNull EditText phoneEditText, @NonNull EditText surnameEditText,
      @NonNull LinearLayout documentLayout, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout surnameLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.sendAttendanceButton = sendAttendanceButton;
    this.edtDocumentAttendance = documentEditText;
    this.emailEditText = emailEditText;
    this.messageEditText = messageEditText;
    this.nameEditText = nameEditText;
    this.edtPhoneAttendance = phoneEditText;
    this.surnameEditText = surnameEditText;
    this.documentLayout = documentLayout;
    this.nameLayout = nameLayout;
    this.surnameLayout = surnameLayout;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false lets it build layout params for the
   * root without adding it. The root is added by hand only when attachToParent is true, which then
   * needs a non-null parent. bind runs after the attach, so a missing view throws after the root
   * was already added.
   */
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing view, so only that id is reported
   * and later views are not checked.
   */
  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search so that after a
    // break it still names the view that was not found.
    int id;
    // Labeled block: a successful pass returns from inside it, so the code after it runs only on a
    // break.
    missingId: {
      id = R.id.btnSendAttendance;
      Button sendAttendanceButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAttendanceButton == null) {
        break missingId;
      }

      id = R.id.edtDocumentAttendance;
      EditText documentEditText = ViewBindings.findChildViewById(rootView, id);
      if (documentEditText == null) {
        break missingId;
      }

      id = R.id.edtEmailAttendance;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.edtMessageAttendance;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.edtNameAttendance;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.edtPhoneAttendance;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.edtSurnameAttendance;
      EditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.llDocumentAttendance;
      LinearLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.llNameAttendance;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.llSurnameAttendance;
      LinearLayout surnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than the missing-view message; id still holds the previous
      // lookup.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Looked up as a plain View and then passed to ToolbarBinding.bind; a failure inside that
      // call propagates as its own exception, not through the missingId path.
      id = R.id.toolbarAttendance;
      View toolbarAttendance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttendance == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarAttendance);

      return new ActivityAttendanceBinding((RelativeLayout) rootView, sendAttendanceButton,
          documentEditText, emailEditText, messageEditText, nameEditText, phoneEditText, surnameEditText,
          documentLayout, nameLayout, surnameLayout, contentLayout, toolbarBinding);
    }
    // Example: if btnSendAttendance is found but edtDocumentAttendance is not, id equals
    // R.id.edtDocumentAttendance at the break, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
