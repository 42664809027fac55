/*
 * Turns a WallpaperEntity payload into adapter rows. Each category becomes one WallEntity that
 * holds its name, id and wallpaper list, and the rows keep the order of the source.
 */
package com.dorvabex.wallpaper.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class WallEntityMapper {

    public static List<MultiItemEntity> toEntities(WallpaperEntity data) {
        List<MultiItemEntity> wallEntities = new ArrayList<>();
        // A null payload, a null category list and an empty list all return the empty list, never
        // null.
        if (data != null
                && data.getLiveWallpaper_categories() != null
                && data.getLiveWallpaper_categories().size() > 0) {
            for (LiveWallpaperCategory category : data.getLiveWallpaper_categories()) {
                ItemData.WallEntity node = new ItemData.WallEntity(
                        category.getCategorie_name(), category.getCategorie_id());
                // Set after construction because the WallEntity constructor takes only the name
                // and the id.
                node.wallpaperList = category.getLiveWallpapers();
                wallEntities.add(node);
            }
        }
        return wallEntities;
    }

}
