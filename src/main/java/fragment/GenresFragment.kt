/*
 * Shows wallpaper genres in a vertical list and passes the wallpapers of a tapped genre to the
 * view model shared across the activity. initViews gets that view model, attaches an adapter that
 * starts with no data, and calls loadWallpapers. initData observes the wallpaper entity and swaps
 * the mapped list into the adapter. initData reads the lateinit viewModel, so it throws if it runs
 * before initViews.
 */
package fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvabex.wallpaper.BaseFragment
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.data.WallpaperEntity
import com.dorvabex.wallpaper.data.WallEntityMapper
import com.dorvabex.wallpaper.databinding.FragmentGenresBinding
import com.dorvabex.wallpaper.fragment.GenresAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import viewmodel.WallpaperViewModel

class GenresFragment
    : BaseFragment<FragmentGenresBinding>(),
    GenresAdapter.OnItemClickListener {

    private var adapter: GenresAdapter? = null

    private lateinit var viewModel: WallpaperViewModel

    override fun initListeners() {

    }

    override fun initData() {
        // The activity is the lifecycle owner, so this observer stays registered for as long as
        // the activity does. A null entity is skipped and leaves the current list in place.
        viewModel.getWallpaperEntity().observe(
            this.requireActivity()
        ) { entity: WallpaperEntity? ->
            entity?.let { nonNull ->
                val list: MutableList<MultiItemEntity> = WallEntityMapper.toEntities(nonNull)
                // A null adapter drops the list without error.
                this.adapter?.setNewInstance(list)
            }
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(requireActivity())[WallpaperViewModel::class.java]
        adapter = GenresAdapter(null, this).also {
            binding.recycler.setAdapter(it)
        }
        binding.recycler.setLayoutManager(
            LinearLayoutManager(requireContext())
        )

        viewModel.loadWallpapers()

    }


    // The same pair object is read by HomeFragment's observer, which opens the pager at this
    // position.
    override fun onItemClick(position: Int, wallpapers: MutableList<LiveWallpaper>) {
        viewModel.getSelectedWallpapers()
            .setValue(position to wallpapers)
        viewModel.selectPage(0)
    }
}
