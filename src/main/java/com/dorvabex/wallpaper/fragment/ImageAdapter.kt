/*
 * Binds a list of wallpapers in which each cell shows a still preview or, if a matching file is
 * already stored on the device, a looping video of that file. For each item, convert asks
 * findCachedFile for a file named from the wallpaper id plus a fixed suffix. That file lives in a
 * folder under the external files directory, which is created if missing. Tapping a cell opens
 * SettingActivity with the wallpaper's id and video URL.
 */
package com.dorvabex.wallpaper.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.WallpaperApp
import com.dorvabex.wallpaper.activity.SettingActivity
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File

class ImageAdapter(wallpapers: ArrayList<LiveWallpaper>?) :
    BaseQuickAdapter<LiveWallpaper, BaseViewHolder>(R.layout.item_wallpaper, wallpapers) {
    /**
     * Reassigned on every findCachedFile call, so it always holds the folder from the latest
     * lookup.
     */
    private var folder: File? = null
    private val externalDir: File? = WallpaperApp.appContext.getExternalFilesDir(null)

    // Returns the stored file for the given wallpaper id, or null if none exists
    private fun findCachedFile(wallpaperId: Int): File? {
        val absolutePath: String =
            externalDir!!.absolutePath + File.separator + StringLookup.decrypt("")
        folder = File(absolutePath)
        if (!folder!!.exists()) {
            folder!!.mkdir()
        }
        // Linear scan in which length is the last index, so an empty folder gives -1 and the loop
        // is skipped. With three files it checks indices 0, 1 and 2 and stops once next reaches 3,
        // or earlier on the first name match.
        val listFiles = folder!!.listFiles()
        var item: File? = null
        var i = 0
        val length = listFiles.size - 1
        if (length >= 0) {
            while (true) {
                val next = i + 1
                val file = listFiles[i]
                // A match needs the exact name: the wallpaper id followed by the StringLookup
                // suffix. For example, id 42 matches only 42 plus that suffix.
                if (file.name == "${wallpaperId}${StringLookup.decrypt("")}") {
                    item = file
                    break
                } else if (next > length) {
                    break
                } else {
                    i = next
                }
            }
        }
        return item
    }

    override fun convert(holder: BaseViewHolder, item: LiveWallpaper) {
        val iv = holder.itemView.findViewById<ImageView>(R.id.iv)
        val videoView = holder.itemView.findViewById<VideoView>(R.id.videoView)
        // The folder is scanned on every bind, so a file saved after an earlier bind is found the
        // next time the cell is bound.
        val cachedFile = findCachedFile(item.wallpaper_id)
        if (cachedFile == null) {
            // Both views get their visibility set in each branch because cells are recycled and
            // may still show the other mode.
            iv.setVisibility(View.VISIBLE)
            videoView.setVisibility(View.GONE)
            Glide.with(context).load(item.image_url).placeholder(R.drawable.bitmap_default)
                .into(iv)
        } else {
            iv.setVisibility(View.GONE)
            videoView.setVisibility(View.VISIBLE)
            videoView.setVideoPath(cachedFile.path)
            videoView.start()
            // Once the video is prepared, playback starts and is set to loop, so the preview
            // repeats.
            videoView.setOnPreparedListener { mp ->
                mp.start()
                mp.isLooping = true
            }
        }
        holder.itemView.setOnClickListener { v: View ->
            openSettings(item, v)
        }
    }

    /**
     * Passes the wallpaper id and video URL as extras under StringLookup keys.
     */
    private fun openSettings(item: LiveWallpaper, view: View) {
        val intent = Intent(context, SettingActivity::class.java)
        intent.putExtra(StringLookup.decrypt(""), item.wallpaper_id)
        intent.putExtra(StringLookup.decrypt(""), item.video_url)
        context.startActivity(intent)
    }

}
