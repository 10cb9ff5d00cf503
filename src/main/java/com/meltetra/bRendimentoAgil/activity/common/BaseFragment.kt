/*
 * Base fragment that inflates the subclass's layoutResId without attaching it to the container,
 * then passes the new view to initViews before returning it.
 */
package com.meltetra.bRendimentoAgil.activity.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    @get:LayoutRes
    protected abstract val layoutResId: Int

    abstract fun initViews(view: View)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(layoutResId, container, false)
        initViews(view)
        return view
    }

}
