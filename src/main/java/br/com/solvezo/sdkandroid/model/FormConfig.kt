/*
 * Describes a form's title, subtitle, required field names and display flags; every flag starts
 * false, and the class is Serializable.
 */
package br.com.solvezo.sdkandroid.model

import java.io.Serializable

class FormConfig : Serializable {
    var title: String? = null
    var subtitle: String? = null
    var requiredFields: MutableList<String> = ArrayList()
    var isRequired = false
    var isVisible = false
    var isEditable = false
    var isEnabled = false
    var isReadOnly = false

    /**
     * Appends without a duplicate check, so a name can appear twice.
     */
    fun addField(campo: String) {
        requiredFields.add(campo)
    }
}
