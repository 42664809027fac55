/*
 * Defines WallEntity, a list row that pairs a category name and id with that category's
 * wallpapers, so a multi-type adapter can show it.
 */
package com.dorvabex.wallpaper.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface ItemData {

    class WallEntity implements MultiItemEntity {
        public String categoryName;
        public int id;
        /**
         * The constructor leaves this null until a caller assigns it.
         */
        public List<LiveWallpaper> wallpaperList;

        public WallEntity(String categoryName, int id) {
            this.categoryName = categoryName;
            this.id = id;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

}
