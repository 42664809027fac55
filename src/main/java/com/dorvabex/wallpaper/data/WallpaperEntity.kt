/*
 * Holds the list of live wallpaper categories in one data object.
 */
package com.dorvabex.wallpaper.data

data class WallpaperEntity(
    val liveWallpaper_categories: List<LiveWallpaperCategory>,
)
