/*
 * Pages through wallpapers passed in through fragment arguments. create copies the list into a
 * Bundle under a key from StringLookup. onCreate reads it back with a second lookup of the same
 * kind, and initViews hands the result to ImageAdapter. Because the list lives in the arguments,
 * it is restored when the fragment is recreated.
 */
package fragment

import android.os.Bundle
import com.dorvabex.wallpaper.BaseFragment
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.databinding.FragmentShowBinding
import com.dorvabex.wallpaper.fragment.ImageAdapter
import java.util.ArrayList

class ShowFragment
    : BaseFragment<FragmentShowBinding>() {


    private var wallpapers: ArrayList<LiveWallpaper>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If there are no arguments or no entry under the key, wallpapers stays null and
            // ImageAdapter gets null.
            this.wallpapers = it.getParcelableArrayList<LiveWallpaper>(
                StringLookup.decrypt("")
            )
        }
    }

    override fun initViews() {
        binding.viewPager2.setAdapter(
            ImageAdapter(this.wallpapers)
        )
    }

    override fun initListeners() {


    }

    override fun initData() {


    }

    companion object {

        /**
         * Lets Java callers use ShowFragment.create without going through Companion.
         */
        @JvmStatic
        fun create(
            wallpapers: List<LiveWallpaper>
        ): ShowFragment {
            return ShowFragment().also { inst ->
                val bundle = Bundle()
                // putParcelableArrayList needs an ArrayList, so the list is copied. The element
                // type compiling into ArrayList<Parcelable> shows LiveWallpaper is Parcelable.
                bundle.putParcelableArrayList(
                    StringLookup.decrypt(""),
                    ArrayList<android.os.Parcelable>(wallpapers)
                )
                inst.arguments = bundle
            }
        }

    }
}
