/*
 * Holds shared constants: six preference keys resolved once through StringLookup.decrypt when the
 * object first loads, plus a request code and a default flag.
 */
package com.dorvabex.wallpaper

object AppConstants {
    /**
     * JvmField exposes each key as a plain static field to Java callers.
     */
    @JvmField
    val PREF_KEY_B = StringLookup.decrypt("")
    @JvmField
    val PREF_KEY_C = StringLookup.decrypt("")
    @JvmField
    val PREF_KEY_D = StringLookup.decrypt("")
    @JvmField
    val PREF_KEY_F = StringLookup.decrypt("")
    @JvmField
    val PREF_KEY_G = StringLookup.decrypt("")
    @JvmField
    val PREF_KEY_H = StringLookup.decrypt("")

    const val REQUEST_CODE = 257
    const val DEFAULT_FLAG = 1

}
