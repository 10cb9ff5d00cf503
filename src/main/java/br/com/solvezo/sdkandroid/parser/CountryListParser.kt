package br.com.solvezo.sdkandroid.parser

import android.util.Log
import br.com.solvezo.sdkandroid.model.Item
import org.w3c.dom.Element

/**
 * Parses the country list (176): one Item per Pais, labelled with its Nome.
 */
class CountryListParser : SoapParser() {

    var statusCode = "-1"
    var message = ""
    /**
     * Grows on every call and is never cleared.
     */
    var countries: MutableList<Item> = ArrayList()

    fun parseCountryList(xml: String?) {
        val results = parseDocument(xml)?.getElementsByTagName("IntegrarNaoAutenticadoResult")
        if (results != null && results.length > 0) {
            // statusCode only records that ArrayOfPais exists. Nome elements are collected either
            // way, from any depth, in document order.
            if ((results.item(0) as Element).getElementsByTagName("ArrayOfPais").length > 0) {
                statusCode = "0"
            }
            val paises = (results.item(0) as Element).getElementsByTagName("Nome")
            for (i in 0 until paises.length) {
                Log.i("PARSER", paises.item(i).textContent)
                val item = Item()
                item.label = paises.item(i).textContent
                countries.add(item)
            }
        } else {
            message = parseFaultMessage(xml)
        }
    }
}
