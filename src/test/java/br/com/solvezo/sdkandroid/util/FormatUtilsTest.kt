package br.com.solvezo.sdkandroid.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormatUtilsTest {

    /**
     * The no-break space (U+00A0) is stripped as well as plain whitespace, since locale data may
     * put it between the symbol and the number.
     */
    private val blank = Regex("[\\s\u00a0]")

    @Test
    fun amountsAreNormalisedForTheServer() {
        // Both separator styles are accepted: "1.234,56" and "1,234.56" both give "1234.56", and
        // the "R$ " prefix is dropped.
        assertEquals("1234.56", FormatUtils.normalizeAmount("R$ 1.234,56"))
        assertEquals("1234.56", FormatUtils.normalizeAmount("1,234.56"))
        assertEquals("1234.56", FormatUtils.normalizeAmount("1234.56"))
        assertEquals("100", FormatUtils.normalizeAmount("100"))
        // A single decimal digit is kept as it is: "1.234,5" gives "1234.5", with no trailing zero
        // added.
        assertEquals("1234.5", FormatUtils.normalizeAmount("1.234,5"))
        // A dot followed by three digits and no comma is read as a thousands separator, so "1.234"
        // gives 1234 and not 1.234.
        assertEquals("1234", FormatUtils.normalizeAmount("1.234"))
    }

    @Test
    fun amountsAreFormattedInPtBr() {
        // spaces aside: the JVM's locale data and a device's differ in them
        assertEquals("1.234,50", FormatUtils.formatCurrency("1234.5").replace(blank, ""))
        assertEquals("-12,50", FormatUtils.formatCurrency("-12.5").replace(blank, ""))
        assertEquals("R$1.234,56", FormatUtils.formatCurrencyWithCode("BRL", "1234.56").replace(blank, ""))
    }

    @Test
    fun datesAreReformatted() {
        assertEquals("15/03/2024", FormatUtils.reformatDate("2024-03-15T10:20:00"))
        // Only ISO input is accepted; a date already in dd/MM/yyyy gives null instead of being
        // passed through.
        assertNull(FormatUtils.reformatDate("15/03/2024"))
        assertEquals("15/03/2024, 10h20", FormatUtils.isoToBrDateTime("2024-03-15T10:20:00"))
        assertEquals("2024-03-15", FormatUtils.toIsoDateFromCompact("15/03/2024"))
    }
}
