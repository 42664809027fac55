/*
 * Shows a closable subscription paywall with a looping video background and a start button that
 * pulses again and again, logging views, taps and purchases to the analytics tracker. initViews
 * registers this activity as the SubPay callback, so billing results come back into onPurchased,
 * onSubscriptionDone and onPayError. Both the start button and the detail text launch the same
 * purchase. A finished subscription sets an in-memory flag and a stored MMKV value before opening
 * MainActivity. The close button goes to MainActivity without setting either. The back key does
 * nothing, and the activity subscribes to EventBus updates without acting on them.
 */
package com.dorvabex.wallpaper.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.analytics.AnalyticsTracker
import event.UpdateEvent
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.WallpaperApp
import com.dorvabex.wallpaper.databinding.ActivityVip3Binding
import com.dorvabex.wallpaper.db.MmkvStore
import com.dorvabex.wallpaper.mai.SubPay
import com.android.billingclient.api.Purchase
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Vip3Activity : BaseActivity<ActivityVip3Binding>(), SubPay.SubPayCallback {
    /**
     * Payment errors are ignored, so the paywall stays open and the purchase can be tried again.
     */
    override fun onPayError(errorCode: Int) {

    }

    /**
     * Sets the app-wide WallpaperApp.isInitialized flag for the current process and also writes
     * true to MmkvStore under a looked-up key, so the subscribed state is still there after a
     * restart.
     */
    override fun onSubscriptionDone() {
        WallpaperApp.isInitialized = true
        MmkvStore.getInstance().put(StringLookup.decrypt(""), true)
        goToMain()
    }

    /**
     * Starts MainActivity without finishing this activity, which therefore stays in the back
     * stack.
     */
    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Only logs the purchase: two events, then the order id with a fixed amount of 129.99. Marking
     * the user as subscribed and navigating are left to onSubscriptionDone.
     */
    override fun onPurchased(purchase: Purchase) {
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""), mapOf(
                StringLookup.decrypt("") to StringLookup.decrypt("")
            )
        )
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""), mapOf(
                StringLookup.decrypt("") to StringLookup.decrypt("")
            )
        )
        AnalyticsTracker.getInstance().logPurchase(purchase.orderId, 129.99, StringLookup.decrypt(""))
    }

    override fun initListeners() {
        // Logs the tap twice, then hands this activity to SubPay to start the billing flow.
        binding.start.setOnClickListener { v: View ->
            AnalyticsTracker.getInstance().logEventWithParams(
                StringLookup.decrypt(""), mapOf(
                    StringLookup.decrypt("") to StringLookup.decrypt("")
                )
            )
            AnalyticsTracker.getInstance().logEventWithParams(
                StringLookup.decrypt(""), mapOf(
                    StringLookup.decrypt("") to StringLookup.decrypt("")
                )
            )
            SubPay.getInstance().launchPurchase(StringLookup.decrypt(""), this, StringLookup.decrypt(""))
        }
        // The detail text starts the same purchase as the start button, with its own pair of
        // analytics events.
        binding.textDetial.setOnClickListener { v: View ->
            AnalyticsTracker.getInstance().logEventWithParams(
                StringLookup.decrypt(""), mapOf(
                    StringLookup.decrypt("") to StringLookup.decrypt("")
                )
            )
            AnalyticsTracker.getInstance().logEventWithParams(
                StringLookup.decrypt(""), mapOf(
                    StringLookup.decrypt("") to StringLookup.decrypt("")
                )
            )
            SubPay.getInstance().launchPurchase(StringLookup.decrypt(""), this, StringLookup.decrypt(""))
        }
        // The privacy, terms and restore buttons differ only in the extra they pass to
        // NetActivity.
        binding.privacy.setOnClickListener { v: View? ->
            val intent = Intent(this, NetActivity::class.java)
            intent.putExtra(StringLookup.decrypt(""), StringLookup.decrypt(""))
            startActivity(intent)
        }
        binding.terms.setOnClickListener { v: View? ->
            val intent = Intent(this, NetActivity::class.java)
            intent.putExtra(StringLookup.decrypt(""), StringLookup.decrypt(""))
            startActivity(intent)
        }
        binding.restore.setOnClickListener { v: View? ->
            val intent = Intent(this, NetActivity::class.java)
            intent.putExtra(StringLookup.decrypt(""), StringLookup.decrypt(""))
            startActivity(intent)
        }
        // Closing logs one event and opens MainActivity, but it leaves MmkvStore and isInitialized
        // untouched, unlike a finished subscription.
        binding.imageviewClose.setOnClickListener { v: View? ->
            AnalyticsTracker.getInstance().logEventWithParams(
                StringLookup.decrypt(""), mapOf(
                    StringLookup.decrypt("") to StringLookup.decrypt("")
                )
            )
            goToMain()
        }
    }

    override fun initData() {

    }

    override fun initViews() {
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""), mapOf(
                StringLookup.decrypt("") to StringLookup.decrypt("")
            )
        )
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""), mapOf(
                StringLookup.decrypt("") to StringLookup.decrypt("")
            )
        )
        //透明状态栏
        ImmersionBar.with(this).init()
        //视频背景循环播放
        binding.imageviewTop.setVideoURI(Uri.parse(StringLookup.decrypt("") + packageName + StringLookup.decrypt("")))
        // Looping is enabled once the player is prepared, so the video repeats with no further
        // calls.
        binding.imageviewTop.setOnPreparedListener { mp ->
            mp.start()
            mp.isLooping = true
        }
        // Registering here routes SubPay results to this activity; without this call, none of the
        // callback methods above would be reached.
        SubPay.getInstance().setCallback(this)

        val subAnim: Animation = AnimationUtils.loadAnimation(WallpaperApp.appContext, R.anim.sub_anim)
        // fillAfter keeps the button at the final frame of each run until the listener restarts
        // the animation.
        subAnim.fillAfter = true

        // Restart the animation each time it ends so it keeps looping
        subAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.start.startAnimation(subAnim)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        binding.start.startAnimation(subAnim)
    }

    /**
     * Empty and without a call to super, so the back key does nothing; the close button is the
     * only way to leave without subscribing.
     */
    override fun onBackPressed() {

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    // The event is received but needs no handling here
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: UpdateEvent) {
    }

}
