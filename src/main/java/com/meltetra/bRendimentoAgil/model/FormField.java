/*
 * Pairs a form key and a stored value with the input view that holds the user's entry, and turns
 * that view's content into text. The view's tag drives both mappings: fieldNameForTag turns a tag
 * into a request field name, and getFormattedValue picks a formatting step by tag before returning
 * what readFieldValue read. The stored value is kept apart from the view and changes only through
 * setValue.
 */
package com.meltetra.bRendimentoAgil.model;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import br.com.solvezo.sdkandroid.model.Item;
import br.com.solvezo.sdkandroid.util.FormatUtils;

public class FormField {

    /**
     * Request field names; fieldNameForTag returns one of these for each view tag it knows.
     */
    public static final String ISSUING_AGENCY_RG = "OrgaoExpedidorRG";
    public static final String RG_ISSUE_DATE = "DataDeEmissaoRG";
    public static final String COMMERCIAL_CEP = "CepComercial";
    public static final String COMMERCIAL_ADDRESS = "EnderecoComercial";
    public static final String COMMERCIAL_COMPLEMENT = "ComplementoComercial";
    public static final String COMMERCIAL_CITY = "CidadeComercial";
    public static final String COMMERCIAL_STATE = "EstadoComercial";
    public static final String COMMERCIAL_COUNTRY = "PaisComercial";
    public static final String COMMERCIAL_PHONE = "TelefoneComercial";
    public static final String NIF_KEY = "NIF";
    public static final String IDENTIFICATION = "Identificacao";
    public static final String PROFESSION_CBO = "CBOProfissao";
    public static final String REFERENCE_NUMBER = "NumeroReferencia";
    public static final String PROXY = "Proxy";
    public static final String FIRST_NAME = "Nome";
    public static final String LAST_NAME = "Sobrenome";
    public static final String BIRTH_DATE = "DataNascimento";
    public static final String CPF = "CPF";
    public static final String CEP = "CEP";
    public static final String ADDRESS = "Endereco";
    public static final String ADDRESS_NUMBER = "NumeroDoEndereco";
    public static final String COMPLEMENT = "Complemento";
    public static final String NEIGHBORHOOD = "Bairro";
    public static final String CITY = "Cidade";
    public static final String STATE = "Estado";
    public static final String COUNTRY = "Pais";
    public static final String RESIDENTIAL_PHONE = "TelefoneResidencial";
    public static final String MOBILE_PHONE = "TelefoneCelular";
    public static final String EMAIL = "Email";
    public static final String PASSWORD = "Contrasenha";
    public static final String MOTHER_NAME = "NomeDaMae";
    public static final String FATHER_NAME = "NomeDoPai";
    public static final String NATIONALITY = "Nacionalidade";
    public static final String BIRTHPLACE = "Naturalidade";
    public static final String RG = "RG";

    /**
     * Set by the constructor or setKey; nothing here derives it from the view's tag.
     */
    private String key;
    private String value;
    /**
     * The view whose tag and content getFormattedValue reads; setView swaps it for another.
     */
    private View view;

    public FormField(String key, View view, String value) {
        this.key = key;
        this.view = view;
        this.value = value;
    }

    /**
     * An EditText gives its text; a spinner whose selected item is an Item gives that item's
     * label; a spinner tagged do_estado gives String.valueOf of the selected object; any other
     * spinner gives its position, so the third entry yields "2"; any other view type gives "".
     */
    @NonNull
    private String readFieldValue() {
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString();
        } else if (view instanceof Spinner) {
            // The Item check comes first, so a spinner of Item objects returns the label even when
            // tagged do_estado.
            if (((Spinner) view).getSelectedItem() instanceof Item) {
                return ((Item) ((Spinner) view).getSelectedItem()).getLabel();
            } else if (view.getTag().equals("do_estado")) {
                return String.valueOf(((Spinner) view).getSelectedItem());
            } else {
                return String.valueOf(((Spinner) view).getSelectedItemPosition());
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the stored value, not what the view currently shows; getFormattedValue reads the
     * view.
     */
    public String getValue() {
        return value;
    }

    public static String fieldNameForTag(String tag) {
        // A switch on a null String throws NullPointerException, so the tag must be non-null; tags
        // with no case fall through to an empty string.
        switch (tag) {
            case "do_nome":
                return FIRST_NAME;
            case "do_sobrenome":
                return LAST_NAME;
            case "do_data_nascimento":
                return BIRTH_DATE;
            case "do_documento":
                return CPF;
            case "do_rg":
                return RG;
            case "do_bairro":
                return NEIGHBORHOOD;
            case "do_nome_pai":
                return FATHER_NAME;
            case "do_nome_mae":
                return MOTHER_NAME;
            case "do_endereco":
                return ADDRESS;
            case "do_numero":
                // This literal equals ADDRESS_NUMBER's value, so the result matches that constant.
                return "NumeroDoEndereco";
            case "do_complemento":
                return COMPLEMENT;
            case "do_cep_comercial":
                return COMMERCIAL_CEP;
            case "do_endereco_comercial":
                return COMMERCIAL_ADDRESS;
            case "do_complemento_comercial":
                return COMMERCIAL_COMPLEMENT;
            case "do_cidade_comercial":
                return COMMERCIAL_CITY;
            case "do_estado_comercial":
                return COMMERCIAL_STATE;
            case "do_cidade":
                return CITY;
            case "do_estado":
                return STATE;
            case "do_pais":
                return COUNTRY;
            case "do_pais_comercial":
                return COMMERCIAL_COUNTRY;
            case "do_telefone_residencial":
                return RESIDENTIAL_PHONE;
            case "do_celular":
                return MOBILE_PHONE;
            case "do_telefone_comercial":
                return COMMERCIAL_PHONE;
            case "do_cep":
                return CEP;
            case "do_email":
                return EMAIL;
            case "do_contrasenha":
                return PASSWORD;
            case "do_profissao":
                return PROFESSION_CBO;
            case "do_nacionalidade":
                return NATIONALITY;
            case "do_naturalidade":
                return BIRTHPLACE;
            case "do_identificacao":
                return IDENTIFICATION;
            case "do_nif":
                return NIF_KEY;
        }

        return "";
    }

    public String getFormattedValue() {
        // String.valueOf turns a null tag into "null", which reaches the default branch instead of
        // throwing at the switch.
        switch (String.valueOf(view.getTag())) {
            case "do_data_emissao":
                // The two date tags share FormatUtils.toIsoDateFromCompact, and the three phone
                // tags below share stripPhoneMask.
                return FormatUtils.toIsoDateFromCompact(readFieldValue());
            case "do_data_nascimento":
                return FormatUtils.toIsoDateFromCompact(readFieldValue());
            case "do_telefone_comercial":
                return FormatUtils.stripPhoneMask(readFieldValue());
            case "do_telefone_residencial":
                return FormatUtils.stripPhoneMask(readFieldValue());
            case "do_celular":
                return FormatUtils.stripPhoneMask(readFieldValue());
            case "do_documento":
                // Only do_documento goes through stripDocumentMask; the do_rg field is returned as
                // read.
                return FormatUtils.stripDocumentMask(readFieldValue());
            default:
                // Every other tag returns readFieldValue unchanged, e.g. a plain spinner's
                // position as text.
                return readFieldValue();
        }
    }

    /**
     * The key may differ from fieldNameForTag of the view's tag, since the two are set separately.
     */
    public String getKey() {
        return key;
    }

    public View getView() {
        return view;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setView(View view) {
        this.view = view;
    }
}
