package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

// Argument keys used by PdfFragment
private const val KEY_PARAM1: String = "param1"

/**
 * These constants are file-private and so cannot be referenced from PdfFragment.
 */
private const val KEY_PARAM2: String = "param2"
