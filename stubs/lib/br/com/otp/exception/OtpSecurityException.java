// Stands in for br.com.otp's OtpSecurityException (not served): the token secret cannot be recovered.
package br.com.otp.exception;

public class OtpSecurityException extends SecurityException {
    public OtpSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
