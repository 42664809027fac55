/*
 * Lists every row returned by LiveWallpaperDao.all in a two-column grid rendered by
 * CollectAdapter, with a back button that closes the screen.
 */
package com.dorvabex.wallpaper.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.databinding.ActivityCollectBinding
import com.dorvabex.wallpaper.db.DatabaseProvider
import com.dorvabex.wallpaper.db.LiveWallpaperDao

class CollectActivity : BaseActivity<ActivityCollectBinding>() {
    private var adapter: CollectAdapter? = null
    /**
     * The DAO is taken from the DatabaseProvider singleton when the activity object is
     * constructed, before any lifecycle callback runs.
     */
    private val collectDao : LiveWallpaperDao = DatabaseProvider.getInstance().database.liveWallpaperDao
    override fun initListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {

    }

    override fun initViews() {
        // Rows are read on the calling thread while the views are built.
        val list : List<LiveWallpaper> = collectDao.all
        // The list is read only once, so later changes to the table do not appear until the screen
        // is built again.
        adapter = CollectAdapter(list)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

}
