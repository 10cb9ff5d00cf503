package com.meltetra.bRendimentoAgil.activity.token

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import br.com.otp.interfaces.OtpClock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Classe responsável por fornecer o horário para o gerador de OTP.
 */
class TotpClock constructor(context: Context?) :
    SharedPreferences.OnSharedPreferenceChangeListener, OtpClock {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var cachedTimeCorrection: Long? = null
    private val logTag = "OTPPOC"
    private val lock: Lock = ReentrantLock(true)
    /**
     * Starts true so only the first getTime aligns to the window and updates elapsed.
     */
    private val alreadyCalculated = AtomicBoolean(true)
    private var elapsed: Long = 0

    init {
        // Observa alterações na correção de tempo
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun getTime(): Long {
        if (alreadyCalculated.get()) {
            try {
                // finally clears the flag after the value is computed, even if that throws.
                return timeCorrecting
            } finally {
                alreadyCalculated.set(false)
            }
        } else {
            return System.currentTimeMillis() + getCorrectionMillis()
        }
    }

    private val timeCorrecting: Long
        get() {
            var correctedTime = System.currentTimeMillis() + getCorrectionMillis()
            var dateTime = DateTime(correctedTime, DateTimeZone.getDefault())
            // Seconds into the current 30-second window, 0 to 29, e.g. second 47 gives 17.
            elapsed = dateTime.secondOfMinute % 30.toLong()
            if (elapsed != 0L) {
                if (elapsed > 30) elapsed -= 30
                // Moving back by elapsed gives the window start, e.g. second 47 becomes second 30.
                dateTime = dateTime.minusSeconds(elapsed.toInt())
                correctedTime = dateTime.millis
            }
            return  correctedTime
        }

    /**
     * Obtém os segundos decorridos no intervalo atual de 30 segundos.
     *
     * @return segundos
     */
    fun getElapsed(): Long {
        return elapsed
    }

    /**
     * Obtêm a quantidade de milissegundos que devem ser somados (ou subtraídos)
     * do tempo atual para obter o tempo de sincronização.
     */
    fun getCorrectionMillis(): Long {
        try {
            lock.lock()
            if (cachedTimeCorrection == null) {
                try {
                    // Tente obter como Long
                    cachedTimeCorrection = prefs.getLong(TIME_CORRECTION_KEY, 0L)
                } catch (e: ClassCastException) {
                    // Fallback: Obter como String e converter
                    val correctionStr = prefs.getString(TIME_CORRECTION_KEY, "0")
                    cachedTimeCorrection = correctionStr.toString().toLong()
                }
            }
            // Never null here, as both branches above assign it.
            return cachedTimeCorrection!!
        } finally {
            lock.unlock()
        }
    }

    /**
     * Define a correção de tempo em milissegundos.
     *
     * @param millis A quantidade de milissegundos para corrigir o tempo.
     */
    fun setCorrectionMillis(millis: Long) {
        try {
            lock.lock()
            Log.i(logTag, "setTimeCorrectionMillis: tempo corrigido em: $millis")
            prefs.edit().putLong(TIME_CORRECTION_KEY, millis).apply()
        } finally {
            lock.unlock()
        }
        // Cleared so the next read uses the newly stored value; the change listener clears it as
        // well.
        cachedTimeCorrection = null
    }

    /**
     * Atualizado sempre que a correção de tempo é atualizada.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == TIME_CORRECTION_KEY) cachedTimeCorrection = null
    }

    companion object {
        private const val TIME_CORRECTION_KEY = "timeCorrectionMinutes"
    }
}
