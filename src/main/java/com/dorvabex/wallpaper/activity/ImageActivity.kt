/*
 * Shows an image from a URL given in the intent and, on tap, downloads it and sets it as the
 * device wallpaper. startDownload opens a progress dialog and starts a thread running
 * downloadImage. That method fetches and decodes the bitmap, calls setWallpaper and stores a
 * result text in message. It then signals a main-thread Handler, which dismisses the dialog and
 * shows the text as a toast. The dialog and message fields are shared between the worker thread
 * and that handler.
 */
package com.dorvabex.wallpaper.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.databinding.ActivityImageBinding
import com.bumptech.glide.Glide
import java.io.IOException
import java.net.URL

class ImageActivity : BaseActivity<ActivityImageBinding>() {

    private var progressDialog: ProgressDialog? = null
    private var imageUrl : String? = null
    private var bitmap : Bitmap? = null
    /**
     * Result text written by the worker thread and read by the handler; it starts with a default
     * value.
     */
    private var message : String = StringLookup.decrypt("")

    override fun initViews() {
        imageUrl  = intent.getStringExtra(StringLookup.decrypt(""))

        Glide.with(this).load(imageUrl).placeholder(R.drawable.bitmap_default).into(binding.iv)

        binding.tv.setOnClickListener {
            startDownload()
        }

        binding.ivBack.setOnClickListener{
            onBackPressed()
        }

    }

    private fun startDownload() {
        // The indeterminate dialog is kept in a field so the handler can dismiss it once the
        // worker finishes.
        progressDialog = ProgressDialog.show(this, StringLookup.decrypt(""),StringLookup.decrypt(""), true)
        // The network read and decode run on a separate thread, keeping them off the main thread.
        Thread(downloadRunnable).start()
    }

    private val downloadRunnable = Runnable { downloadImage() }

    /**
     * Runs on the worker thread; an IOException is logged and rethrown so downloadImage stores its
     * failure message.
     */
    override fun setWallpaper(bitmap: Bitmap?) {
        val wallpaperManager = WallpaperManager.getInstance(this)
        try {
            wallpaperManager.setBitmap(bitmap)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
    }


    private fun downloadImage() {
        try {
            if (!TextUtils.isEmpty(imageUrl)) { //If it's passed a url, get the image from the url
                val inputStream = URL(imageUrl).openStream() //Open a stream to read the image
                bitmap = BitmapFactory.decodeStream(inputStream) //Decode and cache the bitmap
                inputStream.close() //Close the stream
            }
            // When the URL is empty, no download happens and the bitmap field keeps whatever it
            // held before.
            setWallpaper(bitmap)
            message = StringLookup.decrypt("")
        } catch (e: IOException) {
            message = StringLookup.decrypt("")
            e.printStackTrace()
        } catch (e: Exception) {
            message = StringLookup.decrypt("")
            e.printStackTrace()
        }
        // An empty message just wakes handleMessage on the main thread, where touching the dialog
        // and showing a toast is allowed.
        handler.sendMessage(handler.obtainMessage())
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) { //The data has been passed, close the progress bar.
            progressDialog!!.dismiss() //Display a short prompt
            Toast.makeText(this@ImageActivity, message, Toast.LENGTH_SHORT).show()
        }
    }


    override fun initListeners() {

    }

    override fun initData() {

    }
}
