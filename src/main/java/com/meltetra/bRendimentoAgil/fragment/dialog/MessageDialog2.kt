/*
 * Declares an empty DialogFragment subclass whose constructor takes a message string.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog

import androidx.fragment.app.DialogFragment

class MessageDialog2 constructor(message: String) : DialogFragment()
