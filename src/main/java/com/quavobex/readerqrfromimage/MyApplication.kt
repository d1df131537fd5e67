package com.quavobex.readerqrfromimage

import android.app.Application
import android.media.MediaPlayer
import app.ads4.AdsInitListener
import app.di.PreferencesModule
import app.di.ServicesModule
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's modules; holds the one beep player of the scan screen.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(ServicesModule.servicesModule, PreferencesModule.preferencesModule)
        }
        MobileAds.initialize(this, AdsInitListener())
    }

    companion object {
        var mediaPlayer: MediaPlayer? = null
    }
}
