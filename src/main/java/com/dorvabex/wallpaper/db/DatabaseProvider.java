/*
 * Hands out one shared AppDataBase. The provider singleton is created lazily under a class lock,
 * and getDatabase builds the Room database on its first call and returns that same object
 * afterwards.
 */
package com.dorvabex.wallpaper.db;

import androidx.room.Room;

import com.dorvabex.wallpaper.WallpaperApp;
import com.dorvabex.wallpaper.StringLookup;

/**
 * 提供 Room 数据库实例，线程安全单例。
 */
public class DatabaseProvider {
    private static volatile DatabaseProvider instance; // 单例实例
    /**
     * Built on the first getDatabase call. It is only touched inside that synchronized method, so
     * it needs no volatile.
     */
    private AppDataBase database;

    // 私有构造
    private DatabaseProvider() {
    }

    /**
     * 双重校验锁获取单例实例
     */
    public static DatabaseProvider getInstance() {
        if (instance == null) {
            synchronized (DatabaseProvider.class) {
                if (instance == null) {
                    instance = new DatabaseProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 获取数据库实例（首次调用时构建，之后复用）
     */
    public synchronized AppDataBase getDatabase() {
        if (database == null) {
            // WallpaperApp.appContext must be set before the first call. allowMainThreadQueries
            // lets DAO calls run on the UI thread. fallbackToDestructiveMigration drops all data
            // when the stored version differs and no migration exists, for example when a version
            // 1 file is opened as version 2.
            database = Room.databaseBuilder(WallpaperApp.appContext, AppDataBase.class, StringLookup.decrypt(""))
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return database;
    }
}
