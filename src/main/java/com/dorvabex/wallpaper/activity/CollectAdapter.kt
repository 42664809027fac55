/*
 * Renders wallpapers in the same item layout as the category grid. Glide loads each preview, a
 * badge marks items whose isVip is 1, and a tap posts the position plus the adapter's list over
 * EventBus before opening MainActivity.
 */
package com.dorvabex.wallpaper.activity

import android.content.Intent
import android.widget.ImageView
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import event.WallpaperMessageEvent
import org.greenrobot.eventbus.EventBus

class CollectAdapter(wallpaperList: List<LiveWallpaper>?) : BaseQuickAdapter<LiveWallpaper, BaseViewHolder>(
    R.layout.item_category_list,
    wallpaperList as MutableList<LiveWallpaper>
){
    public override fun convert(holder: BaseViewHolder, live_wallpaper: LiveWallpaper) {
        val imageView : ImageView = holder.itemView.findViewById(R.id.imageview)
        Glide.with(context).load(live_wallpaper.preImage_url).placeholder(R.drawable.bitmap_default).into(
            imageView
        )

        // Visibility is set in both branches so a recycled holder never keeps the badge from a
        // previous item.
        if(live_wallpaper.isVip == 1){
            holder.setVisible(R.id.vip_imageview,true)
        } else {
            holder.setVisible(R.id.vip_imageview,false)
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context,MainActivity::class.java)
            // The position is zero-based, so tapping the first cell sends 0 paired with the
            // complete current list.
            EventBus.getDefault().post(WallpaperMessageEvent(holder.adapterPosition to this.data))
            context.startActivity(intent)
        }
    }
}
