package com.meltetra.bRendimentoAgil.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Helpers de formatação para códigos de barras de boletos.
 *
 * • 44 dígitos → linha digitável de 5 campos;
 * • 44 dígitos que começam com "8" → 4 blocos de 11 dígitos + DV cada.
 */
object BarcodeFormatter {

    /** Remove tudo que não for 0-9 */
    private fun digitsOf(raw: String): String = raw.replace("\\D".toRegex(), "")

    /**
     * Returns null for anything other than exactly 44 digits after stripping non-digits, or when
     * the general check digit fails.
     */
    fun formatBarcode(barra: String): String? {
        val clean = barra.replace("\\D".toRegex(), "")
        if (clean.length != 44) return null
        // Codes starting with "8" skip the mod11 validation entirely and are only split into four
        // blocks.
        if (clean.startsWith("8")) return formatSegmentedCode(clean)

        // campos da linha digitável; só é gerada se o DV geral (posição 5) conferir
        val field1 = clean.substring(0, 4) + clean.substring(19, 20) + "." + clean.substring(20, 24)
        val field2 = clean.substring(24, 29) + "." + clean.substring(29, 34)
        val field3 = clean.substring(34, 39) + "." + clean.substring(39, 44)
        val checkDigit = clean.substring(4, 5)
        val rest = clean.substring(5, 19)
        // The general check digit is computed over the other 43 digits, with position 4 excluded.
        val computed = mod11CheckDigit(clean.substring(0, 4) + clean.substring(5, 44))
        return if (computed == checkDigit.toInt())
            "$field1${mod10CheckDigit(field1)} $field2${mod10CheckDigit(field2)} $field3${mod10CheckDigit(field3)} $checkDigit $rest"
        else null
    }

    private fun formatSegmentedCode(code: String): String {
        val p1 = code.substring(0, 11)
        val p2 = code.substring(11, 22)
        val p3 = code.substring(22, 33)
        val p4 = code.substring(33, 44)
        return "$p1-${mod10CheckDigit(p1)} $p2-${mod10CheckDigit(p2)} $p3-${mod10CheckDigit(p3)} $p4-${mod10CheckDigit(p4)}"
    }

    // ────────────────────────── helpers privados ───────────────────────────

    /** DV Mod10 (boleto / arrecadação). */
    private fun mod10CheckDigit(seq: String): Int {
        var sum = 0
        var weight = 2
        val clean = seq.replace("[^0-9]".toRegex(), "")
        // Weights alternate 2,1,2,... starting from the rightmost digit.
        for (i in clean.length - 1 downTo 0) {
            var m = clean.substring(i, i + 1).toInt() * weight
            // Products of 10 or more are reduced by summing their digits, e.g. 7*2=14 becomes
            // 1+4=5.
            if (m >= 10) m = 1 + m - 10
            sum += m
            weight = if (weight == 2) 1 else 2
        }
        // Example: sum 23 gives 10-3=7; a sum that is a multiple of 10 yields 0.
        val r = 10 - sum % 10
        return if (r == 10) 0 else r
    }

    /** DV Mod11 contando pesos 2-9. */
    private fun mod11CheckDigit(seq: String): Int {
        var sum = 0
        var weight = 2
        val clean = seq.replace("[^0-9]".toRegex(), "")
        for (i in clean.length - 1 downTo 0) {
            sum += clean.substring(i, i + 1).toInt() * weight
            // Weights cycle 2..9 from the right, then restart at 2.
            weight = if (weight < 9) weight + 1 else 2
        }
        var r = 11 - sum % 11
        // Results 10 and 11 become 0, and 0 then becomes 1, so this never returns 0.
        if (r > 9) r = 0
        if (r == 0) r = 1
        return r
    }

    // ────────────────────────── TextWatcher de máscara ───────────────────────────

    fun createMaskWatcher(editText: EditText): TextWatcher = MaskTextWatcher(editText)

    /**
     * Observer que aplica a máscara 44-dígitos conforme o digitador percorre o campo.
     */
    private class MaskTextWatcher(private val editText: EditText) : TextWatcher {

        var lastText = ""
        var selfChanging = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // recalcula sempre a partir da quantidade atual de dígitos
            val digits = digitsOf(s.toString())
            if (digits.isEmpty()) return


            val mask =
                if (digits.substring(0, 1) == "8") TAX_SLIP_MASK else BANK_SLIP_MASK

            // The setText below re-enters this method; the flag makes that nested call only record
            // the digits and return.
            if (selfChanging) {            // evita loop
                lastText = digits
                selfChanging = false
                return
            }

            val sb = StringBuilder()
            var digitIndex = 0
            for (ch in mask.toCharArray()) {
                // Separators are inserted while digits grow; while deleting, they are kept until
                // the last typed digit is reached, so a trailing separator is dropped.
                if (ch != '#' && digits.length > lastText.length ||
                    ch != '#' && digits.length < lastText.length
                            && digits.length != digitIndex
                ) {
                    sb.append(ch)
                } else {
                    try {
                        // Throws once the digits run out, which ends the mask early.
                        sb.append(digits[digitIndex++])
                    } catch (e: Exception) {
                        break                  // acabaram os dígitos
                    }
                }
            }
            selfChanging = true
            // Reformatting always moves the cursor to the end, so edits in the middle jump the
            // caret.
            editText.setText(sb.toString())
            editText.setSelection(sb.length)
        }

        override fun afterTextChanged(s: Editable) {}

        companion object {
            // padrão boleto bancário 44 dígitos → 5 campos com DVs
            private const val BANK_SLIP_MASK = "#####.##### #####.###### #####.###### # ##############"
            // padrão para códigos iniciados em 8 → 4 campos de 11 + DV
            private const val TAX_SLIP_MASK = "###########-# ###########-# ###########-# ###########-#"
        }
    }
}
