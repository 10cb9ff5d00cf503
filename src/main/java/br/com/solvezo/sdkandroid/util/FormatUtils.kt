package br.com.solvezo.sdkandroid.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringUtils

object FormatUtils {

    @JvmStatic
    fun formatDecimal(value: String): String {
        // A comma decimal separator is accepted, so "1,5" is read as 1.5. String.format uses the
        // default locale, so the printed separator may itself be a comma.
        val result = value.replace(",", ".")
        return String.format("%.2f", result.toDouble())
    }

    @JvmStatic
    fun toIsoDateFromCompact(date: String): String {
        return try {
            // Removing slashes and dashes lets dd/MM/yyyy and dd-MM-yyyy input both reach the
            // compact ddMMyyyy pattern.
            val newDate = date.replace("/", "").replace("-", "")
            val sdf = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
            val d = sdf.parse(newDate)
            formatIsoDate(d)
        } catch (e: ParseException) {
            // Unparseable input gives an empty string here, not null.
            e.printStackTrace()
            ""
        }
    }

    private fun formatIsoDate(date: Date): String {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return df.format(date)
    }

    @JvmOverloads
    @JvmStatic
    fun reformatDate(date: String?, format: String? = "yyyy-MM-dd'T'HH:mm:ss"): String? {
        date?.let {
            try {
                val rawDate = SimpleDateFormat(format, Locale.getDefault())
                val d = rawDate.parse(date)
                return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Reads an ISO date-time and renders the day/month/year, then a comma and space, then hours, a
     * literal h and minutes, as in 14h05.
     */
    @JvmStatic
    fun isoToBrDateTime(date: String?): String? {
        date?.let {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val d = format.parse(date)
                return SimpleDateFormat("dd/MM/yyyy', 'HH'h'mm", Locale.getDefault()).format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Returns the Date itself rather than text; null input and parse failures both give null.
     */
    @JvmOverloads
    @JvmStatic
    fun parseDate(value: String?, format: String? = "yyyy-MM-dd'T'HH:mm:ss"): Date? {
        return value?.let {
            try {
                val df = SimpleDateFormat(format, Locale.getDefault())
                df.parse(value)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * dd/MM/yyyy carries no time fields, so the time part of the output comes out as midnight of
     * that day.
     */
    @JvmStatic
    fun brToIsoDateTime(date: String?): String? {
        date?.let {
            try {
                val rawDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val d = rawDate.parse(date)
                return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun formatCurrency(value: String): String {
        val formatter: DecimalFormat = NumberFormat.getCurrencyInstance(Locale("pt", "BR")) as DecimalFormat
        val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
        // Blanking the symbol keeps pt-BR grouping and decimals without R$, so the digits for
        // "1234.5" come out as 1.234,50.
        symbols.currencySymbol = ""
        formatter.decimalFormatSymbols = symbols
        // Any value containing "-" is split on it, and only the part after the first dash is
        // formatted, behind a "- " prefix. For "-10" the parts are "" and "10", giving "- "
        // followed by 10,00.
        return if (value.contains("-")) {
            val parts = value.split("-")
            "- ${formatter.format(parts[1].toDouble())}"
        } else {
            formatter.format(value.toDouble())
        }
    }

    @JvmStatic
    fun formatCurrencyWithCode(currencyCode: String?, value: String): String {
        // Keeps the pt-BR number layout but uses the currency for currencyCode. A null or unknown
        // code throws inside the try and is swallowed, which leaves the locale's BRL.
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
        try {
           val currency = Currency.getInstance(currencyCode)
            if (currency != null) {
                formatter.currency = currency
            }
        } catch (ignored: Exception) { }
        return if (value.contains("-")) {
            val parts = value.split("-")
            "- ${formatter.format(parts[1].toDouble())}"
        } else {
            formatter.format(value.toDouble())
        }
    }

    @JvmStatic
    fun getCurrencySymbol(currencyCode: String?): String? {
        return try {
            // Gives the symbol as shown in pt-BR; for a null or unknown code, the code itself is
            // returned, which may be null.
            Currency.getInstance(currencyCode).getSymbol(Locale("pt", "BR"))
        } catch (ignored: Exception) {
            currencyCode
        }
    }

    @JvmStatic
    fun formatPhone(phone: String): String? {
        // Trim drops only leading and trailing spaces and control characters; inner spaces stay
        // and count toward the length.
        val value = phone.trim { it <= ' ' }.replace("(", "").replace(")", "").replace("-", "")
        // Ten characters split 2+4+4 and eleven split 2+5+4, so "12345678901" gives
        // "(12)34567-8901". Any other length returns null.
        val fixed = when (value.length) {
            10 -> {
                val ddd = value.substring(0, 2)
                val parte1 = value.substring(2, 6)
                val parte2 = value.substring(6, 10)
                String.format("(%s)%s-%s", ddd, parte1, parte2)
            }
            11 -> {
                val ddd = value.substring(0, 2)
                val parte1 = value.substring(2, 7)
                val parte2 = value.substring(7, 11)
                String.format("(%s)%s-%s", ddd, parte1, parte2)
            }
            else -> null
        }
        return fixed
    }

    @JvmStatic
    fun extractBetween(text: String?, first: String?, second: String?): String {
        // StringUtils returns null when an argument is null or a delimiter is not found; that case
        // becomes an empty string.
        return StringUtils.substringBetween(text, first, second) ?: ""
    }

    @JvmStatic
    fun stripDocumentMask(document: String): String {
        // Only dots and dashes are removed, so "123.456-7" becomes "1234567" and slashes are kept.
        return document.replace(".", "").replace("-", "")
    }

    @JvmStatic
    fun normalizeAmount(value: String): String {
        return normalizeDecimal(value)
    }

    @JvmStatic
    fun normalizeDecimal(value: String): String {
        // The last "." or "," is taken as the decimal separator when at most two characters follow it
        val lastSeparator = maxOf(value.lastIndexOf('.'), value.lastIndexOf(','))
        // For "R$ 1.234,56" the last separator is the "," at index 8 of 11 characters; since 8 is
        // not below 11-3, the comma is decimal. For "1.234" the "." at index 1 is below 5-3=2, so
        // it is treated as grouping and "," is assumed.
        val decimalSeparator = if (lastSeparator < 0 || lastSeparator < value.length - 3) {
            ","
        } else {
            // A separator followed by one or two characters, as in "1.234,5", is the decimal one.
            value.substring(lastSeparator, lastSeparator + 1)
        }
        // Only "." maps to a "," thousands separator; otherwise "." is the thousands separator.
        val thousandsSeparator: String = if (decimalSeparator == ".") "," else "."
        // Grouping separators are removed before the decimal one is rewritten to ".", so "R$
        // 1.234,56" ends as "1234.56".
        val replaced = value.replace("R$", "").replace(thousandsSeparator, "")
        val noWhitespace = replaced.replace("\\s".toRegex(), "")
        return if (noWhitespace.contains(decimalSeparator)) {
            noWhitespace.replace(decimalSeparator, ".")
        } else {
            noWhitespace
        }
    }

    @JvmStatic
    fun stripPhoneMask(phone: String): String {
        // Unlike formatPhone, nothing is trimmed, so spaces are kept.
        return phone.replace("(", "").replace(")", "").replace("-", "")
    }

    @JvmStatic
    fun removeWhitespace(original: String): String {
        return original.replace("\\s+".toRegex(), "")
    }
}
