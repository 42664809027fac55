/*
 * Holds one private string, fetched from StringLookup when the object is first accessed.
 */
package fragment

import com.dorvabex.wallpaper.StringLookup

object PrefKeys {

    private val key: String =
        StringLookup.decrypt("")

}
