package com.meltetra.bRendimentoAgil.util

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DateFormatUtilsTest {

    @Test
    fun serverDateTimeParsesAndFormats() {
        val parsed = DateFormatUtils.parseDefault("25/12/2023 14:30:15")
        assertEquals(DateTime(2023, 12, 25, 14, 30, 15), parsed)
        assertEquals("25/12/2023 14:30:15", DateFormatUtils.formatDefault(parsed))
        assertEquals("25/12/2023", DateFormatUtils.formatDate(parsed))
        assertEquals(LocalDate(2023, 12, 25), DateFormatUtils.parseLocalDate("25/12/2023"))
        assertEquals("09:05", DateFormatUtils.formatTime(LocalTime(9, 5)))
    }

    @Test
    fun serverClockOffsetSurvivesTheRoundTrip() {
        // Milliseconds are zeroed because the text format carries only seconds, which keeps the
        // round trip exact.
        val server = DateTime.now().plusMinutes(10).withMillisOfSecond(0)
        val offset = DateFormatUtils.parseDefault(DateFormatUtils.formatDefault(server)).millis - DateTime.now().millis
        // The range allows for time passing between the two now() calls.
        assertTrue(offset in 9 * 60_000L..10 * 60_000L)
        // Text in another format gives a time near now instead of throwing.
        val unreadable = DateFormatUtils.parseDefault("2023-12-25T14:30:15").millis - DateTime.now().millis
        assertTrue(Math.abs(unreadable) < 5_000L)
    }
}
