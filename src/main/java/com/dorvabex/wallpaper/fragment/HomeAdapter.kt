/*
 * Binds each LiveWallpaper to a grid row, showing a copy cached under the app's external files
 * directory when one exists, or else the remote image loaded by Glide while a Lottie animation
 * plays. Row buttons toggle a favorite in the database DAO, start a DownloadTask, or apply the
 * wallpaper. Applying is gated by the item's VIP and SVIP flags and by membership flags read from
 * MmkvStore. A finished download calls back through ItemListener, and the row is then rebound with
 * notifyItemChanged so that convert finds the new file. Static images are set through
 * WallpaperManager and videos through DynamicWallpaperService, and both paths then notify
 * WallpaperApplyListener.
 */
package com.dorvabex.wallpaper.fragment

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.VideoView
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.WallpaperApp
import com.dorvabex.wallpaper.activity.ItemListener
import com.dorvabex.wallpaper.activity.Vip3Activity
import com.dorvabex.wallpaper.activity.VipActivity
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.dorvabex.wallpaper.db.DatabaseProvider
import com.dorvabex.wallpaper.db.LiveWallpaperDao
import com.dorvabex.wallpaper.db.MmkvStore
import com.dorvabex.wallpaper.service.DynamicWallpaperService
import com.dorvabex.wallpaper.widget.ScoreDialog
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * The list is passed to BaseQuickAdapter as its backing data. The listener is told when a
 * wallpaper has been applied.
 */
