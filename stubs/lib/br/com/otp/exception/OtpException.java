// Stands in for br.com.otp's OtpException (not served): checked failure of OTP creation.
package br.com.otp.exception;

public class OtpException extends Exception {
    public OtpException(String message) {
        super(message);
    }
}
