/*
 * Shows the end-user licence text, read from an app asset, in an alert dialog with a title and a
 * single OK button. showEulaDialog removes any dialog already showing under the same tag and shows
 * a new one in the same transaction, added to the back stack; onCreateDialog then builds the
 * content each time the dialog is created, including when the system restores it.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltetra.bRendimentoAgil.R;
import com.meltetra.bRendimentoAgil.util.ResourceUtil;

public class EulaDialogFragment extends DialogFragment {

    private static final String EULA_TAG = "eula_dialog";
    /**
     * Set by showEulaDialog; the dialog reads the asset through its own context, which a dialog
     * the system restores also has.
     */
    private static Context appContext;

    /**
     * Must run on a FragmentManager that can still commit, since show commits the transaction.
     */
    public static void showEulaDialog(Context context, FragmentManager manager) {
        appContext = context;
        FragmentTransaction transaction = manager.beginTransaction();
        // Removing the old fragment in the same transaction that adds the new one keeps this path
        // from stacking two EULA dialogs under one tag.
        Fragment oldDialog = manager.findFragmentByTag(EULA_TAG);
        if (oldDialog != null)
            transaction.remove(oldDialog);

        // Because the transaction is on the back stack, dismissing the dialog pops this entry.
        transaction.addToBackStack(null);
        EulaDialogFragment dialog = new EulaDialogFragment();
        dialog.show(transaction, EULA_TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.eula_dialog, null);
        TextView text = contentView.findViewById(R.id.txtEula);
        // requireContext throws if the fragment is not attached, and the asset named here must
        // exist for the text to load.
        CharSequence string = ResourceUtil.readAssetFile(requireContext(), "EULA");
        text.setText(string);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.usage_conditions)
                .setView(contentView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK only closes the dialog; nothing about acceptance is stored here.
                        dialog.dismiss();
                    }
                });

        return builder.create();
    }

}