class HomeAdapter(
    wallpaperList: List<LiveWallpaper>?,
    val listener: WallpaperApplyListener
) : BaseQuickAdapter<LiveWallpaper, BaseViewHolder>(
    R.layout.item_wallpaper,
    wallpaperList as MutableList<LiveWallpaper>
) {
    /**
     * Read once, when the adapter is built. Both file lookups build their cache directory path
     * under this directory.
     */
    private val externalFilesDir = WallpaperApp.appContext.getExternalFilesDir(null)
    /**
     * Reassigned on every lookup, so it holds whichever directory findVideoFile or findImageFile
     * computed last.
     */
    private var cacheDir: File? = null
    /**
     * Fetched once from the DatabaseProvider singleton and used for the favorite state. convert
     * queries it on each bind, on the thread doing the binding.
     */
    private val wallpaperDao: LiveWallpaperDao = DatabaseProvider.getInstance().getDatabase().getLiveWallpaperDao()

    /**
     * Builds the video cache directory from the external files path and a decrypted segment, and
     * creates that directory if it is absent. It then scans the listing for a file named with the
     * wallpaper id plus a decrypted suffix, so id 42 matches only the name "42" followed by that
     * suffix. Returns the first match, or null when nothing matches.
     */
    private fun findVideoFile(id: Int): File? {
        cacheDir = File(externalFilesDir!!.absolutePath + File.separator + StringLookup.decrypt(""))
        // mkdir creates only the last path segment. The parent is the directory returned by
        // getExternalFilesDir.
        if (!cacheDir!!.exists()) {
            cacheDir!!.mkdir()
        }
        val files = cacheDir!!.listFiles()
        // With an empty directory the range 0..-1 is empty and the method returns null. Only files
        // listed before the match reach the log line.
        for (i in 0..files!!.size - 1) {
            if (files[i].name == id.toString() + StringLookup.decrypt("")) {
                return files[i]
            }
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt("") + files[i])
        }
        return null
    }

    /**
     * Uses the same procedure as findVideoFile but with its own decrypted directory segment and
     * filename suffix. convert chooses between the two lookups by whether video_url is empty.
     */
    private fun findImageFile(id: Int): File? {
        cacheDir = File(externalFilesDir!!.absolutePath + File.separator + StringLookup.decrypt(""))
        if (!cacheDir!!.exists()) {
            cacheDir!!.mkdir()
        }
        val files = cacheDir!!.listFiles()
        for (i in 0..files!!.size - 1) {
            if (files[i].name == id.toString() + StringLookup.decrypt("")) {
                return files[i]
            }
            Log.e(StringLookup.decrypt(""), StringLookup.decrypt("") + files[i])
        }
        return null
    }
    @SuppressLint("ResourceType")
    private fun setLiveWallpaper(selected: File?) {
        DynamicWallpaperService.applyWallpaper(WallpaperApp.appContext, selected?.absolutePath)
        listener.onApplied()
    }

    /**
     * Does nothing for a null file. Otherwise it decodes the whole file into a Bitmap and passes
     * it to WallpaperManager.setBitmap.
     */
    private fun setStaticWallpaper(selected: File?) {
        val wallpaperManager = WallpaperManager.getInstance(WallpaperApp.appContext)
        if (selected != null) {
            try {
                val bitmap = decodeBitmap(selected.path)
                // When decodeBitmap yields null, nothing is applied and onApplied is not called.
                if (bitmap != null) {
                    wallpaperManager.setBitmap(bitmap)
                    // Reached only after setBitmap returns. An IOException from setBitmap skips
                    // this line and is just printed.
                    listener.onApplied()
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Runs on every bind, including binds of recycled views, and recomputes favorite state,
     * badges, the local file and the button icons. The click lambdas capture the file found at
     * this moment, so the row must be rebound after a download before the set button sees the new
     * file.
     */
    override fun convert(helper: BaseViewHolder, item: LiveWallpaper) {
        val imageView = helper.itemView.findViewById<ImageView>(R.id.iv)
        val videoView = helper.itemView.findViewById<VideoView>(R.id.videoView)
        val vipBadge = helper.itemView.findViewById<RelativeLayout>(R.id.relative_vip)
        val svipBadge = helper.itemView.findViewById<RelativeLayout>(R.id.relative_svip)
        val set = helper.itemView.findViewById<ImageView>(R.id.imageview_set)
        val dianzan = helper.itemView.findViewById<ImageView>(R.id.imageview_dianzan)
        val xiazai = helper.itemView.findViewById<ImageView>(R.id.imageview_xiazai)

        val existingItem = wallpaperDao.getById(item.wallpaper_id)
        val animationView = helper.itemView.findViewById<LottieAnimationView>(R.id.lottie_view)
        // Selected means a row with this id is present in the favorites table. toggleFavorite
        // later reads this selected state instead of querying again.
        dianzan.isSelected = existingItem != null
        dianzan.setOnClickListener { toggleFavorite(item, dianzan) }

        // Only the value 1 shows a badge, and every other value hides it. Tapping a badge opens
        // the matching VIP page whether or not the user is a member.
        if (item.isVip==1){
            vipBadge.visibility=View.VISIBLE
        }else{
            vipBadge.visibility=View.GONE
        }
        vipBadge.setOnClickListener { openVipPage() }
        if (item.isSVIP==1){
            svipBadge.visibility=View.VISIBLE
        }else{
            svipBadge.visibility=View.GONE
        }
        svipBadge.setOnClickListener { openVip3Page() }
        // TextUtils.isEmpty treats both null and "" as empty. An item without a video_url is
        // therefore handled as a static image everywhere in this method.
        val file: File?
        if (TextUtils.isEmpty(item.video_url)) {
            file = findImageFile(item.wallpaper_id)
        } else {
            file = findVideoFile(item.wallpaper_id)
        }
        // Resets the icon first because recycled views keep their old state. It switches to set1
        // only when the path stored in MmkvStore equals this file's path, compared ignoring case.
        set.setImageResource(R.drawable.set)
        if (file != null) {
            if (MmkvStore.getInstance().getString(StringLookup.decrypt("")).equals(file.path, ignoreCase = true)) {
                set.setImageResource(R.drawable.set1)
            }
        }
        // No local copy: the row shows the download icon and plays the animation while Glide
        // fetches image_url. LoadingAnimationListener stops the animation once the image arrives.
        if (file == null) {
            xiazai.setImageResource(R.drawable.xiazai)
            imageView.visibility=View.VISIBLE
            videoView.visibility=View.GONE
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()
            Glide.with(context)
                .load(item.image_url)
                .listener(LoadingAnimationListener(animationView))
                .placeholder(R.drawable.bitmap_default)
                .into(imageView)
        } else {
            // Local copy present: the animation is stopped and hidden, the downloaded icon is
            // shown, and Glide loads from a file Uri.
            animationView.cancelAnimation()
            animationView.visibility = View.GONE
            xiazai.setImageResource(R.drawable.xiazai1)
            imageView.visibility=View.VISIBLE
            // 使用 Glide 加载图片
            Glide.with(context)
                .load(Uri.fromFile(File(file.path)))
                .placeholder(R.drawable.bitmap_default)
                .error(R.drawable.bitmap_default)
                .into(imageView)
        }

        // Tapping set checks one of three tiers. SVIP items need the member flag, VIP items need
        // either WallpaperApp.isInitialized or the member flag, and all other items go straight
        // through. Passing a tier downloads the media when there is no local file, or applies it
        // by type when there is one.
        set.setOnClickListener {
            // Read at tap time, so a membership change after binding is picked up without a
            // rebind.
            var isMember = MmkvStore.getInstance().getBoolean(StringLookup.decrypt(""))
            if (item.isSVIP==1){
                // For example, with isSVIP = 1 and the flag false, the user sees a toast and
                // Vip3Activity and nothing is downloaded. The rating check below still runs
                // because it sits outside the tier branches.
                if (!isMember) {
                    ToastUtils.showShort(StringLookup.decrypt(""))
                    context.startActivity(Intent(context, Vip3Activity::class.java))
                } else {
                    isMember = MmkvStore.getInstance().getBoolean(StringLookup.decrypt(""))
                    if (isMember) {
                        ToastUtils.showShort(StringLookup.decrypt(""))
                    }
                    animationView.visibility = View.VISIBLE
                    animationView.playAnimation()
                    // The shown download callback only stops the animation and rebinds the row, so
                    // this tap applies nothing. After the rebind captures the new file, a later
                    // tap on set applies it.
                    if (file == null) {
                        if (TextUtils.isEmpty(item.video_url)) {
                            val task =
                                DownloadTask(object : ItemListener {
                                    override fun onReady() {

                                    }
                                    // Posting to the main looper keeps the view and adapter
                                    // updates on the UI thread, whatever thread DownloadTask calls
                                    // back on.
                                    override fun onItemSelected(position: Int) {
                                        Handler(Looper.getMainLooper()).post({ ->
                                            animationView.cancelAnimation()
                                            animationView.visibility = View.GONE
                                            notifyItemChanged(position)
                                        })

                                    }
                                }, helper.adapterPosition)
                            // The arguments are the id as a string, the remote URL and two
                            // decrypted strings, in that order. The video branch differs only in
                            // passing video_url instead of image_url.
                            task.execute(
                                item.wallpaper_id.toString(),
                                item.image_url,
                                StringLookup.decrypt(""),
                                StringLookup.decrypt("")
                            )
                        } else {
                            val task = DownloadTask(object : ItemListener {
                                override fun onReady() {

                                }
                                override fun onItemSelected(position: Int) {
                                    Handler(Looper.getMainLooper()).post({ ->
                                        animationView.cancelAnimation()
                                        animationView.visibility = View.GONE
                                        notifyItemChanged(position)
                                    })

                                }
                            }, helper.adapterPosition)
                            task.execute(
                                item.wallpaper_id.toString(),
                                item.video_url,
                                StringLookup.decrypt(""),
                                StringLookup.decrypt("")
                            )
                        }
                    } else {
                        // With a local file the wallpaper is applied synchronously, so the
                        // animation started just above is hidden again in the same tap.
                        if (TextUtils.isEmpty(item.video_url)) {
                            setStaticWallpaper(file)
                        } else {
                            setLiveWallpaper(file)
                        }
                        animationView.cancelAnimation()
                        animationView.visibility = View.GONE
                    }
                }
            }else{
                if (item.isVip==1){
                    // Either condition lets the user through. For example, isInitialized true with
                    // the member flag false still proceeds to download or apply.
                    if (!WallpaperApp.isInitialized&&!isMember){
                        ToastUtils.showShort(StringLookup.decrypt(""))
                        context.startActivity(Intent(context, VipActivity::class.java))
                    } else {
                        isMember = MmkvStore.getInstance().getBoolean(StringLookup.decrypt(""))
                        if (isMember) {
                            ToastUtils.showShort(StringLookup.decrypt(""))
                        }
                        animationView.visibility = View.VISIBLE
                        animationView.playAnimation()
                        if (file == null) {
                            if (TextUtils.isEmpty(item.video_url)) {
                                val task =
                                    DownloadTask(object : ItemListener {
                                        override fun onReady() {

                                        }
                                        override fun onItemSelected(position: Int) {
                                            Handler(Looper.getMainLooper()).post({ ->
                                                animationView.cancelAnimation()
                                                animationView.visibility = View.GONE
                                                notifyItemChanged(position)
                                            })

                                        }
                                    }, helper.adapterPosition)
                                task.execute(
                                    item.wallpaper_id.toString(),
                                    item.image_url,
                                    StringLookup.decrypt(""),
                                    StringLookup.decrypt("")
                                )
                            } else {
                                val task = DownloadTask(object : ItemListener {
                                    override fun onReady() {

                                    }
                                    override fun onItemSelected(position: Int) {
                                        Handler(Looper.getMainLooper()).post({ ->
                                            animationView.cancelAnimation()
                                            animationView.visibility = View.GONE
                                            notifyItemChanged(position)
                                        })

                                    }
                                }, helper.adapterPosition)
                                task.execute(
                                    item.wallpaper_id.toString(),
                                    item.video_url,
                                    StringLookup.decrypt(""),
                                    StringLookup.decrypt("")
                                )
                            }
                        } else {
                            if (TextUtils.isEmpty(item.video_url)) {
                                setStaticWallpaper(file)
                            } else {
                                setLiveWallpaper(file)
                            }
                            animationView.cancelAnimation()
                            animationView.visibility = View.GONE
                        }
                    }
                }else{
                    // Items with neither flag set to 1 skip every membership gate. They share the
                    // same download-or-apply steps as the gated tiers.
                    isMember = MmkvStore.getInstance().getBoolean(StringLookup.decrypt(""))
                    if (isMember) {
                        ToastUtils.showShort(StringLookup.decrypt(""))
                    }
                    animationView.visibility = View.VISIBLE
                    animationView.playAnimation()
                    if (file == null) {
                        if (TextUtils.isEmpty(item.video_url)) {
                            val task =
                                DownloadTask(object : ItemListener {
                                    override fun onReady() {

                                    }
                                    override fun onItemSelected(position: Int) {
                                        Handler(Looper.getMainLooper()).post({ ->
                                            animationView.cancelAnimation()
                                            animationView.visibility = View.GONE
                                            notifyItemChanged(position)
                                        })

                                    }
                                }, helper.adapterPosition)
                            task.execute(
                                item.wallpaper_id.toString(),
                                item.image_url,
                                StringLookup.decrypt(""),
                                StringLookup.decrypt("")
                            )
                        } else {
                            val task = DownloadTask(object : ItemListener {
                                override fun onReady() {

                                }
                                override fun onItemSelected(position: Int) {
                                    Handler(Looper.getMainLooper()).post({ ->
                                        animationView.cancelAnimation()
                                        animationView.visibility = View.GONE
                                        notifyItemChanged(position)
                                    })

                                }
                            }, helper.adapterPosition)
                            task.execute(
                                item.wallpaper_id.toString(),
                                item.video_url,
                                StringLookup.decrypt(""),
                                StringLookup.decrypt("")
                            )
                        }
                    } else {
                        if (TextUtils.isEmpty(item.video_url)) {
                            setStaticWallpaper(file)
                        } else {
                            setLiveWallpaper(file)
                        }
                        animationView.cancelAnimation()
                        animationView.visibility = View.GONE
                    }
                }
            }

            // The rating dialog shows when this MmkvStore flag reads false, and a flag is then
            // stored as true. This happens on every tap of set, including taps that only opened a
            // VIP page.
            if (!MmkvStore.getInstance().getBoolean(StringLookup.decrypt(""))) {
                // 弹出评分对话框
                val scoreDialog = ScoreDialog(context)
                scoreDialog.show()
                MmkvStore.getInstance().put(StringLookup.decrypt(""), true)
            }
        }
        // Download has no membership gate. Without a local file it downloads the item, and with
        // one it shows a toast and still starts a new DownloadTask for the same id and URL.
        xiazai.setOnClickListener {
            // 壁纸没有下载
            if (file == null) {
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                // The flag only decides whether a toast is shown. The download starts either way.
                var isMember = MmkvStore.getInstance().getBoolean(StringLookup.decrypt(""))
                if (isMember) {
                    ToastUtils.showShort(StringLookup.decrypt(""))
                }
                if (TextUtils.isEmpty(item.video_url)) {
                    val task = DownloadTask(object : ItemListener {
                        override fun onReady() {

                        }
                        override fun onItemSelected(position: Int) {

                            Handler(Looper.getMainLooper()).post({ ->
                                animationView.cancelAnimation()
                                animationView.visibility = View.GONE

                                notifyItemChanged(position)
                            })

                        }
                    }, helper.adapterPosition)
                    task.execute(
                        item.wallpaper_id.toString(),
                        item.image_url,
                        StringLookup.decrypt(""),
                        StringLookup.decrypt("")
                    )
                } else {
                    val task = DownloadTask(object : ItemListener {
                        override fun onReady() {
                        }

                        override fun onItemSelected(position: Int) {
                            Handler(Looper.getMainLooper()).post({ ->
                                animationView.cancelAnimation()
                                animationView.visibility = View.GONE
                                notifyItemChanged(position)
                            })
                        }
                    }, helper.adapterPosition)
                    task.execute(
                        item.wallpaper_id.toString(),
                        item.video_url,
                        StringLookup.decrypt(""),
                        StringLookup.decrypt("")
                    )
                }
            } else {
                // This toast is shown only when a local copy already exists.
                ToastUtils.showShort(StringLookup.decrypt(""))
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                if (TextUtils.isEmpty(item.video_url)) {
                    val task = DownloadTask(object : ItemListener {
                        override fun onReady() {

                        }
                        override fun onItemSelected(position: Int) {
                            Handler(Looper.getMainLooper()).post({ ->
                                animationView.cancelAnimation()
                                animationView.visibility = View.GONE
                                notifyItemChanged(position)
                            })

                        }
                    }, helper.adapterPosition)
                    task.execute(
                        item.wallpaper_id.toString(),
                        item.image_url,
                        StringLookup.decrypt(""),
                        StringLookup.decrypt("")
                    )
                } else {
                    val task = DownloadTask(object : ItemListener {
                        override fun onReady() {

                        }
                        override fun onItemSelected(position: Int) {
                            Handler(Looper.getMainLooper()).post({ ->
                                animationView.cancelAnimation()
                                animationView.visibility = View.GONE
                                notifyItemChanged(position)
                            })

                        }
                    }, helper.adapterPosition)
                    task.execute(
                        item.wallpaper_id.toString(),
                        item.video_url,
                        StringLookup.decrypt(""),
                        StringLookup.decrypt("")
                    )
                }
            }
            // The same one-time rating check as the set button, run after either download branch.
            if (!MmkvStore.getInstance().getBoolean(StringLookup.decrypt(""))) {
                // 弹出评分对话框
                val scoreDialog = ScoreDialog(context)
                scoreDialog.show()
                MmkvStore.getInstance().put(StringLookup.decrypt(""), true)
            }
        }
    }

    /**
     * Launches VipActivity from the adapter's context, for taps on the VIP badge.
     */
    private fun openVipPage() {
        val intent = Intent(context, VipActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Launches Vip3Activity from the adapter's context, for taps on the SVIP badge.
     */
    private fun openVip3Page() {
        val intent = Intent(context, Vip3Activity::class.java)
        context.startActivity(intent)
    }

    /**
     * Uses the view's selected flag as the current state. A selected view deletes by wallpaper_id,
     * and an unselected one inserts the whole item, then the flag is flipped to match.
     */
    private fun toggleFavorite(item: LiveWallpaper, imageView: ImageView) {
        if (imageView.isSelected) {
            wallpaperDao.deleteById(item.wallpaper_id) // 删除
            imageView.isSelected = false
        } else {
            wallpaperDao.insert(item) // 插入
            imageView.isSelected = true
        }
    }

    /**
     * This adapter calls only onApplied, after the live path and after a successful setBitmap.
     * onReset is left to other callers.
     */
    interface WallpaperApplyListener {
        fun onApplied()
        fun onReset()
    }

    /**
     * Links a Lottie view to a Glide request, and the safe calls tolerate a null view. Both
     * callbacks return false, so Glide still does its own handling of the target afterwards.
     */
    class LoadingAnimationListener(private val animationView: LottieAnimationView?) :
        RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>?,
            isFirstResource: Boolean
        ): Boolean {
            // 图片加载失败，开始播放动画
            animationView?.visibility = View.VISIBLE
            animationView?.playAnimation()
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // 图片加载成功，停止播放动画
            animationView?.cancelAnimation()
            animationView?.visibility = View.GONE
            return false
        }
    }

    /**
     * Opens the path through a buffered stream and decodes it at full size. A missing file is
     * caught, and BitmapFactory returns null for data it cannot decode, so both cases give null.
     */
    fun decodeBitmap(path: String?): Bitmap? {
        var bm: Bitmap? = null
        var bis: BufferedInputStream? = null
        try {
            bis = BufferedInputStream(FileInputStream(path))
            bm = BitmapFactory.decodeStream(bis)
            bis.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bm
    }

}
