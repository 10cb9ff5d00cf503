/*
 * Formats and checks form input for EditText fields. The add*Watcher methods return TextWatchers
 * that rewrite the field's text on every change, while the isValid* and validateRequired methods
 * check a value once. The mask and phone watchers call setText from inside onTextChanged. Each
 * keeps a skipNext flag to ignore the change event caused by its own write, and a previous string
 * to tell typing from deleting. The currency watcher instead detaches itself around its write and
 * remembers the last text it produced. In every mask '#' is one input slot and any other character
 * is a separator.
 */
package com.meltetra.bRendimentoAgil.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

object FieldValidator {
    const val DATE_MASK = "##/##/####"
    private const val PHONE_MASK = "(##)####-####"
    private const val CELLPHONE_MASK = "(##)#####-####"
    const val CPF_MASK = "###.###.###-##"
    const val CNPJ_MASK = "##.###.###/####-##"
    const val RG_MASK = "##.###.###-#"
    const val CEP_MASK = "#####-###"
    private val CELLPHONE_REGEX = Regex("^([0-9]{2})([0-9]{5})([0-9]{4})$")

    /**
     * Gives the longer mask only past eleven digits; addPhoneWatcher overrides this result when
     * there are exactly ten or eleven digits.
     */
    private fun phoneMaskFor(digits: String): String {
        return if (digits.length > 11) CELLPHONE_MASK else PHONE_MASK
    }

    @JvmStatic
    fun isValidPhone(phoneNo: CharSequence): Boolean {
        // matches() requires the whole value to fit Patterns.PHONE, so a number with extra
        // trailing text returns false.
        return android.util.Patterns.PHONE.matcher(phoneNo).matches()
    }

    @JvmStatic
    fun isValidDate(date: CharSequence): Boolean {
        // Only the length is checked: a fully typed DATE_MASK value has ten characters, and the
        // digits are not range-checked.
        return date.length == 10
    }


    @JvmStatic
    fun isValidEmail(email: CharSequence): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun validateRequired(ediTxt: EditText?, msg: String?): Boolean {
        fun validate(): Boolean {
            // Whitespace-only text also fails, because the trim drops every char at or below ' '
            // and leaves an empty string.
            return if(ediTxt?.text.toString() == "") false
            else ediTxt?.text.toString().trim { it <= ' ' }.isNotEmpty()
        }

        // Emptying the field on failure means whitespace-only input does not stay behind under the
        // error.
        if(!validate()) {
            // Show error message
            ediTxt?.error = msg
            // Clear the field
            ediTxt?.setText("")
            return false
        }
        // Clear error message
        ediTxt?.error = null
        return true
    }

    /**
     * The returned watcher is not registered here; the caller must add it to the same ediTxt,
     * since the watcher writes back into that field.
     */
    @JvmStatic
    fun addMaskWatcher(mask: String, ediTxt: EditText): TextWatcher {
        return object : TextWatcher {
            /**
             * Set just before setText, so the onTextChanged fired by that write only records
             * previous and then returns.
             */
            var skipNext: Boolean = false
            /**
             * Separator-free text from the last accepted change; a shorter stripped string means
             * deleting, a longer one typing, and an equal length means only a separator changed.
             */
            var previous = ""

            override fun onTextChanged(chars: CharSequence, i: Int, i2: Int, i3: Int) {
                // Remove mask separators
                val stripped = stripSeparators(chars.toString())
                // If for whatever resean we want to skip this call
                // Bail
                if (skipNext) {
                    // Recording here keeps previous equal to the text this watcher itself wrote.
                    previous = stripped
                    skipNext = false
                    return
                }
                var resultStr = ""
                var num = 0
                // Each '#' takes the next stripped char and every other mask char is copied as a
                // separator. With CEP_MASK, typing "12345" after "1234" gives five digits, then
                // '-', then the next '#' finds no char and stops, so the result is "12345-".
                for (char in mask) {
                    // In field mask it'll be a number
                    if (char == '#') {
                        try {
                            // Indexing past the end of stripped throws, which ends formatting;
                            // chars beyond the last '#' slot are never read, so input longer than
                            // the mask is cut.
                            resultStr += stripped[num++]
                        } catch (e: Exception) {
                            // No more mask fit
                            break
                        }
                    }
                    // While deleting, skip separators once every digit is placed
                    else if (!(num == stripped.length && stripped.length < previous.length)) {
                        // While deleting with every digit placed, separators are left out:
                        // deleting '6' from "12345-6" gives stripped "12345", previous length 6,
                        // so the '-' is skipped and the result is "12345".
                        resultStr += char
                    }
                }
                // If we have some string and the last character is a separator
                if (resultStr.isNotEmpty()) {
                    var lastChar = resultStr[resultStr.length - 1]
                    var isSeparator = false
                    // An unchanged length means a separator was removed, so trailing separators
                    // are trimmed.
                    while (isMaskSeparator(lastChar) && stripped.length == previous.length) {
                        isSeparator = true
                        resultStr = resultStr.substring(0, resultStr.length - 1)
                        lastChar = resultStr[resultStr.length - 1]
                    }
                    // If we're on the last character
                    // and we're pressing the delete key
                    // delete extra separation
                    if (resultStr.isNotEmpty() && isSeparator) {
                        resultStr = resultStr.substring(0, resultStr.length - 1)
                    }
                }

                //finalize
                skipNext = true
                // TextView.setText notifies watchers synchronously, which is why skipNext is set
                // on the line before.
                ediTxt.setText(resultStr)
                // The cursor always moves to the end, even after an edit in the middle of the
                // text.
                ediTxt.setSelection(resultStr.length)
            }

            override fun beforeTextChanged(chars: CharSequence, i: Int, i2: Int, i3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

            }
        }
    }

