/*
 * Shows the assigned samples, which are stored as JSON in SessionManager.assignSamplesDataLists,
 * parsed with the injected Gson and handed to AssignSampleListAdapter. A tap on a row's action
 * button asks CollectedSamplesViewModel for samples already collected at that water point. If
 * there are none, it opens the collection screen with the Sample under "model"; otherwise it shows
 * a toast. onViewCreated attaches the adapter first, then loads the data and then wires the click
 * handler. The binding is cleared in onDestroyView.
 */
package com.talvenor.apps.wqtrms.ui.assign_samples

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.api.model.assign_samples.Sample
import com.talvenor.apps.wqtrms.databinding.FragmentAssignSamplesBinding
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.ui.collected_samples.CollectedSamplesViewModel
import com.talvenor.apps.wqtrms.utils.toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.koin.android.ext.android.inject

class AssignSamplesFragment : Fragment() {

    private var _binding: FragmentAssignSamplesBinding? = null

    /**
     * Nullable binding, read with safe calls, so code that runs after onDestroyView does nothing
     * instead of crashing.
     */
    private val binding get() = _binding
    /**
     * Created once per fragment, so it outlives the view and is attached again to each new
     * RecyclerView in initView.
     */
    private var dataAdapter = AssignSampleListAdapter()
    private var fromDate = "2001-01-01"
    private val viewModel: CollectedSamplesViewModel by inject()
    private val gson: Gson by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssignSamplesBinding.inflate(inflater, container, false)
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
        binding?.recyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = dataAdapter
        }

    }

    private fun initData() {
        // The result is declared nullable, and a null or empty list leaves the adapter with no
        // rows.
        val listOfAssignSamplesInJson: List<Sample>? = gson.fromJson(
            SessionManager.assignSamplesDataLists,
            object : TypeToken<List<Sample>>() {}.type
        )
        if (!listOfAssignSamplesInJson.isNullOrEmpty()) {
            dataAdapter.initLoad(listOfAssignSamplesInJson)
        }
    }

    private fun initClickLister() {
        // Each tap adds a new observer tied to viewLifecycleOwner. It stays active until the view
        // is destroyed and reacts to every result it delivers.
        dataAdapter.onItemClick = { model, _ ->
            viewModel.allCollectedSamplesByWaterPointNumber(model.waterPoint.waterPointNumber)
                .observe(viewLifecycleOwner) { collectedSamples ->
                    if (collectedSamples.isEmpty()) {
                        findNavController().navigate(R.id.nav_collected_sample, bundleOf("model" to model))
                    } else {
                        context?.toast("Already Collected this Sample")
                    }
                }
        }
    }

    // Show a custom popup dialog
    private fun showDeletePopup() {
        // Builds a plain Dialog from custom_delete_alert and shows it with the layout's own
        // content.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.custom_delete_alert)

        val imageView = dialog.findViewById<ImageView>(R.id.imageView)
        val titleTextView = dialog.findViewById<TextView>(R.id.titleTextView)
        val subtitleTextView = dialog.findViewById<TextView>(R.id.subtitleTextView)
        val descriptionTextView = dialog.findViewById<TextView>(R.id.descriptionTextView)

        // Show the dialog
        dialog.show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view tree, which the fragment can outlive, for example while
        // it sits on the back stack.
        _binding = null
    }
}
