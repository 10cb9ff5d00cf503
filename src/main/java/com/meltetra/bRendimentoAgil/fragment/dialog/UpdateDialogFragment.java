/*
 * Prompts the user to update the app through a custom layout with two buttons: one closes the
 * dialog, the other opens the app's store page. showUpdateDialog removes any dialog already shown
 * under the same tag and shows a new one on the back stack, and onCreateDialog wires both buttons
 * each time the dialog is built.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltetra.bRendimentoAgil.R;

public class UpdateDialogFragment extends DialogFragment {

    private static final String UPDATE_TAG = "update_dialog";

    /**
     * The FragmentManager must still allow commits, since show commits the transaction.
     */
    public static void showUpdateDialog(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment oldDialog = manager.findFragmentByTag(UPDATE_TAG);
        if (oldDialog != null)
            transaction.remove(oldDialog);

        transaction.addToBackStack(null);
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.show(transaction, UPDATE_TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.update_dialog, null);
        // Filtering obscured touches drops taps on the button while another window overlays it.
        contentView.findViewById(R.id.btnConfirm).setFilterTouchesWhenObscured(true);
        contentView.findViewById(R.id.btnConfirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getDialog is the showing dialog here, since the click can only come from
                        // its own view.
                        getDialog().dismiss();
                    }
                });

        contentView.findViewById(R.id.btnUpdate).setFilterTouchesWhenObscured(true);
        contentView.findViewById(R.id.btnUpdate)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The market scheme opens the store app; if no activity can handle it,
                            // ActivityNotFoundException sends the user to the same page on the
                            // Play Store website.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.meltetra.bRendimentoAgil")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.meltetra.bRendimentoAgil")));
                        }

                        // Runs after either link is started, so the dialog closes once the user is
                        // sent to the store.
                        getDialog().dismiss();
                    }
                });


        // The builder gets no title or buttons; every control comes from the inflated layout.
        return new AlertDialog.Builder(getContext())
                .setView(contentView)
                .create();
    }

}
