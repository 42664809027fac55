/*
 * Subscription screen that plays a looping header video, records which of two plans the user
 * picks, and starts the purchase through the shared SubPay instance. The radio group writes
 * selectedPlan, and the accept button reads it to choose between two launchPurchase calls.
 * initViews reads entryFrom from the launching intent and registers this activity as the SubPay
 * callback, so purchase results come back to onPurchased. There, analytics events and a purchase
 * value are logged. The close button uses entryFrom to decide between going back and opening
 * MainActivity.
 */
package com.dorvabex.wallpaper.activity

import android.content.Intent
import android.net.Uri
import com.dorvabex.wallpaper.BaseActivity
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.databinding.ActivityVipBinding
import com.dorvabex.wallpaper.mai.SubPay
import com.android.billingclient.api.Purchase
import com.gyf.immersionbar.ImmersionBar
import app.analytics.AnalyticsTracker

class VipActivity : BaseActivity<ActivityVipBinding>() ,SubPay.SubPayCallback{

    /**
     * 0 while the month button is checked and 1 for any other checked button; it starts at 0 so
     * accept works before the user touches the group.
     */
    private var selectedPlan = 0
    /**
     * Stays 0 when the launching intent lacks the extra; 0 makes close go back, and any other
     * value opens MainActivity instead.
     */
    private var entryFrom = 0

    override fun initListeners() {
        // Only R.id.month gives plan 0; every other checked id falls into the else branch, so an
        // added third button would also count as plan 1.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.month) {
                selectedPlan = 0
                AnalyticsTracker.getInstance().logEventWithParams(
                    StringLookup.decrypt(""),
                    mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
                )
                AnalyticsTracker.getInstance().logEventWithParams(
                    StringLookup.decrypt(""),
                    mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
                )
                binding.textSelect.text = StringLookup.decrypt("")
            } else {
                AnalyticsTracker.getInstance().logEventWithParams(
                    StringLookup.decrypt(""),
                    mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
                )
                AnalyticsTracker.getInstance().logEventWithParams(
                    StringLookup.decrypt(""),
                    mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
                )
                selectedPlan = 1
                binding.textSelect.text = StringLookup.decrypt("")
            }
        }
        binding.imageviewClose.setOnClickListener {
            AnalyticsTracker.getInstance().logEventWithParams(
                StringLookup.decrypt(""),
                mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
            )

            // Example: an extra of 1 leads to openMain, which starts MainActivity without
            // finishing this screen, so it stays on the back stack.
            if (entryFrom == 0) {
                onBackPressed()
            } else {
                openMain()
            }
        }
        binding.privacy.setOnClickListener {
            // Privacy, terms and restore each open NetActivity with a single string extra that
            // tells it what to show.
            val intent = Intent(this, NetActivity::class.java)
            intent.putExtra(StringLookup.decrypt(""), StringLookup.decrypt(""))
            startActivity(intent)
        }
        binding.terms.setOnClickListener {
            val intent = Intent(this, NetActivity::class.java)
            intent.putExtra(StringLookup.decrypt(""), StringLookup.decrypt(""))
            startActivity(intent)
        }
        binding.restore.setOnClickListener {
            val intent = Intent(this, NetActivity::class.java)
            intent.putExtra(StringLookup.decrypt(""), StringLookup.decrypt(""))
            startActivity(intent)
        }
        binding.accept.setOnClickListener {
            // selectedPlan decides which product arguments go to launchPurchase; the result
            // arrives later through the SubPay callbacks, not here.
            if (selectedPlan == 0) {
                SubPay.getInstance().launchPurchase(StringLookup.decrypt(""), this, StringLookup.decrypt(""))
            } else {
                SubPay.getInstance().launchPurchase(StringLookup.decrypt(""), this, StringLookup.decrypt(""))
            }
        }
    }

    override fun initData() {

    }

    private fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    override fun initViews() {
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""),
            mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
        )
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""),
            mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
        )
        ImmersionBar.with(this).init()
        // The URI is the package name placed between two looked-up strings, so the path follows
        // whatever package the app is installed as.
        binding.imageviewTop.setVideoURI(
            Uri.parse(StringLookup.decrypt("") + packageName + StringLookup.decrypt(""))
        )
        // Playback only starts after the player reports it is prepared, and it is set to loop from
        // then on.
        binding.imageviewTop.setOnPreparedListener { mp ->
            mp.start()
            mp.isLooping = true
        }
        entryFrom = intent.getIntExtra(StringLookup.decrypt(""), 0)
        // From here on SubPay results reach this activity; onPayReady and onPayError are left
        // empty, so readiness and errors produce no visible reaction.
        SubPay.getInstance().setCallback(this)
    }

    override fun onPayReady() {
    }

    override fun onPayError(errorCode: Int) {
    }

    override fun onPurchased(purchase: Purchase) {
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""),
            mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
        )
        AnalyticsTracker.getInstance().logEventWithParams(
            StringLookup.decrypt(""),
            mapOf(StringLookup.decrypt("") to StringLookup.decrypt(""))
        )
        // Only the first product id is checked; get(0) throws if the purchase carries an empty
        // product list.
        val product: String = purchase.products.get(0)
        // A product id containing the looked-up text logs 19.99; any other id logs 129.99, each
        // with the order id.
        if (product.contains(StringLookup.decrypt(""))) {
            AnalyticsTracker.getInstance()
                .logPurchase(purchase.orderId, 19.99, StringLookup.decrypt(""))
        } else {
            AnalyticsTracker.getInstance()
                .logPurchase(purchase.orderId, 129.99, StringLookup.decrypt(""))
        }
    }
}
