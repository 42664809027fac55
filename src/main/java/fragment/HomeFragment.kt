/*
 * Shows a pager of wallpapers picked on another screen. It observes the selected pair in the
 * activity-scoped WallpaperViewModel. Each new pair gets a fresh HomeAdapter and moves the pager
 * to the pair's index. It implements the adapter's apply callback, which shows a toast.
 */
package fragment

import androidx.lifecycle.ViewModelProvider
import com.dorvabex.wallpaper.BaseFragment
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.databinding.FragmentHomeBinding
import com.dorvabex.wallpaper.fragment.HomeAdapter
import com.blankj.utilcode.util.ToastUtils
import viewmodel.WallpaperViewModel

class HomeFragment
    : BaseFragment<FragmentHomeBinding>(),
    HomeAdapter.WallpaperApplyListener {

    private lateinit var adapter: HomeAdapter

    private lateinit var viewModel: WallpaperViewModel

    override fun initListeners() {

    }

    override fun initData() {
        viewModel.getSelectedWallpapers().observe(requireActivity()) { pair ->
            if (pair != null) {
                // A new adapter is built for each emission instead of refreshing the old one, so
                // the pager resets to the new list.
                val adapter = HomeAdapter(pair.second, this)
                this.adapter = adapter
                binding.viewPager2.adapter = adapter
                // Passing false jumps straight to the item without animating. For example, a pair
                // (3, list) opens on the fourth wallpaper.
                binding.viewPager2.setCurrentItem(pair.first, false)
            }
        }
    }


    override fun initViews() {
        this.viewModel =
            ViewModelProvider(requireActivity())[WallpaperViewModel::class.java]
    }

    // Called by HomeAdapter after a wallpaper is applied.
    override fun onApplied() {
        ToastUtils.showShort(
            StringLookup.decrypt("")
        )
    }

    override fun onReset() {

    }
}
