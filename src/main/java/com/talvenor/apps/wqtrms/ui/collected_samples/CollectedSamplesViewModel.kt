/*
 * Runs the collected-samples database work for the screens through AppRepository. Each method sets
 * viewState to busy, makes one repository call on the IO dispatcher, then on the main thread
 * clears the busy flag and posts the result into a new LiveData that it has already returned.
 * Callers observe that LiveData for the single result and observe viewState for progress. Work
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.talvenor.apps.wqtrms.ui.collected_samples

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.repository.AppRepository
import com.talvenor.apps.wqtrms.utils.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectedSamplesViewModel(private val repository: AppRepository) : ViewModel() {

    /**
     * All methods share this one progress flag, so with two calls in flight the first to finish
     * sets it to false while the other is still running.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.NONE)
    val currentLocation = MutableLiveData<Location>()

    /**
     * Must be called on the main thread, because viewState.value is set here before the coroutine
     * starts.
     */
    fun insertToDB(model: CollectedSamples): LiveData<Boolean> {
        viewState.value = ViewState.ProgressState(true)

        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            val id = repository.insertToDB(model)

            // Setting LiveData.value requires the main thread, so the result is posted from here
            // and not from the IO dispatcher.
            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                // Any id of 0 or more counts as success, so an id of 5 gives true and -1 gives
                // false.
                data.value = id > -1
            }
        }

        return data
    }

    fun updateOnDB(model: CollectedSamples): LiveData<Boolean> {
        viewState.value = ViewState.ProgressState(true)

        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            val updatedRow = repository.updateData(model)

            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                // True only when at least one row changed, so 0 updated rows gives false.
                data.value = updatedRow > 0
            }
        }

        return data
    }

    fun allCollectedSamplesByUser(userId: Int): LiveData<List<CollectedSamples>> {
        viewState.value = ViewState.ProgressState(true)

        val data = MutableLiveData<List<CollectedSamples>>()
        viewModelScope.launch(Dispatchers.IO) {
            val value = repository.allDataAcquisitionByUser(userId)

            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                // The list is posted exactly as the repository returned it.
                data.value = value
            }
        }

        return data
    }

    fun allCollectedSamplesByWaterPointNumber(waterPointNumber: String): LiveData<List<CollectedSamples>> {
        viewState.value = ViewState.ProgressState(true)

        val data = MutableLiveData<List<CollectedSamples>>()
        viewModelScope.launch(Dispatchers.IO) {
            val value = repository.allCollectedSamplesByWaterPointNumber(waterPointNumber)

            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                data.value = value
            }
        }

        return data
    }

    fun unSyncDataAvailable(userId: Int): LiveData<List<CollectedSamples>> {
        viewState.value = ViewState.ProgressState(true)

        val data = MutableLiveData<List<CollectedSamples>>()
        viewModelScope.launch(Dispatchers.IO) {
            val value = repository.unSyncDataAvailable(userId)

            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                data.value = value
            }
        }

        return data
    }

    fun deleteFromDB(id: Long): LiveData<Boolean> {
        viewState.value = ViewState.ProgressState(true)

        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            val deletedRow = repository.deleteByID(id)

            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                // True only when at least one row was deleted, so an unknown id gives false.
                data.value = deletedRow > 0
            }
        }

        return data
    }
}
