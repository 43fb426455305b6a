/*
 * Sets up crash reporting in attachBaseContext, before onCreate runs, then starts the warmup once
 * Hilt has injected fields, and gives the injected ImageLoader to Coil. The companion functions
 * fill ACRA's builders so that reports are sent as JSON by HTTP POST with basic authentication,
 * and a toast shows text from a string resource.
 */
package com.galvelin.app

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.ToastConfigurationBuilder
import org.acra.config.httpSender
import org.acra.config.toast
import org.acra.data.StringFormat
import org.acra.ktx.initAcra
import org.acra.sender.HttpSender

@HiltAndroidApp
class GalvelinApplication : Hilt_GalvelinApplication(), ImageLoaderFactory {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var startupOptimizer: StartupOptimizer

    override fun onCreate() {
        super.onCreate()
        // This must come after super.onCreate, which performs the Hilt injection; calling it
        // earlier would read an uninitialized lateinit property.
        startupOptimizer.warmup()
    }

    // Hand Coil the injected singleton ImageLoader.
    override fun newImageLoader(): ImageLoader = imageLoader

    @Suppress("UNCHECKED_CAST")
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs after super.attachBaseContext so that a base context exists when ACRA
        // initializes.
        initAcra(AcraConfigLambda(0, this) as (CoreConfigurationBuilder) -> Unit)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun configureAcra(app: GalvelinApplication, builder: CoreConfigurationBuilder): Any = with(builder) {
            buildConfigClass = BuildConfig::class.java
            reportFormat = StringFormat.JSON
            httpSender {
                httpMethod = HttpSender.Method.POST
                uri = "https://crash-reports.example/crash-report"
                basicAuthLogin = "acra"
                basicAuthPassword = "YOUR_CRASH_REPORT_PASSWORD"
            }
            toast(AcraConfigLambda(1, app) as (ToastConfigurationBuilder) -> Unit)
            Unit
        }

        @JvmStatic
        fun configureAcraToast(app: GalvelinApplication, builder: ToastConfigurationBuilder): Any {
            // The text is read through the application context, so it comes from the app's string
            // resources.
            builder.text = app.getString(R.string.acra_toast_text)
            return Unit
        }
    }
}
