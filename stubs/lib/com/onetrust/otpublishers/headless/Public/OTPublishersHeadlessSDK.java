// Stands in for OneTrust's headless SDK (com.onetrust.otpublishers.headless, not served): a local consent prompt.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/** No consent service is rebuilt: the user's answer is kept in SharedPreferences. */
public class OTPublishersHeadlessSDK {
    private static final String CONSENT_ACCEPTED = "consent_accepted";

    private final SharedPreferences preferences;

    public OTPublishersHeadlessSDK(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ot_consent", Context.MODE_PRIVATE);
    }

    public void initOTSDKData(String domain, String domainId, String language, OTSdkParams params, OTCallback callback) {
        // Calls onSuccess at once and fetches nothing, unlike the OneTrust SDK, which downloads
        // the domain's consent data first.
        callback.onSuccess(new OTResponse("OT_SUCCESS", "consent data ready"));
    }

    /** True while the user has not accepted or rejected yet. */
    public boolean shouldShowBanner() {
        return !preferences.contains(CONSENT_ACCEPTED);
    }

    public void showBannerUI(AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacidade")
                .setMessage("Usamos cookies e tecnologias semelhantes para melhorar sua experiência. Você aceita?")
                .setCancelable(false)
                .setPositiveButton("Aceitar", (dialog, which) -> record(true))
                .setNegativeButton("Rejeitar", (dialog, which) -> record(false))
                .show();
    }

    private void record(boolean accepted) {
        preferences.edit().putBoolean(CONSENT_ACCEPTED, accepted).apply();
    }
}
