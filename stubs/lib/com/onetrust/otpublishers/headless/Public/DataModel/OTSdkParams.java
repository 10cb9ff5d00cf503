// Stands in for OneTrust's headless SDK OTSdkParams (com.onetrust.otpublishers.headless, not served).
package com.onetrust.otpublishers.headless.Public.DataModel;

/** No consent service is rebuilt, so these settings are accepted and not used. */
public class OTSdkParams {

    public static class SdkParamsBuilder {
        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            return this;
        }

        public SdkParamsBuilder setAPIVersion(String apiVersion) {
            return this;
        }

        public SdkParamsBuilder setOtBannerHeightRatio(String ratio) {
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
