/*
 * Declares one string constant, TYPE_CODE, for the token model.
 */
package com.meltetra.bRendimentoAgil.feature.token.model

object TokenConstants {
    const val TYPE_CODE = "3"
}