    @JvmStatic
    fun isValidCellphone(cellphone: String): Boolean {
        return br.com.concrete.canarinho.validator.Validador.TELEFONE.ehValido(cellphone)
    }

    /**
     * Every digit typed counts as cents: the text loses the symbol, separators and whitespace, is
     * parsed and divided by 100, so a cleaned "125" becomes 1.25 before pt-BR currency formatting.
     */
    @JvmStatic
    fun addCurrencyWatcher(editText: EditText): TextWatcher {
        // A one-element array lets the anonymous watcher update it; it holds the last text
        // written, and afterTextChanged does nothing while the text still equals it.
        val lastFormatted = arrayOf("")
        return object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString() != lastFormatted[0]) {
                    // To prevent from triggering the event
                    editText.removeTextChangedListener(this)
                    val locale: Locale = Locale("pt", "BR")
                    val fmt = NumberFormat.getCurrencyInstance(locale)
                    // The symbol's characters go inside a regex character class, so each of them
                    // is removed on its own along with commas, dots and whitespace.
                    val replaceable = String.format("[%s,.\\s]", fmt.currency?.symbol)
                    val cleanString = s.toString().replace(replaceable.toRegex(), "")

                    // An empty or unparsable cleanString leaves parsed at 0.0, so the field shows
                    // a zero amount instead of throwing.
                    var parsed = 0.0
                    try {
                        parsed = cleanString.toDouble()
                    } catch (e: NumberFormatException) {
                    }
                    val formatted = NumberFormat.getCurrencyInstance(locale).format(parsed / 100)

                    lastFormatted[0] = formatted
                    editText.setText(formatted)
                    editText.setSelection(formatted.length)
                    // Listen again for further changes
                    editText.addTextChangedListener(this)
                }
            }


        }
    }

    /**
     * Like addMaskWatcher, the caller registers this watcher on editText, and skipNext with
     * previous guards against its own setText.
     */
    @JvmStatic
    fun addPhoneWatcher(editText: EditText): TextWatcher {
        return object : TextWatcher {
            var skipNext: Boolean = false
            var previous = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(chars: CharSequence, i: Int, i2: Int, i3: Int) {
                // Get only numeric string
                val stripped = keepDigits(chars.toString())
                // Grab the correct phone mask
                var mask = phoneMaskFor(stripped)
                // "1234567890" gets PHONE_MASK and "12345678901" gets CELLPHONE_MASK; shorter
                // input also gets PHONE_MASK, so the layout switches when the eleventh digit
                // arrives.
                when(stripped.length) {
                    10 -> mask = PHONE_MASK
                    11 -> mask = CELLPHONE_MASK

                }
                // Skip the call triggered by our own setText
                if (skipNext) {
                    previous = stripped
                    skipNext = false
                    return
                }

                var num = 0
                var resultStr = ""
                // Typing "3" after "12" with PHONE_MASK adds '(', '1', '2', ')', '3', then the
                // next '#' has no digit and stops, giving "(12)3".
                for (char in mask.toCharArray()) {
                    // Add separators while typing, and while deleting
                    // unless every digit is already placed
                    if (char != '#' && stripped.length > previous.length || (char != '#' && stripped.length < previous.length && stripped.length != num)) {
                        resultStr += char
                    }
                    // Stop when there are no more digits
                    else try {
                        // In field mask it'll be a number
                        resultStr += stripped[num++]
                    } catch (e: Exception) {
                        break
                    }

                }

                //finalize
                skipNext = true
                editText.setText(resultStr)
                editText.setSelection(resultStr.length)
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
    }

    // Strip every separation chars
    private fun stripSeparators(str: String): String {
        // Only the mask separators, comma and space are removed; letters and other symbols stay
        // and fill '#' slots.
        return str.replace("[.]".toRegex(), "")
            .replace("[-]".toRegex(), "")
            .replace("[/]".toRegex(), "")
            .replace("[(]".toRegex(), "")
            .replace("[)]".toRegex(), "")
            .replace(" ".toRegex(), "")
            .replace(",".toRegex(), "")
    }

    // Strip every non number chars
    private fun keepDigits(str: String): String {
        // The pattern also matches empty runs, which are replaced with nothing, so only the digits
        // remain.
        return str.replace("[^0-9]*".toRegex(), "")
    }

    private fun isMaskSeparator(char: Char): Boolean {
        // This is the same set that stripSeparators removes, so the trailing-separator trimming in
        // addMaskWatcher agrees with the stripping.
        return char == '.' || char == '-' || char == '/' || char == '(' || char == ')' || char == ',' || char == ' '
    }
}
