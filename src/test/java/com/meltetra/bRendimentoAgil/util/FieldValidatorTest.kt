package com.meltetra.bRendimentoAgil.util

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.NumberFormat
import java.util.Locale

/**
 * The plain Application keeps the app's own Application class out of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldValidatorTest {

    private fun field() = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun checks() {
        assertTrue(FieldValidator.isValidEmail("maria@example.com"))
        assertFalse(FieldValidator.isValidEmail("maria@"))
        assertTrue(FieldValidator.isValidDate("25/12/2023"))
        assertFalse(FieldValidator.isValidDate("25/12/23"))
        assertTrue(FieldValidator.isValidCellphone("(11)91234-5678"))
        assertFalse(FieldValidator.isValidCellphone("(11)9123-456"))

        val blank = field().apply { setText("   ") }
        assertFalse(FieldValidator.validateRequired(blank, "required"))
        // A blank field gets the error, and its text is cleared to empty.
        assertEquals("required", blank.error)
        assertEquals("", blank.text.toString())
        val filled = field().apply { setText("Maria") }
        assertTrue(FieldValidator.validateRequired(filled, "required"))
        // A valid field ends with no error set.
        assertNull(filled.error)
    }

    @Test
    fun masksFormatWhatIsTyped() {
        val cpf = field().apply { addTextChangedListener(FieldValidator.addMaskWatcher(FieldValidator.CPF_MASK, this)) }
        cpf.setText("52998224725")
        assertEquals("529.982.247-25", cpf.text.toString())

        val phone = field().apply { addTextChangedListener(FieldValidator.addPhoneWatcher(this)) }
        phone.setText("11912345678")
        assertEquals("(11)91234-5678", phone.text.toString())
        phone.setText("1133334444")
        // Ten digits get the landline mask, with a 4-digit first group.
        assertEquals("(11)3333-4444", phone.text.toString())

        val amount = field().apply { addTextChangedListener(FieldValidator.addCurrencyWatcher(this)) }
        // Digits are read as cents: 12345 is 123,45.
        amount.setText("12345")
        // Expected text comes from the JDK's pt-BR formatter, since the space after R$ depends on
        // locale data.
        assertEquals(NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(123.45), amount.text.toString())
    }
}
