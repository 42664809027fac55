/*
 * Shows a vertical list of categories, each row with a title, a horizontal strip of wallpaper
 * thumbnails and a text_more control. Rows are ItemData.WallEntity objects; ItemTypeDelegate gives
 * every row one layout, and convert builds a fresh ItemAdapter for the row's wallpaper list.
 * Thumbnail taps go to the OnItemClickListener passed in from outside. Taps on text_more start
 * CategoryActivity with the row's wallpapers and category name.
 */
package com.dorvabex.wallpaper.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvabex.wallpaper.R
import com.dorvabex.wallpaper.StringLookup
import com.dorvabex.wallpaper.activity.CategoryActivity
import com.dorvabex.wallpaper.data.ItemData
import com.dorvabex.wallpaper.data.LiveWallpaper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GenresAdapter constructor(data: ArrayList<MultiItemEntity>?, private val listener: OnItemClickListener) :
    BaseDelegateMultiAdapter<MultiItemEntity, BaseViewHolder>(
        data
    ) {

    init {
        setMultiTypeDelegate(ItemTypeDelegate())
    }

    /**
     * Callback handed down to every nested ItemAdapter. It receives the tapped thumbnail's
     * position within its row and that row's full wallpaper list.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, wallpapers: MutableList<LiveWallpaper>)
    }
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Only IT_ITEM rows exist, and each must be an ItemData.WallEntity; the cast below throws
        // for any other entity.
        if (holder.itemViewType == ItemTypeDelegate.IT_ITEM){
            holder.itemView.findViewById<TextView>(R.id.text_more).apply {
                val data = item as ItemData.WallEntity
                holder.setText(R.id.text,data.categoryName)
                // A new nested adapter and LinearLayoutManager are created on every bind, so a
                // recycled row view shows the list of the item it is now bound to.
                val adapter = ItemAdapter(data.wallpaperList,listener)
                holder.itemView.findViewById<RecyclerView>(R.id.recycler).let {
                    it.adapter = adapter
                    it.layoutManager = LinearLayoutManager(this@GenresAdapter.context,RecyclerView.HORIZONTAL,false)
                }
                setOnClickListener {
                    val intent = Intent(this@GenresAdapter.context,CategoryActivity::class.java)
                    // The cast requires wallpaperList to be an ArrayList at runtime, since
                    // putParcelableArrayListExtra takes an ArrayList. The list and the category
                    // name go under StringLookup keys.
                    intent.putParcelableArrayListExtra(StringLookup.decrypt(""),data.wallpaperList as ArrayList<LiveWallpaper>)
                    intent.putExtra(StringLookup.decrypt(""),data.categoryName)
                    this@GenresAdapter.context.startActivity(intent)
                }

            }

        }
    }


    /**
     * Maps every position to IT_ITEM and registers item_wallpaper_layout for it, so all rows
     * inflate the same layout.
     */
    class ItemTypeDelegate : BaseMultiTypeDelegate<MultiItemEntity>() {
        companion object {
            const val IT_ITEM = 0x0001

        }

        init {
            addItemType(IT_ITEM, R.layout.item_wallpaper_layout)
        }
        override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            // Every entity is shown with the same layout
            return IT_ITEM
        }
    }



    /**
     * The constructor casts wallpaperList to a non-null MutableList, so passing a null list throws
     * when the adapter is built.
     */
    class ItemAdapter(wallpaperList: List<LiveWallpaper>?,
                      val listener: OnItemClickListener): BaseQuickAdapter<LiveWallpaper,BaseViewHolder>(
        R.layout.item_list,wallpaperList as MutableList<LiveWallpaper>) {
        override fun convert(holder: BaseViewHolder, item: LiveWallpaper) {
            val iv = holder.itemView.findViewById<ImageView>(R.id.imageview)
            Glide.with(context).load(item.preImage_url)
                .placeholder(R.drawable.bitmap_default)
                .into(iv)
            // The badge is set on each bind because views are recycled. isSVIP is checked last, so
            // an item with both isVip and isSVIP at 1 shows the svip image.
            if (item.isVip == 1){
                holder.setImageResource(R.id.vip_imageview,R.drawable.vip)
                holder.setVisible(R.id.vip_imageview,true)
            }else{
                holder.setVisible(R.id.vip_imageview,false)
            }
            if (item.isSVIP == 1){
                holder.setImageResource(R.id.vip_imageview,R.drawable.svip)
                holder.setVisible(R.id.vip_imageview,true)
            }
            holder.itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time. data is this
                // adapter's whole list, so the position indexes into it.
                listener.onItemClick(holder.adapterPosition,data)
            }
        }

    }
}
