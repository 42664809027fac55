/*
 * Downloads one wallpaper file over HTTP on an AsyncTask worker thread, saves it under the app's
 * external files directory, and then either applies it or only confirms the download.
 * doInBackground reads four string params and picks a save folder and file suffix from the action
 * param. It then streams the body to disk while publishing percent progress. Afterwards the type
 * param decides whether setStaticWallpaper sets the file as a bitmap or DynamicWallpaperService
 * gets its path. The fields saveDir, fileName, targetFile, action and wallpaperType are filled in
 * doInBackground before the helpers read them, and onPostExecute acts only on a failed result.
 */
package com.dorvabex.wallpaper.fragment

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.WallpaperApp
import com.dorvabex.wallpaper.activity.ItemListener
import com.dorvabex.wallpaper.service.DynamicWallpaperService
import com.blankj.utilcode.util.ToastUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadTask(val listener: ItemListener, val position: Int) :
    AsyncTask<String?, Int?, Boolean>() {
    /**
     * Overwritten from params[3] at the start of doInBackground. It picks the save folder, the
     * file suffix and, later, whether the file is set as a static bitmap or as a dynamic
     * wallpaper.
     */
    private var action: String = StringLookup.decrypt("")
    /**
     * App-specific external storage root. getExternalFilesDir can return null when that storage is
     * unavailable, and in that case no save folder is set.
     */
    private val externalDir: File? = WallpaperApp.appContext.getExternalFilesDir(null)

    /**
     * Set in doInBackground from saveDir, fileName and a suffix chosen by action. The wallpaper
     * helpers and the failure cleanup all use this same file.
     */
    private var targetFile: File? = null
    private var fileName: String? = null
    private var saveDir: File? = null


        /**
         * Copied from params[2]. When it matches the StringLookup value checked after the
         * download, the file is applied as a wallpaper; otherwise the task only reports that it
         * was saved.
         */
        private var wallpaperType: String = StringLookup.decrypt("")
    @SuppressLint("ResourceType")
    private fun applyDynamicWallpaper() {
        DynamicWallpaperService.applyWallpaper(
            WallpaperApp.appContext,
            targetFile?.absolutePath
        )
        ToastUtils.showShort(StringLookup.decrypt(""))
        listener.onItemSelected(position)
    }

    /**
     * Decodes the saved file and sets it as the system wallpaper through WallpaperManager. It
     * returns true only when the file is non-null, decodes to a bitmap and setBitmap throws no
     * IOException. It notifies the listener only in that case and leaves the false case to
     * onPostExecute.
     */
    private fun setStaticWallpaper(file: File?): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(WallpaperApp.appContext)
        try {
            if (file != null) {
                val bitmap = decodeBitmap(file.path)
                if (bitmap != null) {
                    wallpaperManager.setBitmap(bitmap)
                    ToastUtils.showShort(StringLookup.decrypt(""))
                    listener.onItemSelected(position)
                    return true
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Expects params in this order: file name, download URL, wallpaper type, action. params[3] is
     * read before the try block, so fewer than four params throws outside it.
     */
    override fun doInBackground(vararg params: String?): Boolean {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        var totalSize: Long = 0
        var downSize: Long = 0
        action = params[3].toString()
        // Both branches build the folder the same way but from different StringLookup names, so
        // the action decides which subfolder under externalDir holds the file.
        if (action == StringLookup.decrypt("")) {
            if (externalDir != null) {
                val absolutePath: String =
                    externalDir.absolutePath + File.separator + StringLookup.decrypt("")
                saveDir = File(absolutePath)
                if (!saveDir!!.exists()) {
                    saveDir!!.mkdir()
                }
            }
        } else if (externalDir != null) {
            val absolutePath: String = externalDir.absolutePath + File.separator + StringLookup.decrypt("")
            saveDir = File(absolutePath)
            if (!saveDir!!.exists()) {
                saveDir!!.mkdir()
            }
        }
        wallpaperType = params[2].toString()
        fileName = params[0]
        // The path is saveDir, then the file name param, then a suffix chosen by action. For
        // example, a file name of 42 gives saveDir/42 followed by that suffix.
        targetFile = if (action == StringLookup.decrypt("")) {
            File("${saveDir!!.absolutePath}${File.separator}${fileName}${StringLookup.decrypt("")}")
        } else {
            File("${saveDir!!.absolutePath}${File.separator}${fileName}${StringLookup.decrypt("")}")
        }

        return try {
            val client = OkHttpClient.Builder().build()
            // A null URL leaves request and response null, so the !! below throws and the catch
            // block returns false.
            val request = params[1]?.let { Request.Builder().url(it).build() }
            val response = request?.let { client.newCall(it) }?.execute()
            inputStream = response?.body!!.byteStream()
            // OkHttp reports -1 when the server sends no length, and the totalSize > 0 check below
            // then skips progress updates.
            totalSize = response!!.body!!.contentLength()
            // This check runs before the FileOutputStream is opened, so a non-2xx code throws
            // before anything is written to targetFile.
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            fileOutputStream = FileOutputStream(targetFile)
            val buffer = ByteArray(8192)
            var byteCount: Int
            while ((inputStream.read(buffer).also { byteCount = it }) != -1) {
                fileOutputStream.write(buffer,0,byteCount)
                downSize += byteCount
                if (totalSize > 0) {
                    // Percent done from bytes so far: 4096 of 16384 bytes gives 4096 * 100 / 16384
                    // = 25. Multiplying first keeps integer division from rounding small ratios
                    // down to 0.
                    publishProgress((downSize * 100 / totalSize).toInt())
                    Log.e(StringLookup.decrypt(""),StringLookup.decrypt("") + (downSize * 100 / totalSize).toInt())
                }
            }
            // The streams are closed before the file is decoded or its path handed on, so the
            // helpers see the complete file.
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()
            // The wallpaper type decides whether to apply the file at all; the action then decides
            // between static bitmap and the dynamic service.
            if (wallpaperType == StringLookup.decrypt("")) {
                if (action == StringLookup.decrypt("")) {
                    // A false result from setStaticWallpaper makes the whole task fail, so
                    // onPostExecute shows the failure toast and notifies the listener.
                    if (!setStaticWallpaper(targetFile)) return false
                } else {
                    applyDynamicWallpaper()
                }
            } else {
                // Download-only path: the listener is told the position, a toast confirms the
                // save, and the file stays on disk.
                listener.onItemSelected(position)
                ToastUtils.showShort(StringLookup.decrypt(""))
            }
            true
        } catch (e: Exception) {
            Log.e("DownloadTask", "download failed", e)
            fileOutputStream?.close()
            inputStream?.close()
            targetFile?.delete()
            false
        }
    }

    /**
     * Runs on the main thread after doInBackground. A true result needs nothing here because the
     * success paths already notified the listener. A false result shows download_failed and still
     * notifies the listener, so it hears about the position either way.
     */
    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        if (!result) {
            ToastUtils.showShort(R.string.download_failed)
            listener.onItemSelected(position)
        }
    }

    /**
     * Reads the whole file through a buffered stream and lets BitmapFactory decode it. It returns
     * null if the file cannot be opened or read, or if BitmapFactory cannot decode the data.
     */
    fun decodeBitmap(str: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bufferedInputStream =
                BufferedInputStream(FileInputStream(str))
            bitmap = BitmapFactory.decodeStream(bufferedInputStream)
            bufferedInputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }


}
