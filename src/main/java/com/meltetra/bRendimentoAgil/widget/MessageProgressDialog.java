/*
 * Builds a non-cancelable, indeterminate progress dialog whose body is a custom layout showing a
 * message. The message passes from create to onCreate through a static field. The text shown is
 * therefore the one from the latest create call at the time the dialog is first shown.
 */
package com.meltetra.bRendimentoAgil.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.meltetra.bRendimentoAgil.R;

public class MessageProgressDialog extends ProgressDialog {

    private static String messageText;

    private MessageProgressDialog(Context context) {
        super(context);
    }

    public static ProgressDialog create(Context ctx, String title, String message) {
        MessageProgressDialog.messageText = message;

        ProgressDialog dialog = new MessageProgressDialog(ctx);
        if (title != null) dialog.setTitle(title);

        dialog.setIndeterminate(true);
        dialog.setCancelable(false);

        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default progress content with the app's own layout, which must contain
        // txtProgressDialog for the lookup below.
        setContentView(R.layout.progress_dialog);

        TextView textView = findViewById(R.id.txtProgressDialog);
        textView.setText(messageText);
    }
}
