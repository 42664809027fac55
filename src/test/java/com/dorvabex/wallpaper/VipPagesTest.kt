/*
 * Checks that the VIP pages buy through SubPay and what each page does afterwards. Vip2 and Vip3
 * go on to MainActivity and set WallpaperApp.isInitialized, while VipActivity stays and logs. The
 * close buttons route by page and by how the page was started. BillingClient.setTestPurchase
 * decides the billing answer; with none set, the purchase ends in USER_CANCELED. Frames are
 * paused, and settle() moves the looper clock in 100 ms steps, so animations and posted billing
 * results run only when a test asks.
 */
package com.dorvabex.wallpaper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dorvabex.wallpaper.activity.MainActivity
import com.dorvabex.wallpaper.activity.NetActivity
import com.dorvabex.wallpaper.activity.Vip1Activity
import com.dorvabex.wallpaper.activity.Vip2Activity
import com.dorvabex.wallpaper.activity.Vip3Activity
import com.dorvabex.wallpaper.activity.VipActivity
import com.dorvabex.wallpaper.db.MmkvStore
import com.dorvabex.wallpaper.mai.SubPay
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** the VIP pages subscribe through SubPay (over the billing stand-in) and close on to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class VipPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The VIP pages restart their button's animation when it ends, which Robolectric would replay within one
     * instant forever: frames run only as the clock moves, so the tests move it ([settle]).
     */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun reset() {
        // Clears the purchase and the global flag so one test's paid state does not carry into the
        // next.
        BillingClient.setTestPurchase(null)
        WallpaperApp.isInitialized = false
    }

    /**
     * Moves the looper clock 100 ms, running the callbacks due in that time and the frames the
     * moved clock allows.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Settles first so a posted purchase result can start its activity. Returns null when nothing
     * was started, and consumes the intent it reads.
     */
    private fun nextStarted(): String? {
        settle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    /**
     * purchaseState defaults to 0. The JSON carries an order id, GPA.1, and one product id.
     */
    private fun purchase(state: Int = 0) =
        Purchase("""{"orderId":"GPA.1","productIds":[""],"purchaseState":$state}""", "")

    @Test
    fun paidSubscriptionGoesOnToMain() {
        BillingClient.setTestPurchase(purchase())
        val vip3 = Robolectric.buildActivity(Vip3Activity::class.java).setup().get()
        // start launches the purchase, and the purchase set above comes back as paid.
        vip3.binding.start.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(WallpaperApp.isInitialized)
        // The purchase is also persisted in MmkvStore.
        assertTrue(MmkvStore.getInstance().getBoolean(""))

        // Reset so the Vip2 check shows that its own purchase sets the flag.
        WallpaperApp.isInitialized = false
        val vip2 = Robolectric.buildActivity(Vip2Activity::class.java).setup().get()
        vip2.binding.start.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(WallpaperApp.isInitialized)

        // the first page stays, logging the purchase at its plan's price
        Robolectric.buildActivity(VipActivity::class.java).setup().get().binding.accept.performClick()
        // The purchase still went through, but VipActivity starts nothing afterwards.
        assertNull(nextStarted())
        // The log line carries the order id and 19.99, the price of VipActivity's plan.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsTracker").any { it.msg == "purchase GPA.1 19.99 " })
    }

    @Test
    fun unpaidAnswerReachesThePage() {
        val errors = mutableListOf<Int>()
        val page = Robolectric.buildActivity(Vip2Activity::class.java).setup().get()
        page.binding.start.performClick()
        // No purchase is set, so nothing starts and the flag stays false.
        assertNull(nextStarted())
        assertFalse(WallpaperApp.isInitialized)

        // Replaces the callback so the next result is captured here. onPurchased throws, which
        // fails the test if the unpaid answer is reported as a purchase.
        SubPay.getInstance().setCallback(object : SubPay.SubPayCallback {
            override fun onPayError(errorCode: Int) {
                errors.add(errorCode)
            }

            override fun onPurchased(purchase: Purchase) = throw AssertionError("unpaid")
        })
        // Called directly, with the page as the activity and SUBS as the product type.
        SubPay.getInstance().launchPurchase("", page, BillingClient.ProductType.SUBS)
        settle()
        // Exactly one error is reported, and it is USER_CANCELED.
        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), errors)
    }

    @Test
    fun queryPurchasesSetsTheSubscriptionFlagFromPurchasedOnes() {
        // Rows are: no purchase, state 4, and paid. Only the paid one should set the flag. The
        // flag starts at the opposite value, so each row proves queryPurchases writes it in both
        // directions.
        for ((owned, subscribed) in listOf(null to false, purchase(state = 4) to false, purchase() to true)) {
            BillingClient.setTestPurchase(owned)
            WallpaperApp.isInitialized = !subscribed
            SubPay.getInstance().queryPurchases()
            settle()
            // owned.toString() names the row on failure.
            assertEquals(owned.toString(), subscribed, WallpaperApp.isInitialized)
        }
    }

    @Test
    fun pagesCloseByEntryAndOpenTheirLinks() {
        // With an int extra, VipActivity's close goes on to MainActivity.
        val fromLaunch = Intent(app, VipActivity::class.java).putExtra("", 1)
        Robolectric.buildActivity(VipActivity::class.java, fromLaunch).setup().get().binding.imageviewClose.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())

        // Without the extra, close only finishes the page and starts nothing.
        val fromApp: Activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        (fromApp as VipActivity).binding.imageviewClose.performClick()
        assertTrue(fromApp.isFinishing)
        assertNull(nextStarted())

        val vip1 = Robolectric.buildActivity(Vip1Activity::class.java).setup().get()
        // The privacy link opens NetActivity. Vip1's close goes to MainActivity even without the
        // extra.
        vip1.binding.privacy.performClick()
        assertEquals(NetActivity::class.java.name, nextStarted())
        vip1.binding.imageviewClose.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }
}
