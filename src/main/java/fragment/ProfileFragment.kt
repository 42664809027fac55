/*
 * Runs the profile screen. Click handlers open screens, the app store listing, or clear the cache.
 * onResume updates the cache size label and shows one of the two VIP rows, chosen by
 * WallpaperApp.isInitialized. The VIP click picks one of three activities from two stored
 * preference values. Opening the store first tries a market intent, then falls back to a browser
 * URL, and only logs the error if both fail.
 */
package fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.CacheManager
import com.dorvabex.wallpaper.BaseFragment
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.WallpaperApp
import com.dorvabex.wallpaper.activity.CollectActivity
import com.dorvabex.wallpaper.activity.NetActivity
import com.dorvabex.wallpaper.activity.Vip1Activity
import com.dorvabex.wallpaper.activity.Vip2Activity
import com.dorvabex.wallpaper.activity.VipActivity
import com.dorvabex.wallpaper.databinding.FragmentProfileBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import androidx.lifecycle.ViewModelProvider
import viewmodel.WallpaperViewModel

class ProfileFragment
    : BaseFragment<FragmentProfileBinding>() {

    private lateinit var viewModel: WallpaperViewModel

    override fun initListeners() {
        // Each row sends its click to a private handler. The view argument is passed on but none
        // of the handlers use it.
        binding.relativeToVip.setOnClickListener { view: View ->
            onVipClick(view)

        }

        binding.myCollect.setOnClickListener { view: View ->
            onCollectClick(view)

        }
        binding.appStore.setOnClickListener { view: View ->
            onAppStoreClick(view)

        }
        binding.policy.setOnClickListener { view: View ->
            onPolicyClick(view)

        }
        binding.teams.setOnClickListener { view: View ->
            onTeamsClick(view)

        }
        binding.cache.setOnClickListener { view: View ->
            onCacheClick(view)

        }
    }

    override fun initData() {

    }


    override fun initViews() {
        viewModel = ViewModelProvider(requireActivity())[WallpaperViewModel::class.java]
    }

    private fun refreshCacheSize() {
        // Called from onResume and right after a clear, so the label never shows a size from
        // before the cache was emptied.
        binding.cacheText.text = CacheManager.getInstance().getCacheSizeText(requireContext())
    }


    override fun onResume() {
        super.onResume()
        this.refreshCacheSize()
        // Exactly one of the two VIP rows is visible at any time.
        if (WallpaperApp.isInitialized) {
            binding.relativeToVip.setVisibility(View.GONE)
            binding.relativeToVip1.setVisibility(View.VISIBLE)
        } else {
            binding.relativeToVip.setVisibility(View.VISIBLE)
            binding.relativeToVip1.setVisibility(View.GONE)
        }

    }

    private fun onVipClick(view: View) {
        // If the key is missing, level reads as -1 and falls through to the last branch.
        val level = SPUtils.getInstance().getInt(
            StringLookup.decrypt(""),
            -1
        )

        // A missing key counts as not subscribed. For example, with level 0 the user gets
        // Vip1Activity, with level 2 Vip2Activity, and with no stored level VipActivity.
        val isSubscribe =
            SPUtils.getInstance().getBoolean(
                StringLookup.decrypt(""),
                false
            )

        // The stored level picks the VIP page; subscribers and unknown levels get the default one
        if (isSubscribe) {
            startActivity(
                Intent(
                    requireContext(),
                    VipActivity::class.java
                )
            )
        } else {
            if (level == 0) {
                startActivity(
                    Intent(
                        requireContext(),
                        Vip1Activity::class.java
                    )
                )
            } else if (level > 0) {
                startActivity(
                    Intent(
                        requireContext(),
                        Vip2Activity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        requireContext(),
                        VipActivity::class.java
                    )
                )
            }
        }
    }

    private fun onCollectClick(view: View) {
        val collectIntent = Intent(requireContext(), CollectActivity::class.java)
        startActivity(collectIntent)
    }

    private fun onAppStoreClick(view: View) {
        // The app's own package name is used, so the store page opened is this app's.
        val packageName = AppUtils.getAppPackageName()
        openMarket(requireContext(), packageName)
    }

    private fun onPolicyClick(view: View) {
        // Same activity as onTeamsClick; the two handlers differ only in the string extra they
        // pass.
        val liveIntent = Intent(requireContext(), NetActivity::class.java)
        liveIntent.putExtra(
            StringLookup.decrypt(""),
            StringLookup.decrypt("")
        )
        startActivity(liveIntent)
    }

    private fun onTeamsClick(view: View) {
        val liveIntent = Intent(requireContext(), NetActivity::class.java)
        liveIntent.putExtra(
            StringLookup.decrypt(""),
            StringLookup.decrypt("")
        )
        startActivity(liveIntent)
    }

    private fun onCacheClick(view: View) {
        // Clears the cache first and then re-reads the size, so the label shows the result of the
        // clear.
        CacheManager.getInstance().clearAllCaches(requireContext())
        refreshCacheSize()
    }


    private fun openMarket(context: Context, packageName: String) {
        // Any Throwable here, such as no activity being able to handle the intent, switches to the
        // browser URL built from the same package name.
        try {
            val intent = Intent(StringLookup.decrypt(""))
            intent.setPackage(AppUtils.getAppPackageName())
            intent.data = Uri.parse(StringLookup.decrypt("") + packageName)
            // NEW_TASK lets the intent start from any Context, not only an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (t: Throwable) {
            openUrl(context, StringLookup.decrypt("") + packageName)
        }
    }

    private fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(StringLookup.decrypt(""), Uri.parse(url))
            intent.addCategory(StringLookup.decrypt(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            // Only logged; the user gets no feedback if neither the store nor the URL opens.
            e.printStackTrace()
        }
    }
}
