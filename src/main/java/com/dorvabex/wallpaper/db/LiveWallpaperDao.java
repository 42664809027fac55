/*
 * Declares the reads, upsert and delete on the wallpaper table, keyed by wallpaper_id.
 * LiveWallpaperDaoImpl implements each one.
 */
package com.dorvabex.wallpaper.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorvabex.wallpaper.data.LiveWallpaper;

import java.util.List;

@Dao
public interface LiveWallpaperDao {
    @Query("select * from wallpaper")
    List<LiveWallpaper> getAll();

    /**
     * Returns null when no row has the given id.
     */
    @Query("select * from wallpaper where wallpaper_id=:id")
    LiveWallpaper getById(int id);

    /**
     * A row whose wallpaper_id already exists is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LiveWallpaper liveWallpaper);

    @Query("delete from wallpaper where wallpaper_id=:id")
    void deleteById(int id);
}
