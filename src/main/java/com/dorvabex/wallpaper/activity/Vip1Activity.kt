/*
 * Shows the subscription offer over a looping video and hands all purchase work to the shared
 * SubPay. Registering as SubPay's callback in initViews also starts the billing connection.
 * Tapping start or the detail text launches the purchase, while privacy, terms and restore all
 * open NetActivity with the same extra. A completed purchase arrives as onPurchased, which logs
 * the sale, and then onSubscriptionDone, which sets the flag and opens MainActivity.
 */
package com.dorvabex.wallpaper.activity

import android.content.Intent
import android.net.Uri
import android.view.animation.AnimationUtils
import com.android.billingclient.api.Purchase
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.WallpaperApp
import com.dorvabex.wallpaper.databinding.ActivityVip1Binding
import com.dorvabex.wallpaper.mai.SubPay
import com.gyf.immersionbar.ImmersionBar
import app.analytics.AnalyticsTracker

/** The VIP page of subscription mode 0: one plan, a looping video, a close button that goes on to the app. */
class Vip1Activity : BaseActivity<ActivityVip1Binding>(), SubPay.SubPayCallback {

    override fun initViews() {
        ImmersionBar.with(this).init()
        binding.imageviewTop.setVideoURI(Uri.parse(StringLookup.decrypt("") + packageName + StringLookup.decrypt("")))
        binding.imageviewTop.setOnPreparedListener { mp ->
            mp.start()
            // Looping is set on each prepare, so the video restarts whenever it ends.
            mp.isLooping = true
        }
        // Must happen before any tap, because SubPay sends its answers only to the callback that
        // was set last.
        SubPay.getInstance().setCallback(this)
        binding.start.startAnimation(AnimationUtils.loadAnimation(this, R.anim.sub_anim))
    }

    override fun initListeners() {
        binding.start.setOnClickListener { subscribe() }
        binding.textDetial.setOnClickListener { subscribe() }
        binding.privacy.setOnClickListener { openPage() }
        binding.terms.setOnClickListener { openPage() }
        binding.restore.setOnClickListener { openPage() }
        binding.imageviewClose.setOnClickListener { goToMain() }
    }

    override fun initData() {
    }

    private fun subscribe() {
        SubPay.getInstance().launchPurchase(StringLookup.decrypt(""), this, StringLookup.decrypt(""))
    }

    private fun openPage() {
        val intent = Intent(this, NetActivity::class.java)
        intent.putExtra(StringLookup.decrypt(""), StringLookup.decrypt(""))
        startActivity(intent)
    }

    private fun goToMain() {
        // The page is not finished, so it stays beneath MainActivity on the back stack.
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onPurchased(purchase: Purchase) {
        // The logged value is a fixed 129.99 and is not read from the purchase.
        AnalyticsTracker.getInstance().logPurchase(purchase.orderId, 129.99, StringLookup.decrypt(""))
    }

    override fun onSubscriptionDone() {
        WallpaperApp.isInitialized = true
        goToMain()
    }

    /**
     * The empty body ignores back, which leaves the close button or a purchase as the ways
     * forward.
     */
    override fun onBackPressed() {
    }
}
