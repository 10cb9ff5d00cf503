package com.meltetra.bRendimentoAgil.feature.token

import android.util.Base64
import com.meltetra.bRendimentoAgil.AppTestBase
import com.meltetra.bRendimentoAgil.activity.token.TotpClock
import com.meltetra.bRendimentoAgil.feature.token.model.EncryptedProperties
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.util.AppContextHolder
import com.meltetra.bRendimentoAgil.util.ConfigFileStore
import com.meltetra.bRendimentoAgil.util.OtpGenerator
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stored token secret gives the RFC 6238 code through the app's generator and clock. */
class OtpCodeTest : AppTestBase() {

    @Test
    fun rfc6238VectorAt59Seconds() {
        val serial = "0001"
        val iv = "device-iv"
        val sha = { s: String -> MessageDigest.getInstance("SHA-256").digest(s.toByteArray()) }
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Same wrapping the app reads: AES key SHA-256(serial), IV the first 16 bytes of
        // SHA-256(iv), with the 20-byte RFC 6238 SHA-1 seed as plain text.
        aes.init(Cipher.ENCRYPT_MODE, SecretKeySpec(sha(serial), "AES"), IvParameterSpec(sha(iv).copyOf(16)))
        val secret = Base64.encodeToString(aes.doFinal("12345678901234567890".toByteArray()), Base64.NO_WRAP)
        ConfigFileStore.saveConfig(EncryptedProperties().apply {
            setProperty(EncryptedProperties.SECRET_KEY, secret)
            setProperty(EncryptedProperties.SERIAL_NUMBER, serial)
        })
        // Saved synchronously, so the generator reads this IV and not a pending write.
        TokenPreferenceKey.IV.saveSync(iv)
        val clock = TotpClock(AppContextHolder.getAppContext())
        // If the clock adds this correction to the current time, it reads 59000 ms. The counter is
        // then 59000 / 30000 = 1, and the expected code is the last six digits of the published
        // value.
        clock.setCorrectionMillis(59_000 - System.currentTimeMillis())
        assertEquals("287082", OtpGenerator.generateOtpFor(clock))
    }
}
