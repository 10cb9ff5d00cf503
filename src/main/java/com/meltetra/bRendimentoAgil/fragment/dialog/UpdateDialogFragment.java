package com.meltetra.bRendimentoAgil.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.j0;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltetra.bRendimentoAgil.R;

/**
 * Offers to open the store page or dismiss.
 */
public class UpdateDialogFragment extends DialogFragment {

    private static final String UPDATE_TAG = "update_dialog";

    public static void showUpdateDialog(FragmentManager manager) {
        FragmentTransaction transaction = manager.r();
        // Removes a previous instance with the same tag so repeated calls do not stack dialogs.
        Fragment oldDialog = manager.q0(UPDATE_TAG);
        if (oldDialog != null)
            transaction.C(oldDialog);

        transaction.p(null);
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.r3(transaction, UPDATE_TAG);
    }

    @j0
    @Override
    public Dialog i3(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(D());
        View contentView = inflater.inflate(R.layout.update_dialog, null);
        // Both buttons ignore taps while obscured by another window.
        contentView.findViewById(R.id.btnConfirm).setFilterTouchesWhenObscured(true);
        contentView.findViewById(R.id.btnConfirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e3().dismiss();
                    }
                });

        contentView.findViewById(R.id.btnUpdate).setFilterTouchesWhenObscured(true);
        contentView.findViewById(R.id.btnUpdate)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tries the store app first; the market scheme fails with
                            // ActivityNotFoundException when no app handles it.
                            S2(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.meltetra.bRendimentoAgil")));
                        } catch (ActivityNotFoundException e) {
                            // Browser fallback to the store web page for the same app id.
                            S2(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.meltetra.bRendimentoAgil")));
                        }

                        // Dismisses after either launch attempt.
                        e3().dismiss();
                    }
                });


        return new AlertDialog.Builder(L())
                .M(contentView)
                .a();
    }

}
