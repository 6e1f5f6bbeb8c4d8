/*
 * Signs a user in through the repository off the main thread and reports progress and errors
 * through viewState, which the screen observes. Each login call returns its own LiveData, which
 * carries the response only when the server accepts the credentials. The steps run in order:
 * progress on, the request on the IO dispatcher, then on Main progress off, the session stored and
 * the result or a message published. Every failure, including a successful reply without data,
 * becomes a ShowMessage instead of an emission.
 */
package com.talvenor.apps.wqtrms.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvenor.apps.wqtrms.api.model.login.LoginResponse
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.repository.AppRepository
import com.talvenor.apps.wqtrms.utils.ViewState
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AuthViewModel(private val repository: AppRepository) : ViewModel() {

    /**
     * Starts at NONE, which observers such as LoginActivity treat as nothing to show.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.NONE)

    /**
     * Signs in with the stored Firebase token and device id. On success the session is stored
     * before the returned LiveData emits; any failure shows its message through viewState.
     */
    fun login(email: String, password: String): LiveData<LoginResponse> {
        viewState.value = ViewState.ProgressState(true)
        // A new LiveData for each call. It emits at most once and never on failure.
        val loginData = MutableLiveData<LoginResponse>()
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.login(email, password, SessionManager.firebaseToken, SessionManager.deviceId)

            // Setting a LiveData's value off the main thread throws, so all updates run on Main.
            withContext(Dispatchers.Main) {
                viewState.value = ViewState.ProgressState(false)
                when (response) {
                    is NetworkResponse.Success -> {
                        val data = response.body.data
                        if (response.body.success && data != null) {
                            // The session is stored before loginData emits, so an observer that
                            // opens the home screen already finds the user signed in.
                            SessionManager.createSession(data.userId, data.name, data.email, data.accessToken)
                            loginData.value = data
                        } else {
                            viewState.value = ViewState.ShowMessage(response.body.message ?: "Login failed")
                        }
                    }

                    is NetworkResponse.ServerError -> {
                        // A server error with a body message shows that message. Only a missing
                        // body or message falls back to the generic text.
                        viewState.value = ViewState.ShowMessage(
                            response.body?.message
                                ?: "Sorry, there is a problem with server connection, please try again later"
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        viewState.value =
                            ViewState.ShowMessage("Sorry, please check your internet connection")
                    }

                    is NetworkResponse.UnknownError -> {
                        viewState.value =
                            ViewState.ShowMessage("Something went wrong, please try again")
                        // The user sees only the generic text; the error itself goes to the log.
                        Timber.d(response.error)
                    }
                }
            }
        }

        return loginData
    }
}
