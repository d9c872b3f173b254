/*
 * A back-navigable page: onCreateView inflates the binding and gives its back button a click
 * listener holding this fragment, and closePage pops one level of the navigation stack.
 */
package com.ralrobex.all.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import app.listener.FragmentClickListener
import views.FragmentBinding

class GFragment : BaseFragment() {
    private lateinit var binding: FragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentBinding.inflate(layoutInflater, container, false)
        binding.backButton.setOnClickListener(FragmentClickListener(this))
        return binding.root
    }

    /** Closes this page: back to the one below it. */
    fun closePage() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object {
        const val defaultFlag = 0
        const val CLASS_ID = defaultFlag
    }
}
