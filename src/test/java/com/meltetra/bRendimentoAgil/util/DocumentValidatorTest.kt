package com.meltetra.bRendimentoAgil.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DocumentValidatorTest {

    @Test
    fun cpfCheckDigits() {
        assertTrue(DocumentValidator.isValidCpf("52998224725"))
        // Dots and the dash are ignored.
        assertTrue(DocumentValidator.isValidCpf("529.982.247-25"))
        // Each test changes one of the two check digits.
        assertFalse(DocumentValidator.isValidCpf("52998224724"))
        assertFalse(DocumentValidator.isValidCpf("52998224735"))
        // Identical digits are refused even though their check digits add up.
        assertFalse(DocumentValidator.isValidCpf("11111111111"))
        assertFalse(DocumentValidator.isValidCpf("5299822472"))
        assertFalse(DocumentValidator.isValidCpf(null))
    }

    @Test
    fun cnpjCheckDigits() {
        assertTrue(DocumentValidator.isValidCnpj("11222333000181"))
        // Each test changes one of the two check digits.
        assertFalse(DocumentValidator.isValidCnpj("11222333000182"))
        assertFalse(DocumentValidator.isValidCnpj("11222333000191"))
        assertFalse(DocumentValidator.isValidCnpj("00000000000000"))
        assertFalse(DocumentValidator.isValidCnpj("1122233300018"))
    }
}
