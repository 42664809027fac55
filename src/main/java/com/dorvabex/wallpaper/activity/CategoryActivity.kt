/*
 * Shows a two-column grid of wallpapers handed over in the launching intent, with a title taken
 * from another intent extra and a back button that closes the screen.
 */
package com.dorvabex.wallpaper.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.databinding.ActivityCategoryBinding

class CategoryActivity : BaseActivity<ActivityCategoryBinding>() {
    private var adapter: CategoryAdapter? = null
    override fun initListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {

    }

    override fun initViews() {
        // The list arrives as a parcelable array list extra and goes straight to CategoryAdapter,
        // which renders each cell and handles taps.
        val list = intent.getParcelableArrayListExtra<LiveWallpaper>(StringLookup.decrypt(""))
        binding.name.text = intent.getStringExtra(StringLookup.decrypt(""))
        adapter = CategoryAdapter(list)
        binding.recycler.adapter = adapter
        // Two columns, vertical scrolling, not reversed.
        binding.recycler.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

}
