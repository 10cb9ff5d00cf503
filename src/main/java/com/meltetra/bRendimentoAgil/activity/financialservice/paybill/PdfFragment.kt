/*
 * Fragment that inflates the fragment_pdf_ layout and does no further view setup. In onCreate it
 * copies two optional string arguments, param1 and param2, into fields.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meltetra.bRendimentoAgil.R

/**
 * A simple [Fragment] subclass.
 */
class PdfFragment : Fragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both fields stay null; a missing key also leaves its field null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pdf_, container, false)
    }

}
