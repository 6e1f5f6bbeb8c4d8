/*
 * Shows a success screen whose back-to-home button navigates to the dashboard destination.
 * onViewCreated wires the button once the view is inflated. The binding is cleared in
 * onDestroyView, so the fragment keeps no views afterwards, and calls made through the nullable
 * binding do nothing once it is gone.
 */
package com.talvenor.apps.wqtrms.ui.assign_samples

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.databinding.FragmentSuccessBinding

class SuccessFragment : Fragment() {

    private var _binding: FragmentSuccessBinding? = null

    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuccessBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        initClickLister()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {

    }

    private fun initData() {

    }

    private fun initClickLister() {
        // This uses a safe call, so no listener is set if the binding is null.
        binding?.backToHomeBtn?.setOnClickListener {
            findNavController().navigate(R.id.nav_dashboard)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
