// Stands in for canarinho's Validador (br.com.concrete.canarinho, not served): Brazilian phone check.
package br.com.concrete.canarinho.validator;

public interface Validador {

    /** Masked or plain: 10 or 11 digits, DDD 11-99; an 11-digit (mobile) number starts with 9, a 10-digit one with 2-9. */
    Validador TELEFONE = value -> {
        String digits = value.replaceAll("\\D", "");
        if (digits.length() != 10 && digits.length() != 11) return false;
        int ddd = Integer.parseInt(digits.substring(0, 2));
        char first = digits.charAt(2);
        return ddd >= 11 && (digits.length() == 11 ? first == '9' : first >= '2');
    };

    boolean ehValido(String value);
}
