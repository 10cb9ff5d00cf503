/*
 * Turns app resources and asset files into display values. It looks up a bank entry by code prefix
 * and builds a currency string whose symbol, integer part and cents have different relative sizes.
 * It also reads asset files as text, and one of them is the bundled certificate.
 */
package com.meltetra.bRendimentoAgil.util

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat

object ResourceUtil {
    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (rethrown: IOException) {
            // ignore
        }
    }

    @JvmStatic
    fun findBankName(context: Context, bankCode: String): String {
        val arrBanks = context.resources.getStringArray(R.array.bank_list)
        for (bankName in arrBanks) {
            // Prefix match in array order, so the first entry that starts with the code wins; when
            // no entry matches, the result is an empty string.
            if (bankName.startsWith(bankCode)) return bankName
        }
        return ""
    }

    @JvmStatic
    fun formatCurrency(currencyCode: String?, number: String?): CharSequence {
        var currencyCode = currencyCode ?: ""
        if (number != null && number != "") {
            val currencySymbol = FormatUtils.getCurrencySymbol(currencyCode)
            val format = DecimalFormat("#,##0.##")
            // Two fraction digits are always present, so the split below always yields a decimal
            // part. In a comma-decimal locale "1234.5" formats as "1.234,50" and becomes symbol, "
            // ", "1.234", "," and "50".
            format.minimumFractionDigits = 2
            var strBalance = format.format(number.toDouble()).toString()
            var lstBalance: List<String> = ArrayList()

            // The decimal separator depends on locale, so the output is split on a comma only when
            // the format's symbols report a comma as the decimal separator; grouping separators
            // stay in the integer part.
            if (format.decimalFormatSymbols.decimalSeparator == ',') lstBalance = strBalance.split(",")
            else lstBalance = strBalance.split(".")

            var balance: String = lstBalance[0]
            var decimal: String = lstBalance[1]

            val spannedCurrencySymbol = SpannableString(currencySymbol)
            spannedCurrencySymbol.setSpan(
                RelativeSizeSpan(0.8f),
                0,
                currencySymbol?.length ?: 0,
                0
            )

            val spannedBalance = SpannableString(balance)
            spannedBalance.setSpan(RelativeSizeSpan(1.5f), 0, balance.length, 0)

            val spannedDecimal = SpannableString(decimal)
            spannedDecimal.setSpan(RelativeSizeSpan(0.8f), 0, decimal.length, 0)

            // The integer and decimal parts are always joined with a comma, whatever separator the
            // locale uses.
            return TextUtils.concat(spannedCurrencySymbol, " ", spannedBalance, ",", spannedDecimal)
        } else {
            return "-"
        }
    }

    @JvmStatic
    fun readAssetFile(context: Context, file: String): CharSequence {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(context.assets.open(file), "UTF-8"))

            // do reading, usually loop until end of file reading
            val sb = StringBuilder()
            var mLine = reader.readLine()
            while (mLine != null) {
                sb.append(mLine) // process line
                sb.append('\n')
                mLine = reader.readLine()
            }
            // Each line ends with '\n', so a non-empty file comes back with a trailing newline;
            // any IOException gives an empty string.
            return sb
        } catch (ignored: IOException) {
        } finally {
            closeQuietly(reader)
        }
        return ""
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readPublicCertificate(context: Context): String {
        val bis = BufferedReader(
            InputStreamReader(
                context.assets.open(
                    "certificates/public_prd.pem"
                )
            )
        )

        // Lines are joined with no separator, so the PEM text comes back as one line that keeps
        // its header and footer; read errors are thrown to the caller.
        var strBuild = StringBuilder()
        var strReadLine = bis.readLine()
        while (strReadLine != null) {
            strBuild.append(strReadLine)
            strReadLine = bis.readLine()
        }
        bis.close()

        val strCert = strBuild.toString()

        return strCert
    }

}
