/*
 * The screen after sign-in. It fills in the user's name and email from SessionManager and shows
 * the sizes of the assigned and collected sample lists from HomeViewModel. It also starts the four
 * list loads and opens the two sample lists on tap. The binding lives only between onCreateView
 * and onDestroyView, and all observers are tied to the view's lifecycle. Late callbacks therefore
 * find a null binding and do nothing.
 */
package com.talvenor.apps.wqtrms.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.databinding.FragmentDashboardBinding
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.utils.ViewState
import com.talvenor.apps.wqtrms.utils.toast
import org.koin.android.ext.android.inject

/**
 * The start screen after sign-in: who is signed in, how many samples are assigned and collected,
 * and a refresh of the four lists that the collection form offers.
 */
class DashboardFragment : Fragment() {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Nullable getter. Every use goes through binding?., so code that runs after onDestroyView has
     * no effect.
     */
    private val binding get() = _binding
    private val homeViewModel: HomeViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        // Assigned on the line above, so the !! cannot fail here.
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView registers the viewState observer before initData starts the loads that report
        // through it.
        initView()
        initData()
        initClickLister()
    }

    private fun initView() {
        binding?.userName?.text = SessionManager.userName
        binding?.emailAddress?.text = SessionManager.email

        // viewLifecycleOwner removes the observer when the view is destroyed. A fragment that
        // returns from the back stack then gets one fresh observer instead of an extra one each
        // time.
        homeViewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.ProgressState ->
                    binding?.progressBar?.visibility = if (state.isShow) View.VISIBLE else View.GONE
                is ViewState.ShowMessage -> context?.toast(state.message)
                else -> {}
            }
        }
    }

    private fun initData() {
        // The counter shows the list size, so three assigned samples show "3".
        homeViewModel.assignUser().observe(viewLifecycleOwner) { samples ->
            binding?.countAssignSample?.text = samples.size.toString()
        }
        // Counts only the rows collected by the signed-in user's id.
        homeViewModel.allCollectedSamplesByUser(SessionManager.userId).observe(viewLifecycleOwner) { samples ->
            binding?.countCollectedSample?.text = samples.size.toString()
        }
        // Nothing here observes these four calls; any results they return are not used on this
        // screen.
        homeViewModel.getCategories()
        homeViewModel.getBottleTypes()
        homeViewModel.getSources()
        homeViewModel.getPreservatives()
    }

    private fun initClickLister() {
        binding?.assignSampleLayout?.setOnClickListener {
            findNavController().navigate(R.id.nav_assign_samples)
        }
        binding?.collectedSampleLayout?.setOnClickListener {
            findNavController().navigate(R.id.nav_collected_samples_list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the reference to the destroyed
        // views is cleared.
        _binding = null
    }
}
