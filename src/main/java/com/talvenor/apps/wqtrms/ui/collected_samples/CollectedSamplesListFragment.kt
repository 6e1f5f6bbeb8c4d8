/*
 * Shows the signed-in user's collected samples in a list and lets each row be edited, deleted or
 * uploaded. Rows come from the view model's LiveData for SessionManager.userId and go to
 * CollectedSampleListAdapter, whose onEdit, onDelete and onSync callbacks are set after the list
 * is built. Edit opens the sample form with the row in a bundle, and delete first confirms in a
 * dialog and then observes the view model's result. Sync packs the row into WorkManager input data
 * and enqueues a single unique "sync" job that needs a network connection. The isUploadInProgress
 * flag, shared by the sync path and onDestroyView, ignores sync taps while an upload started here
 * is still pending.
 */
package com.talvenor.apps.wqtrms.ui.collected_samples

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.databinding.FragmentCollectedSamplesListBinding
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.services.DataUploadWorker
import com.talvenor.apps.wqtrms.utils.snackbar
import com.talvenor.apps.wqtrms.utils.toast
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import timber.log.Timber

class CollectedSamplesListFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; binding exposes it as nullable, so
     * callbacks that arrive after the view is gone do nothing through the ?. calls.
     */
    private var _binding: FragmentCollectedSamplesListBinding? = null
    private val binding get() = _binding
    private val gson: Gson by inject()
    /**
     * Reading gson here resolves the lazy injection as soon as the fragment is constructed, before
     * any view exists.
     */
    private val dataAdapter: CollectedSampleListAdapter = CollectedSampleListAdapter(gson)
    private val imageAdapter: ImagePreviewAdapter = ImagePreviewAdapter()
    private val viewModel: CollectedSamplesViewModel by inject()
    private var isUploadInProgress = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCollectedSamplesListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * The adapter is attached in initView before the observer in initData can deliver rows to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        initClickLister()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        binding?.let {
            it.recyclerView.let { v ->
                v.setHasFixedSize(true)
                v.layoutManager = LinearLayoutManager(requireContext())
                v.adapter = dataAdapter
            }
        }
    }

    private fun initData() {
        fetchCollectedSampleList()
    }

    private fun initClickLister() {
        // Edit and delete ignore the position; only sync uses it, to drop the row after a
        // successful upload.
        dataAdapter.onEdit = { model, position ->
            editData(model)
        }

        dataAdapter.onDelete = { model, position ->
            showDeletePopup(model)
        }

        dataAdapter.onSync = { model, position ->
            uploadData(model, position)
        }
    }

    /**
     * Taps on sync while an upload is running are ignored; every exit path below, and the view's
     * destruction (which stops the observer), clears isUploadInProgress so a later tap can start
     * again.
     */
    private fun uploadData(model: CollectedSamples, position: Int) {
        if (!isUploadInProgress) {
            isUploadInProgress = true
            Timber.d("Uploading Data, please wait----------")
            binding?.progressBar?.visibility = View.VISIBLE
            // The indefinite snackbar stays up until one of the exit paths below dismisses it.
            val snackbar = binding?.parent?.let {
                it.snackbar(
                    "Uploading Data, please wait",
                    Snackbar.LENGTH_INDEFINITE,
                    ""
                )
            }
            snackbar?.show()
            var imagePathList: List<String> = emptyList()
            try {
                // imagePathList is stored as a JSON array string; a parse failure ends here,
                // before anything is enqueued, and resets the spinner, snackbar and flag.
                imagePathList = gson.fromJson(
                    model.imagePathList, object : TypeToken<List<String?>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                binding?.progressBar?.visibility = View.GONE
                snackbar?.dismiss()
                isUploadInProgress = false
                context?.toast("Image file not found or corrupted")
                return
            }
            // Keeps only the date, formatted in the device's default time zone; for example
            // 86400000 ms gives "1970-01-02" in UTC.
            val timeStampInsert: String = convertTimestampToDateString(model.timeStampInsert)
            // The key names are what DataUploadWorker receives as input. Data.Builder.build throws
            // if the serialized data exceeds WorkManager's size limit, so a very long image path
            // list fails at this step.
            val data = Data.Builder()
                .putString("operationType", "insert")
                .putLong("uuid", model.uid)
                .putInt("assignId", model.assignId)
                .putString("assign_user_id", model.userId.toString())
                .putString("timeStampInsert", timeStampInsert)
                .putString("sampleBottleTypesId", model.sampleBottleTypesId.toString())
                .putString("sampleSourceId", model.sampleSourceId.toString())
                .putString("sampleCategoryId", model.sampleCategoryId.toString())
                .putString("samplePreservativesId", model.samplePreservativesId.toString())
                .putString("carriedBySampleBox", model.carriedBySampleBox.toString())
                .putString("latitude", model.latitude)
                .putString("longitude", model.longitude)
                .putStringArray("imagePathList", imagePathList.toTypedArray())
                .build()

            // Until a network connection exists the job stays ENQUEUED, and the spinner and
            // snackbar stay visible.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val uploadWorkRequest = OneTimeWorkRequest.Builder(DataUploadWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()

            // Every row uses the same unique name "sync", and KEEP drops this request while an
            // earlier unfinished "sync" job exists.
            WorkManager
                .getInstance(requireContext())
                .beginUniqueWork(
                    "sync", ExistingWorkPolicy.KEEP, uploadWorkRequest
                ).enqueue()


            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed,
            // and a success that arrives later does not remove the row here.
            WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(uploadWorkRequest.id)
                .observe(
                    this@CollectedSamplesListFragment.viewLifecycleOwner
                ) { workInfo: WorkInfo? ->
                    if (workInfo != null) {
                        // Removes the row at the position captured when sync was tapped, then
                        // opens the success destination.
                        if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                            dataAdapter.removeItem(position)
                            binding?.progressBar?.visibility = View.GONE
                            snackbar?.dismiss()
                            isUploadInProgress = false
                            findNavController().navigate(R.id.nav_success)
                        } else if (workInfo.state.isFinished) {
                            // FAILED or CANCELLED.
                            binding?.progressBar?.visibility = View.GONE
                            snackbar?.dismiss()
                            isUploadInProgress = false
                        }
                        // Runs on every state change, not only on SUCCEEDED or FAILED; states
                        // without a work_result show no toast.
                        context?.toast(workInfo.outputData.getString("work_result"))
                    }
                }

            // Read after the enqueue: when KEEP left an unfinished "sync" job in place, this request
            // was never added and no state will come for its id.
            WorkManager.getInstance(requireContext()).getWorkInfosForUniqueWork("sync").let { workInfos ->
                workInfos.addListener({
                    // The listener runs on the main executor, so it can touch the views; if the
                    // unique work list has no entry with this request's id, no state will ever
                    // arrive for it.
                    if (workInfos.get().none { it.id == uploadWorkRequest.id }) {
                        binding?.progressBar?.visibility = View.GONE
                        snackbar?.dismiss()
                        isUploadInProgress = false
                    }
                }, ContextCompat.getMainExecutor(requireContext()))
            }
        }
    }

    /**
     * Expects milliseconds since the epoch, as java.util.Date does.
     */
    private fun convertTimestampToDateString(timestamp: Long): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = Date(timestamp)
        return dateFormat.format(date)
    }

    private fun fetchCollectedSampleList() {
        // The user id is read once, when the view is created; the observer then delivers each new
        // list for that user.
        viewModel.allCollectedSamplesByUser(SessionManager.userId).observe(
            this@CollectedSamplesListFragment.viewLifecycleOwner
        ) { list ->
            dataAdapter.initLoad(list)
        }
    }

    private fun deleteFromDB(id: Long) {
        // Each confirmed delete starts a new observation; on success the screen pops itself off
        // the back stack.
        viewModel.deleteFromDB(id).observe(
            this@CollectedSamplesListFragment.viewLifecycleOwner
        ) { success ->
            if (success) {
                context?.toast("Successfully deleted")
                findNavController().popBackStack()
            } else {
                context?.toast("Something went wrong")
            }
        }
    }

    private fun editData(model: CollectedSamples) {
        // bundleOf throws IllegalArgumentException unless CollectedSamples is a type a Bundle can
        // hold, such as Parcelable or Serializable.
        val bundle = bundleOf(
            "isUpdate" to true,
            "modelLocal" to model
        )
        findNavController().navigate(R.id.nav_collected_sample, bundle)
    }

    private fun showDeletePopup(model: CollectedSamples) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.custom_delete_alert)

        val waterPontNumber = dialog.findViewById<TextView>(R.id.waterPontNumber)
        val buttonLayout = dialog.findViewById<LinearLayout>(R.id.buttonLayout)
        val buttonLayout2 = dialog.findViewById<LinearLayout>(R.id.buttonLayout2)

        waterPontNumber.text = model.waterPointNumber

        // buttonLayout only closes the dialog; buttonLayout2 deletes the row by its uid and then
        // closes it.
        buttonLayout.setOnClickListener {
            dialog.dismiss()
        }

        buttonLayout2.setOnClickListener {
            deleteFromDB(model.uid)
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The upload observer dies with the view, so the flag is cleared here to let a sync start
        // on the next view.
        isUploadInProgress = false
    }
}
