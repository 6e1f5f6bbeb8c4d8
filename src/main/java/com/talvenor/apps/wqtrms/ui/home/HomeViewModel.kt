/*
 * Loads field-sampling data for the home screen through AppRepository and hands it to the UI. Each
 * loader turns on a progress flag in viewState, runs its repository call on the IO dispatcher,
 * then moves to the main thread to turn the flag off and either publish the result or post a user
 * message. Collected and assigned samples come back as a new LiveData on each call. Categories,
 * bottle types, sources and preservatives are only serialized with Gson into SessionManager
 * strings. All loaders share one viewState, so when calls overlap, the first to finish clears the
 * progress flag while the others are still running.
 */
package com.talvenor.apps.wqtrms.ui.home

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvenor.apps.wqtrms.api.model.assign_samples.Sample
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.repository.AppRepository
import com.talvenor.apps.wqtrms.utils.ViewState
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class HomeViewModel(private val repository: AppRepository) : ViewModel() {

    /**
     * Single stream for both the progress spinner and one-off messages. It starts at NONE, and
     * every loader writes it on the main thread.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.NONE)
    val currentLocation = MutableLiveData<Location>()
    /**
     * One Gson instance is reused to turn each fetched list into the JSON text kept in
     * SessionManager.
     */
    internal val gson = Gson()
    /**
     * Stays 0 until an assignUser call succeeds. It keeps its old value when a later call fails,
     * and drops back to 0 when a successful response has no samples list.
     */
    var assignSampleCount = 0

    /**
     * Returns a new LiveData at once; it stays empty until the IO query completes. Callers must
     * observe this returned instance, because a second call creates a separate one.
     */
    fun allCollectedSamplesByUser(userId: Int): LiveData<List<CollectedSamples>> {
        // The value setter must run on the main thread, so the spinner is turned on here, before
        // any background work starts.
        viewState.value = ViewState.ProgressState(true)
        val samplesData = MutableLiveData<List<CollectedSamples>>()
        viewModelScope.launch(Dispatchers.IO) {

            val data: List<CollectedSamples> = repository.allDataAcquisitionByUser(userId)
            // Switches back to Main because LiveData.value may only be set there. The spinner is
            // cleared in the same block that delivers the data, so the UI sees both changes
            // together.
            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                samplesData.value = data
            }
        }

        return samplesData
    }

    /**
     * Uses whatever SessionManager.userId holds when the coroutine runs. The list goes to the
     * returned LiveData and is also cached as JSON in SessionManager.
     */
    fun assignUser(): LiveData<List<Sample>> {
        val samplesData = MutableLiveData<List<Sample>>()
        viewState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.assignUser(SessionManager.userId)

            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                // Logs the whole response object, whatever its subtype, before branching on it.
                Timber.d("responseDebug   ----" + response)

                when (response) {
                    is NetworkResponse.Success -> {
                        // If the success flag is false or data is null, nothing is published and
                        // no message is shown. The spinner is already off, and the returned
                        // LiveData never gets a value.
                        if (response.body.success) {
                            if (response.body.data != null) {
                                // Any exception thrown while publishing or serializing is only
                                // printed. Steps before the throw keep their effect: if toJson
                                // fails, observers already have the list and assignSampleCount is
                                // already set.
                                try {
                                    samplesData.value = response.body.data!!.samples
                                    val dataList = response.body.data!!.samples
                                    // The safe calls turn a null samples list into a count of 0,
                                    // whereas the line above would publish null to observers.
                                    assignSampleCount = response.body.data?.samples?.size ?: 0
                                    // Overwrites the previously stored JSON for assigned samples
                                    // with this response's list.
                                    SessionManager.assignSamplesDataLists = gson.toJson(dataList)

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    is NetworkResponse.ServerError -> {
                        // In the NetworkResponse adapter, ServerError means the server answered
                        // with a non-2xx status. The message is generic, and the error body is not
                        // inspected.
                        viewState.value =
                            ViewState.ShowMessage("Sorry, there is a problem with server connection, please try again later")
                    }

                    is NetworkResponse.NetworkError -> {
                        // NetworkError wraps an IOException such as a lost connection or timeout,
                        // so the user is pointed at connectivity.
                        viewState.value =
                            ViewState.ShowMessage("Sorry, please check your internet connection")
                    }

                    is NetworkResponse.UnknownError -> {
                        viewState.value =
                            ViewState.ShowMessage("Something went wrong, please try again")
                        // UnknownError covers other failures, for example a body that could not be
                        // parsed. Only the throwable is logged; the user sees the generic text.
                        Timber.d(response.error)
                    }

                }
            }
        }

        return samplesData
    }

    /**
     * Returns nothing. The outcome is visible only through SessionManager.assignCategoryLists and
     * through messages on viewState.
     */
    fun getCategories() {
        viewState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getCategories()
            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                when (response) {
                    is NetworkResponse.Success -> {
                        if (response.body.success) {
                            if (response.body.data != null) {
                                val data = response.body.data!!
                                // Logs the categories before the try block, so this logging runs
                                // even if serialization later fails.
                                Timber.d("responseDebug   ----" + data.categories)
                                try {
                                    val dataList = data.categories
                                    // Replaces the stored category JSON only on a successful
                                    // response with data. After a failure, the previous string is
                                    // kept.
                                    SessionManager.assignCategoryLists = gson.toJson(dataList)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    is NetworkResponse.ServerError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, there is a problem with server connection, please try again later")
                    }

                    is NetworkResponse.NetworkError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, please check your internet connection")
                    }

                    is NetworkResponse.UnknownError -> {
                        viewState.value =
                            ViewState.ShowMessage("Something went wrong, please try again")
                        Timber.d(response.error)
                    }

                }
            }
        }
    }

    /**
     * Same flow as getCategories, storing the bottle list in
     * SessionManager.assignBottleTypesLists.
     */
    fun getBottleTypes() {
        viewState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getBottleTypes()
            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                when (response) {
                    is NetworkResponse.Success -> {
                        if (response.body.success) {
                            if (response.body.data != null) {
                                try {
                                    val data = response.body.data!!
                                    val dataList = data.bottleList
                                    // On an unsuccessful or empty response this assignment is
                                    // skipped, so the earlier bottle JSON stays in place.
                                    SessionManager.assignBottleTypesLists = gson.toJson(dataList)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    is NetworkResponse.ServerError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, there is a problem with server connection, please try again later")
                    }

                    is NetworkResponse.NetworkError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, please check your internet connection")
                    }

                    is NetworkResponse.UnknownError -> {
                        viewState.value =
                            ViewState.ShowMessage("Something went wrong, please try again")
                        Timber.d(response.error)
                    }

                }
            }
        }
    }

    /**
     * Same flow again, storing the sources list in SessionManager.assignSourcesTypesLists.
     */
    fun getSources() {
        viewState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getSources()

            withContext(Dispatchers.Main) {
                // Clears the spinner before branching, so it is off on every outcome, including a
                // success with no data.
                viewState.value = ViewState.ProgressState(false)

                when (response) {
                    is NetworkResponse.Success -> {
                        if (response.body.success) {
                            if (response.body.data != null) {
                                try {
                                    val data = response.body.data!!
                                    val dataList = data.sources
                                    SessionManager.assignSourcesTypesLists = gson.toJson(dataList)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    is NetworkResponse.ServerError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, there is a problem with server connection, please try again later")
                    }

                    is NetworkResponse.NetworkError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, please check your internet connection")
                    }

                    is NetworkResponse.UnknownError -> {
                        viewState.value =
                            ViewState.ShowMessage("Something went wrong, please try again")
                        Timber.d(response.error)
                    }

                }
            }
        }
    }

    /**
     * Fetches preservatives and stores them as JSON in
     * SessionManager.assignPreservativesTypesLists. No LiveData is returned.
     */
    fun getPreservatives() {
        viewState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getPreservatives()

            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)

                when (response) {
                    is NetworkResponse.Success -> {
                        if (response.body.success) {
                            if (response.body.data != null) {
                                try {
                                    val data = response.body.data!!
                                    val dataList = data.preservatives
                                    // Runs only when both the success flag and data are present.
                                    // Exceptions here are printed and otherwise ignored.
                                    SessionManager.assignPreservativesTypesLists = gson.toJson(dataList)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    is NetworkResponse.ServerError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, there is a problem with server connection, please try again later")
                    }

                    is NetworkResponse.NetworkError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, please check your internet connection")
                    }

                    is NetworkResponse.UnknownError -> {
                        // Shows the same generic text as the other loaders, so the UI cannot tell
                        // which fetch failed.
                        viewState.value =
                            ViewState.ShowMessage("Something went wrong, please try again")
                        Timber.d(response.error)
                    }

                }
            }
        }
    }
}
