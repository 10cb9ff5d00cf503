/*
 * Holds endpoint URLs and client id as global lateinit settings that must be assigned before any
 * read.
 */
package br.com.solvezo.sdkandroid

object SdkConfig {

    lateinit var urlAuthentication : String
    lateinit var urlCard          : String
    lateinit var urlService       : String
    lateinit var urlBanner        : String
    lateinit var urlToken         : String

    lateinit var clientId         : String

}
