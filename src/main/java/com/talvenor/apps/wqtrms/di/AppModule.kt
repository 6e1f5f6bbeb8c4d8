package com.talvenor.apps.wqtrms.di

import com.talvenor.apps.wqtrms.api.ApiInterface
import com.talvenor.apps.wqtrms.api.RetrofitUtils
import com.talvenor.apps.wqtrms.database.DatabaseClient
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamplesDao
import com.talvenor.apps.wqtrms.repository.AppRepository
import com.talvenor.apps.wqtrms.ui.auth.AuthViewModel
import com.talvenor.apps.wqtrms.ui.collected_samples.CollectedSamplesViewModel
import com.talvenor.apps.wqtrms.ui.home.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Unqualified get() calls resolve by type, so each type needs exactly one unqualified definition
 * here.
 */
val appModule = module {

    // Room db instance
    single { DatabaseClient.getInstance(get()) }

    // Collected samples Dao
    single { CollectedSamplesDao(get()) }

    // Json to java Mapper
    single { RetrofitUtils.getGson() }

    // for caching network data
    single {
        RetrofitUtils.createCache(get())
    }
    // HTTP client backed by the cache
    single { RetrofitUtils.createOkHttpClient(get()) }

    // for main api
    single(named("api")) {
        // The "api" qualifier must match the get(named("api")) lookup used for ApiInterface below.
        // The "wqtrms.baseUrl" setting points the app at another server, such as a local one.
        RetrofitUtils.retrofitInstance(
            System.getProperty("wqtrms.baseUrl", "https://service.example/api/wqtrms/"), get(), get()
        )
    }

    // api service instance
    single { ApiInterface(get(named("api"))) }

    // the repository
    single { AppRepository(get(), get()) }

    // Registered as a single rather than with viewModel, so every injection shares one instance
    // that lives as long as the Koin container.
    single { HomeViewModel(get()) }

    // view models
    viewModel { AuthViewModel(get()) }
    viewModel { CollectedSamplesViewModel(get()) }
}
