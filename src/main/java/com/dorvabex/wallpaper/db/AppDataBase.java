/*
 * Declares the Room database at schema version 2 with LiveWallpaper as its one entity and one DAO
 * accessor.
 */
package com.dorvabex.wallpaper.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorvabex.wallpaper.data.LiveWallpaper;

@Database(entities = {LiveWallpaper.class}, version = 2, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract LiveWallpaperDao getLiveWallpaperDao();
}
