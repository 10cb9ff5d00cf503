/*
 * Produces one-time passwords by passing a secret from the stored config file, a token serial and
 * an IV to OtpCreator along with a TOTP clock. generateOtp builds its clock from the application
 * context, so AppContextHolder must be initialized first. generateOtpFor lets a caller supply its
 * own clock.
 */
package com.meltetra.bRendimentoAgil.util;

import br.com.otp.OtpCreator;
import br.com.otp.exception.OtpException;

import com.meltetra.bRendimentoAgil.activity.token.TotpClock;
import com.meltetra.bRendimentoAgil.feature.token.model.EncryptedProperties;
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig;
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey;

public class OtpGenerator {
    public static String generateOtp() throws OtpException {
        TotpClock time = new TotpClock(AppContextHolder.getAppContext());
        return generateOtpFor(time);
    }

    /**
     * @param time to generate OTP
     * @return code generated
     */
    public static String generateOtpFor(TotpClock time) throws OtpException {
        // Load the secret key from the config file
        EncryptedProperties properties = ConfigFileStore.loadConfig();

        // This is null when the file is missing or lacks the key, because loadConfig swallows read
        // errors; the null goes straight into createOtp.
        String secret = properties.getProperty("secret_key");

        String tokenSerial = new TokenConfig().readValue(TokenConfig.getSerialKey());
        String IV = TokenPreferenceKey.IV.getString();

        OtpCreator otpCreator = new OtpCreator(time);
        return otpCreator.createOtp(secret, tokenSerial, IV);
    }
}
