/*
 * A Room row of table wallpaper, keyed by wallpaper_id, that is also Parcelable so it can travel
 * in Intents and Bundles. writeToParcel writes the seven properties in declaration order. The
 * secondary constructor reads them back in that same order, and CREATOR uses it to rebuild
 * instances. equals and hashCode both cover all seven properties, so two equal wallpapers always
 * hash the same.
 */
package com.dorvabex.wallpaper.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvabex.wallpaper.StringLookup

@Entity(tableName = "wallpaper")
data class LiveWallpaper(
    val image_url: String?,
    val isHD: Int,
    val isVip: Int,
    val isSVIP : Int,
    val preImage_url: String?,
    val video_url: String?,
    @PrimaryKey
    val wallpaper_id: Int
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: swapping two same-typed reads, such as isVip and
     * isSVIP, would assign values to the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_url)
        parcel.writeInt(isHD)
        parcel.writeInt(isVip)
        parcel.writeInt(isSVIP)
        parcel.writeString(preImage_url)
        parcel.writeString(video_url)
        parcel.writeInt(wallpaper_id)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveWallpaper) return false

        if (image_url != other.image_url) return false
        if (isHD != other.isHD) return false
        if (isVip != other.isVip) return false
        if (isSVIP != other.isSVIP) return false
        if (preImage_url != other.preImage_url) return false
        if (video_url != other.video_url) return false
        if (wallpaper_id != other.wallpaper_id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null string contributes 0, and int fields are added directly. Example: with every
        // other field null or 0 and wallpaper_id 5, the result is 5.
        var result = image_url?.hashCode() ?: 0
        result = 31 * result + isHD
        result = 31 * result + isVip
        result = 31 * result + isSVIP
        result = 31 * result + (preImage_url?.hashCode() ?: 0)
        result = 31 * result + (video_url?.hashCode() ?: 0)
        result = 31 * result + wallpaper_id
        return result
    }

    /**
     * The string is built from looked-up fragments around each field, ending with a literal ")"
     * after wallpaper_id; null urls appear as "null".
     */
    override fun toString(): String {
        return StringLookup.decrypt("") +
                image_url + StringLookup.decrypt("") +
                isHD + StringLookup.decrypt("") +
                isVip + StringLookup.decrypt("") +
                isSVIP + StringLookup.decrypt("") +
                preImage_url + StringLookup.decrypt("") +
                video_url + StringLookup.decrypt("") +
                wallpaper_id +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<LiveWallpaper> {
        override fun createFromParcel(parcel: Parcel): LiveWallpaper {
            return LiveWallpaper(parcel)
        }

        /**
         * Used by Parcel when reading arrays of wallpapers; the slots start as null until filled.
         */
        override fun newArray(size: Int): Array<LiveWallpaper?> {
            return arrayOfNulls(size)
        }
    }


}
