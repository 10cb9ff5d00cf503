/*
 * Starts the OneTrust headless consent SDK for an activity. Once the SDK's data has loaded and a
 * banner should appear, it hands the SDK to the rest of the app through a sticky EventBus
 * BannerController event. Nothing happens offline. The result arrives later through the callback,
 * so callers cannot know the banner state when this method returns.
 */
package com.meltetra.bRendimentoAgil.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.meltetra.bRendimentoAgil.events.BannerController;

public class ConsentBannerHelper {

    private static final String DEFAULT_LANGUAGE = "";
    private static final String DEFAULT_STORAGE_KEY = "";
    private static final String DEFAULT_DOMAIN_ID = "";
    private static final String API_VERSION = "6.9.1";
    private static final String CDN_DOMAIN = "cdn.cookielaw.org";

    public static void initConsentBanner(AppCompatActivity activity) {
        // Without a connection the SDK is never created, so no event is posted and no banner is
        // shown on this call.
        if (!DeviceUtil.isNetworkConnected(activity)){
            return;
        }
        OTSdkParams params = OTSdkParams.SdkParamsBuilder
                .newInstance()
                .setOTCountryCode(DEFAULT_LANGUAGE)
                .setAPIVersion(API_VERSION)
                .setOtBannerHeightRatio("one_half")
                .build();

        // A fresh SDK instance is made on each call; the callback captures it, so the same
        // instance is both checked and posted.
        OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(activity);

        // Failures are only logged, and nothing is posted for them.
        sdk.initOTSDKData(CDN_DOMAIN, DEFAULT_STORAGE_KEY, DEFAULT_DOMAIN_ID, params, new OTCallback() {

            @Override
            public void onFailure(@NonNull OTResponse response) {
                Log.i("AgilOT", "Error: " + response.toString());
            }

            @Override
            public void onSuccess(@NonNull OTResponse response) {
                Log.i("AgilOT", response.getResponseType());
                // postSticky keeps the event for subscribers that register after this callback
                // fires, such as a screen created later.
                if (sdk.shouldShowBanner()) {
                    // Post an event so the banner can be shown
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BannerController(sdk));
                }
            }
        });
    }
}
