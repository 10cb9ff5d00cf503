/*
 * Groups two nested enums whose constants each carry a string code, read or changed through their
 * value property.
 */
package br.com.solvezo.sdkandroid.enums

@Suppress("UNUSED")
class Codes {

    enum class Option constructor(var value: String){
        ONE("1"),
        TWO("2")
    }

    enum class Operation constructor(var value: String){
        TRANSFER_ACCOUNT("96"),
        TRANSFER_CARD   ("97"),
        PAY_BILL        ("83"),
        CHARGE_CARD     ("56")
    }


}
