package com.meltetra.bRendimentoAgil.util;

/**
 * <p>Class for document validation.</p>
 *
 */
public class DocumentValidator {

    private static final int[] cpfWeights = {11, 10, 9, 8, 7, 6, 5, 4, 3, 2};

    private static final int[] cnpjWeights = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

    /**
     * Compute the check digit of given CPF or CNPJ, given the weights
     * to be used for calculate the check digit.
     *
     * @param document document to compute the check digits
     * @param weights     weights to be used for the verification code
     * @return calculated check digit
     */
    private static int computeCheckDigit(String document, int[] weights) {

        int sum = 0;

        for (int i = document.length() - 1, digit; i >= 0; i--) {
            digit = Integer.parseInt(document.substring(i, i + 1));
            sum += digit * weights[weights.length - document.length() + i];
        }

        sum = 11 - sum % 11;

        return sum > 9 ? 0 : sum;
    }

    /**
     * Check out if the given text contains a valid CNPJ.
     *
     * @param cnpj CNPJ to be verified
     * @return true if the given text is, in fact, a valid CNPJ. false otherwise
     */
    public static boolean isValidCnpj(String cnpj) {
        if (cnpj == null || cnpj.length() != 14 || cnpj.matches(cnpj.charAt(0) + "{14}"))
            return false;

        Integer digit1 = computeCheckDigit(cnpj.substring(0, 12), cnpjWeights);
        Integer digit2 = computeCheckDigit(cnpj.substring(0, 12) + digit1, cnpjWeights);

        return cnpj.equals(cnpj.substring(0, 12) + digit1.toString() + digit2.toString());
    }

    /**
     * Check out if the given text contains a valid CPF.
     *
     * @param cpfInput CPF to be verified
     * @return true if the given text is, in fact, a valid CPF. false otherwise
     */
    public static boolean isValidCpf(String cpfInput) {
        String cpf = cpfInput;
        if (cpf != null) cpf = cpf.replaceAll("[^0-9]", "");

        if (cpf == null || cpf.length() != 11 || cpf.matches(cpf.charAt(0) + "{11}")) {
            return false;
        }

        Integer digit1 = computeCheckDigit(cpf.substring(0, 9), cpfWeights);
        Integer digit2 = computeCheckDigit(cpf.substring(0, 9) + digit1, cpfWeights);

        return cpf.equals(cpf.substring(0, 9) + digit1.toString() + digit2.toString());

    }
}
