/*
 * Holds the LiveData that MainActivity and its tabs share: the catalogue, which loadWallpapers
 * parses with Gson from a JSON file bundled as a raw resource, a (position, list) pair for Home,
 * and the index of the tab to show. Observers get no catalogue until loadWallpapers has run.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.WallpaperApp
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.data.WallpaperEntity
import com.google.gson.Gson

/**
 * Shared by MainActivity and its three tabs: the wallpaper catalogue, the list picked to show on
 * Home (with the position to open at) and the tab to show.
 */
class WallpaperViewModel : ViewModel() {

    private val wallpaperEntity = MutableLiveData<WallpaperEntity>()
    private val selectedWallpapers = MutableLiveData<Pair<Int, List<LiveWallpaper>>>()
    val pages = MutableLiveData<Int>()

    fun getWallpaperEntity(): LiveData<WallpaperEntity> = wallpaperEntity

    fun getSelectedWallpapers(): MutableLiveData<Pair<Int, List<LiveWallpaper>>> = selectedWallpapers

    fun selectPage(page: Int) {
        pages.value = page
    }

    /** Reads the catalogue that ships with the app (res/raw/wallpapers.json). */
    fun loadWallpapers() {
        // use closes the reader even when parsing throws, and Gson's parse errors propagate out of
        // loadWallpapers; the assignment below is LiveData.setValue, so call this on the main
        // thread.
        WallpaperApp.appContext.resources.openRawResource(R.raw.wallpapers).reader().use {
            wallpaperEntity.value = Gson().fromJson(it, WallpaperEntity::class.java)
        }
    }
}
