/*
 * Adds tertiary and quaternary values to RequestParams through builders that return this instance;
 * call them before the inherited builders in a chain, because those return RequestParams.
 */
package com.meltetra.bRendimentoAgil.model

class ExtendedParams : RequestParams() {
    var tertiary: String? = null
        private set
    var quaternary: String? = null
        private set

    fun withTertiary(parameter: String?): ExtendedParams {
        tertiary = parameter
        return this
    }

    fun withQuaternary(parameter: String?): ExtendedParams {
        quaternary = parameter
        return this
    }
}
