/*
 * Fills process-wide statics at start-up that other classes read directly: the context used by
 * SubPay and DeviceChecker, MMKV storage, and two sans-serif typefaces. Reading appContext before
 * onCreate throws, because it is lateinit.
 */
package com.dorvabex.wallpaper

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/**
 * The application: keeps the app context, the two typefaces the app's text views use,
 * the foreground signal LaunchActivity posts and the subscription flag.
 */
class WallpaperApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        MMKV.initialize(this)
        typefaceRegular = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        typefaceBold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    companion object {
        lateinit var appContext: Context

        @JvmField
        var typefaceRegular: Typeface? = null

        @JvmField
        var typefaceBold: Typeface? = null

        /**
         * Starts with no value, so observers receive nothing until a value is posted.
         */
        @JvmField
        val foregroundLiveData = MutableLiveData<Boolean>()

        /** Whether the user holds a subscription; set by SubPay's purchase query and the VIP pages. */
        @JvmField
        var isInitialized = false
    }
}
