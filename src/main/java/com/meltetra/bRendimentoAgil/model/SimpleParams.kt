/*
 * A RequestParams with one extra freely settable value and no builder for it.
 */
package com.meltetra.bRendimentoAgil.model

class SimpleParams : RequestParams() {
    var extra: String? = null
}
