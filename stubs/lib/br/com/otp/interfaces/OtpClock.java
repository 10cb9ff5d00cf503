// Stands in for br.com.otp's OtpClock (not served): the time source of OtpCreator.
package br.com.otp.interfaces;

public interface OtpClock {
    /** Current time in epoch milliseconds. */
    long getTime();
}
