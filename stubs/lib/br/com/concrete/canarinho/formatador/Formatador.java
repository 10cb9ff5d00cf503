// Stands in for canarinho's Formatador (br.com.concrete.canarinho, not served): CPF/CNPJ masks.
package br.com.concrete.canarinho.formatador;

public interface Formatador {

    /** 11 digits as 000.000.000-00, 14 as 00.000.000/0000-00; any other value comes back unchanged. */
    Formatador CPF_CNPJ = value -> {
        String digits = value.replaceAll("\\D", "");
        if (digits.length() == 11) {
            return digits.replaceFirst("(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4");
        }
        if (digits.length() == 14) {
            return digits.replaceFirst("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5");
        }
        return value;
    };

    String formata(String value);
}
