// Stands in for OneTrust's headless SDK OTResponse (com.onetrust.otpublishers.headless, not served).
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String responseType;
    private final String message;

    public OTResponse(String responseType, String message) {
        this.responseType = responseType;
        this.message = message;
    }

    public String getResponseType() {
        return responseType;
    }

    @Override
    public String toString() {
        return responseType + ": " + message;
    }
}
