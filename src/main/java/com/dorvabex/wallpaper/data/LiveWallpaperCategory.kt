/*
 * A category that holds a description, id, name, cover image url and its list of LiveWallpaper
 * items. equals compares all five properties, and the list comparison goes element by element
 * through LiveWallpaper.equals. hashCode mixes the same five values with the factor 31, so equal
 * categories get equal hashes.
 */
package com.dorvabex.wallpaper.data

import com.dorvabex.wallpaper.StringLookup

data class LiveWallpaperCategory(
    val categorie_des: String,
    val categorie_id: Int,
    val categorie_name: String,
    val image_url: String,
    val liveWallpapers: List<LiveWallpaper>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveWallpaperCategory) return false

        if (categorie_des != other.categorie_des) return false
        if (categorie_id != other.categorie_id) return false
        if (categorie_name != other.categorie_name) return false
        if (image_url != other.image_url) return false
        // List equality needs the same wallpapers in the same order; identical sets in a different
        // order compare unequal.
        if (liveWallpapers != other.liveWallpapers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categorie_des.hashCode()
        result = 31 * result + categorie_id
        result = 31 * result + categorie_name.hashCode()
        result = 31 * result + image_url.hashCode()
        // The list hash walks every wallpaper's hashCode, so the cost grows with the list size on
        // each call.
        result = 31 * result + liveWallpapers.hashCode()
        return result
    }

    override fun toString(): String {

        // The wallpaper list is appended through its own toString, which calls
        // LiveWallpaper.toString for every element.
        return StringLookup.decrypt("") +
                categorie_des + StringLookup.decrypt("") +
                categorie_id + StringLookup.decrypt("") +
                categorie_name + StringLookup.decrypt("") +
                image_url + StringLookup.decrypt("") +
                liveWallpapers +
                ")"
    }

}
