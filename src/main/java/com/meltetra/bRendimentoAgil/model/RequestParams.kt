package com.meltetra.bRendimentoAgil.model

/**
 * [RequestParams] holds a primary and a secondary parameter,
 * set through chainable builders.
 */
open class RequestParams {
    var primary: String? = null

    /**
     * Subclasses may set this directly; everyone else goes through withSecondary.
     */
    var secondary: String? = null
        protected set

    /**
     * Returns the base type, so a subclass's own builders must be called before the inherited ones
     * in a chain.
     */
    fun withPrimary(parameter: String?): RequestParams {
        primary = parameter
        return this
    }

    fun withSecondary(parameter: String?): RequestParams {
        secondary = parameter
        return this
    }
}
