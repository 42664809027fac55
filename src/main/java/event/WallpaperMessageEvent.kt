package event

import com.dorvabex.wallpaper.data.LiveWallpaper

/** Posted by the category and favourites grids: the tapped position and the list it belongs to. */
class WallpaperMessageEvent(val payload: Pair<Int, List<LiveWallpaper>>)
