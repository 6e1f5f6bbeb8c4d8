/*
 * Lets a field user record a water sample, either creating a new local record from a passed
 * assignment or editing a passed stored record. The arguments read in onViewCreated pick the mode.
 * The init calls then fill the header labels, the dropdowns, the radio group and the photo strip.
 * Picking dropdown items and radio buttons sets the id fields, and taking a camera photo also
 * fetches GPS coordinates through the host activity's shared HomeViewModel. On save, validation
 * checks every selection, a photo and the coordinates, then saveData builds or changes a
 * CollectedSamples and hands it to the view model, returning to the dashboard when the LiveData it
 * returns reports success.
 */
package com.talvenor.apps.wqtrms.ui.collected_samples

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvenor.apps.wqtrms.api.model.assign_samples.Sample
import com.talvenor.apps.wqtrms.api.model.categories.Item
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.databinding.FragmentCollectedSamplesBinding
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import com.talvenor.apps.wqtrms.ui.home.HomeViewModel
import com.talvenor.apps.wqtrms.utils.MaterialSpinnerCustomViewAdapter
import com.talvenor.apps.wqtrms.utils.alert
import com.talvenor.apps.wqtrms.utils.hideKeyboard
import com.talvenor.apps.wqtrms.utils.toast
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Date

class CollectedSamplesFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe
     * call and does nothing once the view is gone.
     */
    private var binding: FragmentCollectedSamplesBinding? = null
    private val viewModel: CollectedSamplesViewModel by inject()
    private val homeViewModel: HomeViewModel by inject()
    private val gson: Gson by inject()

    /**
     * Ids of the chosen category, source, bottle type and preservative; they stay 0 until an item
     * is picked or a stored record is loaded, and are written into the record as they stand.
     */
    private var categoryId: Int = 0
    private var sourceId: Int = 0
    private var bottleTypesId: Int = 0
    private var preservativesId: Int = 0
    /**
     * Filled from JSON kept in SessionManager; a dropdown position indexes straight into the
     * matching list, so these lists and the adapters' name lists must keep the same order.
     */
    private val categoryLists: MutableList<Item> = ArrayList()
    private val bottleTypeLists: MutableList<Item> = ArrayList()
    private val sourcesTypeLists: MutableList<Item> = ArrayList()
    private val preservativesTypeLists: MutableList<Item> = ArrayList()
    private val imageIdList: MutableList<Int> = ArrayList()
    private lateinit var imageAdapter: ImagePreviewAdapter
    /**
     * Assignment passed in for a new record; it supplies the water point, sample id and household
     * details.
     */
    private var dataModel: Sample = Sample()
    /**
     * Stored record passed in for edits; in update mode saveData changes this same instance before
     * sending it to the view model.
     */
    private var model: CollectedSamples = CollectedSamples()
    private var fileUri: Uri? = null
    /**
     * -1 means no answer yet, which validation rejects; the radio group sets 1 for yes and 0 for
     * no.
     */
    private var carriedBySampleBox: Int = -1
    private val MY_PERMISSIONS_REQUEST_CAMERA = 2

    /**
     * Set once validation has started a location retry, so later location updates show a
     * confirmation toast.
     */
    private var isGPSRetry = false
    /**
     * Stay empty until a location arrives or a stored record supplies them; validation blocks
     * saving only when both are empty.
     */
    private var latitude: String = ""
    private var longitude: String = ""

    private var isUpdate: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return FragmentCollectedSamplesBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments must be read before the init calls, which branch on isUpdate and read both
        // models; missing parcelables fall back to empty defaults.
        isUpdate = arguments?.getBoolean("isUpdate", false) ?: false
        dataModel = arguments?.getParcelable("model") ?: Sample()
        model = arguments?.getParcelable("modelLocal") ?: CollectedSamples()

        // initView must run first because it creates imageAdapter, which the camera, validation
        // and save paths all use.
        initView()
        initData()
        initClickLister()
        initSpinner()
    }

    /**
     * Registered as a property so it exists before the fragment starts, as the activity result API
     * requires. When any permission is refused, a rationale dialog is shown if the system would
     * still prompt for one of them; otherwise the user is sent to app settings.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGranted = permissions.all { it.value }
        if (!allGranted) {
            val shouldShowRationale =
                permissions.any { !it.value && ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key) }
            if (shouldShowRationale) {
                showRationaleDialog()
            } else {
                showSettingsDialog()
            }
        }
    }

    /**
     * Receives the camera result from ImagePicker. On success the photo's Uri is added to the
     * preview strip, on a picker error its message is shown, and a cancel is ignored.
     */
    private val startImagePickerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val imageUri = data?.data!!
                    imageAdapter.addImageList(listOf(imageUri))

                }
                ImagePicker.RESULT_ERROR -> {
                    context?.toast(ImagePicker.getError(data))
                }
            }
        }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {

        imageAdapter = ImagePreviewAdapter()
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }

        imageAdapter.onRemoveClicked = {
            if(imageIdList.isNotEmpty()){
                imageIdList.removeAt(it)
            }
        }

        // Maps the checked button to carriedBySampleBox; any other id leaves the previous value in
        // place.
        binding?.carriedBySampleBoxRadioGroup?.setOnCheckedChangeListener{ radioGroup, i ->
            if(i==binding?.yesBtn?.id){
                carriedBySampleBox=1
            }else if(i==binding?.noBtn?.id){
                carriedBySampleBox=0
            }
        }

        // When the camera grant is missing, requestPermission asks for storage and camera together
        // and no photo is taken, so the user taps again after granting.
        binding?.cameraButton?.setOnClickListener {
            hideKeyboard()

             if (checkPermission()) {
                 openCamera()
            } else {
                 requestPermission()
            }
        }


        /**Data **/
        if(isUpdate){
            binding?.waterPoint?.text = ": ${model.waterPointNumber}"
            binding?.sampleId?.text = " : ${model.sampleId}"
            binding?.caretakerName?.text = " : ${model.caretakerName}"
            binding?.caretakerMobile?.text = " : ${model.caretakerMobile}"
            binding?.caretakerNid?.text = " : ${model.caretakerNid}"

            if(model.carriedBySampleBox==1) binding?.yesBtn?.isChecked = true
            else if(model.carriedBySampleBox==0) binding?.noBtn?.isChecked = true

            longitude = model.longitude
            latitude = model.latitude

            categoryId = model.sampleCategoryId
            // Passing false to setText stops the dropdown from filtering its choices against the
            // restored text.
            binding?.assignSampleCategory?.setText(model.sampleCategory, false)

            sourceId = model.sampleSourceId
            binding?.assignSampleSource?.setText(model.sampleSource, false)

            bottleTypesId = model.sampleBottleTypesId
            binding?.assignBottleType?.setText(model.sampleBottleTypes, false)

            preservativesId = model.samplePreservativesId
            binding?.assignPreservative?.setText(model.samplePreservatives, false)

            // imagePathList holds the JSON array of Uri strings written by saveData; each string
            // is parsed back to a Uri for the preview adapter.
            val pathList: List<String> = gson.fromJson(model.imagePathList, object : TypeToken<List<String>>() {}.type)
            val imagePathUriList =pathList.map{ Uri.parse(it) }
            imageAdapter.addImagePathList(imagePathUriList)

        }
    }
    /**
     * Allows at most two photos: with two already in the adapter, size > 1 blocks a third.
     */
    private fun openCamera() {
        if(imageAdapter.getImagePathList().size>1){
            context?.toast("Max two images")
        }else{
            pickUpImage()
        }
    }

    /**
     * The returned LiveData is observed with the view's lifecycle, so the callback stops once the
     * view is destroyed; on success the user goes to the dashboard.
     */
    private fun insertToDB(model: CollectedSamples){
        viewModel.insertToDB(model).observe(viewLifecycleOwner) { isSaved ->
            if (isSaved) {
                context?.toast("Successfully saved to database")
                findNavController().navigate(com.talvenor.apps.wqtrms.R.id.nav_dashboard)
            } else {
                context?.toast("Something went wrong")
            }
        }
    }

    /**
     * Same flow as insertToDB, but it sends the changed existing record to the view model's update
     * call.
     */
    private fun updateOnDB(model: CollectedSamples){
        viewModel.updateOnDB(model).observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                context?.toast("Successfully updated on database")
                findNavController().navigate(com.talvenor.apps.wqtrms.R.id.nav_dashboard)
            } else {
                context?.toast("Something went wrong")
            }
        }
    }

    /**
     * Fills the header labels from the stored record when editing, or from the assignment's water
     * point and household fields for a new sample.
     */
    private fun initData(){
        if(isUpdate){
            /**Data**/
            binding?.waterPoint?.text = ": ${model.waterPointNumber}"
            binding?.sampleId?.text = " : ${model.sampleId}"
            binding?.caretakerName?.text = " : ${model.caretakerName}"
            binding?.caretakerMobile?.text = " : ${model.caretakerMobile}"
            binding?.caretakerNid?.text = " : ${model.caretakerNid}"

        }else{
            /**Data**/
            binding?.waterPoint?.text = ": ${dataModel.waterPoint.waterPointNumber}"
            binding?.sampleId?.text = " : ${dataModel.sampleIdDefine}"
            binding?.caretakerName?.text = " : ${dataModel.householdName}"
            binding?.caretakerMobile?.text = " : ${dataModel.householdPhone}"
            binding?.caretakerNid?.text = " : ${dataModel.householdNid}"

        }

    }

    private fun initClickLister(){
        binding?.saveBtn?.setOnClickListener {
            if (validation()) {
                saveData(isUpdate)
            }
        }
    }

    /**
     * Reads each dropdown's visible text alongside its id. Validation has already made sure the
     * photo list is not empty, so first() gives the main imagePath while the whole list is stored
     * as JSON. For example, two photos give imagePath set to the first Uri string and
     * imagePathList set to a two-element JSON array.
     */
    private fun saveData(isUpdate: Boolean){
        hideKeyboard() //close keyboard

        val category = binding?.assignSampleCategory?.text.toString()
        val source = binding?.assignSampleSource?.text.toString()
        val bottleType = binding?.assignBottleType?.text.toString()
        val preservative = binding?.assignPreservative?.text.toString()

        val imagePathList: List<String> = imageAdapter.getImagePathList()
        val path = imagePathList.first()
        val imagePathListValueJson = gson.toJson(imagePathList)

        if(isUpdate){
            model.sampleCategoryId = categoryId
            model.sampleCategory = category
            model.sampleSourceId = sourceId
            model.sampleSource = source
            model.sampleBottleTypesId = bottleTypesId
            model.sampleBottleTypes = bottleType
            model.samplePreservativesId = preservativesId
            model.samplePreservatives = preservative
            model.carriedBySampleBox = carriedBySampleBox
            model.imagePath = path
            model.imagePathList = imagePathListValueJson
            Timber.d("saveData $model")
            updateOnDB(model)
        }else{
            // Arguments go in constructor order: 0L first, then the session user id and the
            // assignment's details, the current selections and photos, the coordinates, the
            // current time in milliseconds and a trailing 0.
            val model = CollectedSamples(
                0L,
                SessionManager.userId,
                dataModel.id,
                dataModel.waterPoint.waterPointNumber,
                dataModel.sampleIdDefine,
                dataModel.householdName,
                dataModel.householdPhone,
                dataModel.householdNid,
                categoryId,
                category,
                sourceId,
                source,
                bottleTypesId,
                bottleType,
                preservativesId,
                preservative,
                carriedBySampleBox,
                path,
                imagePathListValueJson,
                latitude,
                longitude,
                Date().time,
                0
            )
            Timber.d("saveData $model")
            insertToDB(model)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first gap, each with its own toast. A missing
     * location starts a new fetch and still returns false, so the user must tap save again once a
     * fix arrives.
     */
    private fun validation(): Boolean {
        if (binding?.assignBottleType?.text.toString().isEmpty()) {
            context?.toast("Select sample bottle-type")
            return false
        } else if (binding?.assignSampleCategory?.text.toString().isEmpty()) {
            context?.toast("Select sample category")
            return false
        } else if (binding?.assignSampleSource?.text.toString().isEmpty()) {
            context?.toast("Select sample source")
            return false
        } else if (binding?.assignPreservative?.text.toString().isEmpty()) {
            context?.toast("Select used preservatives")
            return false
        }  else if(carriedBySampleBox<0){
            context?.toast("Select Carried by Sample Box")
            return false
        }  else if (imageAdapter.getImagePathList().isEmpty() ) {
            context?.toast("Add image")
            return false
        } else if(latitude.isEmpty() && longitude.isEmpty()){
            context?.toast("Retrying gps location. Please try again after some times.")
            isGPSRetry = true
            getGPSLocation()
            return false
        }
        return true
    }

    /**
     * If any parse throws, the exception is only printed and the lists after it stay unfilled, so
     * their dropdowns offer no choices.
     */
    private fun initSpinner() {
        try {
            val categoryTypesDataFromSession: List<Item> = gson.fromJson(SessionManager.assignCategoryLists, object : TypeToken<List<Item>>() {}.type)
            categoryLists.clear()
            categoryLists.addAll(categoryTypesDataFromSession)

            val bottleTypeDataFromSession: List<Item> = gson.fromJson(SessionManager.assignBottleTypesLists, object : TypeToken<List<Item>>() {}.type)
            bottleTypeLists.clear()
            bottleTypeLists.addAll(bottleTypeDataFromSession)

            val sourceTypesDataFromSession: List<Item> = gson.fromJson(SessionManager.assignSourcesTypesLists, object : TypeToken<List<Item>>() {}.type)
            sourcesTypeLists.clear()
            sourcesTypeLists.addAll(sourceTypesDataFromSession)

            val preservativesTypeDataFromSession: List<Item> = gson.fromJson(SessionManager.assignPreservativesTypesLists, object : TypeToken<List<Item>>() {}.type)
            preservativesTypeLists.clear()
            preservativesTypeLists.addAll(preservativesTypeDataFromSession)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Each adapter lists names in list order, so the clicked position i is used directly to
        // look up the matching id.
        val categoryAdapter = MaterialSpinnerCustomViewAdapter(requireContext(), categoryLists.map { it.name })
        binding?.assignSampleCategory?.setAdapter(categoryAdapter)
        binding?.assignSampleCategory?.setOnItemClickListener { _, _, i, _ ->
            categoryId = categoryLists[i].id
        }

        val bottleTypeAdapter = MaterialSpinnerCustomViewAdapter(requireContext(), bottleTypeLists.map { it.name })
        binding?.assignBottleType?.setAdapter(bottleTypeAdapter)
        binding?.assignBottleType?.setOnItemClickListener { _, _, i, _ ->
            bottleTypesId = bottleTypeLists[i].id
        }

        val sourceAdapter = MaterialSpinnerCustomViewAdapter(requireContext(), sourcesTypeLists.map { it.name })
        binding?.assignSampleSource?.setAdapter(sourceAdapter)
        binding?.assignSampleSource?.setOnItemClickListener { _, _, i, _ ->
            sourceId = sourcesTypeLists[i].id
        }

        val preservativeAdapter = MaterialSpinnerCustomViewAdapter(requireContext(), preservativesTypeLists.map { it.name })
        binding?.assignPreservative?.setAdapter(preservativeAdapter)
        binding?.assignPreservative?.setOnItemClickListener { _, _, i, _ ->
            preservativesId = preservativesTypeLists[i].id
        }
    }

    /**
     * Starts a location fetch with each photo attempt, so coordinates are requested before save.
     * It returns early while permissions are missing, after arePermissionsGranted has already
     * launched the request.
     */
    private fun pickUpImage() {
        getGPSLocation()

        if (!arePermissionsGranted()) return
        ImagePicker.with(this)
            .cameraOnly()
            .createIntent { intent ->
                startImagePickerResult.launch(intent)
            }
    }

    /**
     * Returns true only when nothing is missing; otherwise it launches the permission request and
     * returns false, so the caller must be run again after the user answers.
     */
    private fun arePermissionsGranted(): Boolean {
        val requiredPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the camera grant decides here; storage is not checked on this SDK level
            val missingPermissions = requiredPermissions.filter {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            }
            if (missingPermissions.isNotEmpty()) {
                requestPermissions(missingPermissions.toTypedArray())
            }
            return missingPermissions.isEmpty()
        } else {
            // Below that SDK level both the camera and the write-storage grants are required.
            val missingPermissions = requiredPermissions.filter {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }
            if (missingPermissions.isNotEmpty()) {
                requestPermissions(missingPermissions.toTypedArray())
            }
            return missingPermissions.isEmpty()
        }
    }

    /**
     * Opens this app's details page in system settings, used when the system will no longer show
     * the permission prompt itself.
     */
    private fun showSettingsDialog() {
        alert(
            "Permission Required",
            "Please go to Settings to enable camera and storage permissions.",
            true,
            "Settings",
            "Cancel"
        ){ which ->
            if(which == DialogInterface.BUTTON_POSITIVE){
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireContext().packageName)
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }.show()
    }

    /**
     * On confirm, arePermissionsGranted checks again and asks again for whatever is still missing.
     */
    private fun showRationaleDialog() {
        alert(
            "Permission Required",
            "App requires camera and storage permissions to function properly. Please grant permission.",
            true,
            "Give Permission",
            "Cancel"
        ){ which ->
            if(which == DialogInterface.BUTTON_POSITIVE){
                arePermissionsGranted()
            }
        }.show()
    }

    /**
     * Launches the multi-permission request; the answers come back to permissionLauncher.
     */
    private fun requestPermissions(permissions: Array<String>) {
        val shouldShowRationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }
        if (shouldShowRationale) {
            permissionLauncher.launch(permissions)
        } else {
            permissionLauncher.launch(permissions)
        }
    }

    private fun checkPermission() : Boolean {
        val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks through the activity with request code 100, so the answer goes to the activity's
     * permission callback, not to permissionLauncher.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ), 100
        )
    }



    /**
     * The host activity must be HomeActivity, or the cast throws. Each call adds another observer
     * on the shared location LiveData, and every location it emits overwrites the stored
     * coordinates as strings.
     */
    private fun getGPSLocation() {
        (activity as HomeActivity).fetchCurrentLocation()
        homeViewModel.currentLocation.observe(viewLifecycleOwner) { location ->
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            Timber.d("latLong $latitude, $longitude")
            if(isGPSRetry){
                context?.toast("GPS location updated")
            }
        }
    }

    /**
     * Drops the binding so the fragment does not keep holding the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
