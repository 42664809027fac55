package com.dorvabex.wallpaper.activity

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.BaseFragment
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.databinding.ActivityMainBinding
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import event.WallpaperMessageEvent
import fragment.GenresFragment
import fragment.HomeFragment
import fragment.ProfileFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.WallpaperViewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    val fragments: List<BaseFragment<out ViewBinding>> = listOf(
        HomeFragment(),
        GenresFragment(),
        ProfileFragment()
    )

    val tabIcons: List<Int> = listOf(
        R.drawable.selector_home,
        R.drawable.selector_category,
        R.drawable.selector_profile
    )

    private lateinit var viewModel: WallpaperViewModel

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(WallpaperViewModel::class.java)

        val wallpaperList = intent.getParcelableArrayListExtra<LiveWallpaper>(StringLookup.decrypt(""))
        val position = intent.getIntExtra(StringLookup.decrypt(""), 0)
        if (wallpaperList != null && wallpaperList.isNotEmpty()) {
            viewModel.getSelectedWallpapers().postValue(Pair(position, wallpaperList))
            viewModel.selectPage(0)
        }

        ImmersionBar.with(this).init()
        BarUtils.setStatusBarLightMode(this, false)

        binding.vp2Main.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        binding.vp2Main.setUserInputEnabled(false)

        TabLayoutMediator(binding.tlMain, binding.vp2Main
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setIcon(ContextCompat.getDrawable(this, tabIcons[position]))
        }.attach()

        binding.tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    if (position == 0) {
                        binding.tlMain.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.color_6e000000))
                    } else {
                        binding.tlMain.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.color_1D1D20))
                    }
                    binding.vp2Main.setCurrentItem(position, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        binding.vp2Main.offscreenPageLimit = 3
    }

    override fun initListeners() {
        viewModel.pages.observe(this) { page: Int ->
            binding.vp2Main.setCurrentItem(page, false)
        }
    }

    override fun initData() {
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInfo(event: WallpaperMessageEvent) {
        viewModel.getSelectedWallpapers().postValue(event.payload)
        viewModel.selectPage(0)
    }
}
