/*
 * Its button passes the video extra from the starting intent to
 * DynamicWallpaperService.applyWallpaper, then closes the page. If the intent carries no such
 * extra, getStringExtra gives null and that null is passed on.
 */
package com.dorvabex.wallpaper.activity

import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.databinding.ActivitySettingBinding
import com.dorvabex.wallpaper.service.DynamicWallpaperService

/** Opened from a shown wallpaper with its video: the button makes that video the live wallpaper. */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun initViews() {
    }

    override fun initListeners() {
        binding.imageButton.setOnClickListener {
            DynamicWallpaperService.applyWallpaper(this, intent.getStringExtra(StringLookup.decrypt("")))
            finish()
        }
    }

    override fun initData() {
    }
}
