package com.dorvabex.wallpaper.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.k0_2;
import androidx.room.t1_2;
import androidx.room.y1_2;

import com.dorvabex.wallpaper.data.LiveWallpaper;
import com.dorvabex.wallpaper.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v0.j_2;

public final class LiveWallpaperDaoImpl implements LiveWallpaperDao {
    private final RoomDatabase __db;
    private final y1_2 __preparedStmtOfDeleteById;
    private final k0_2<LiveWallpaper> __insertionAdapterOfLiveWallpaper;

    public LiveWallpaperDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiveWallpaper = new k0_2<LiveWallpaper>(__db) {
            @Override
            public String d() {
                return StringLookup.decrypt("");
            }

            @Override
            public void g(j_2 statement, LiveWallpaper entity) {
                if (entity.getImage_url() == null) {
                    statement.c0(1);
                } else {
                    statement.H(1, entity.getImage_url());
                }
                statement.T0(2, entity.isHD());
                statement.T0(3, entity.isVip());
                statement.T0(4, entity.isSVIP());
                if (entity.getPreImage_url() == null) {
                    statement.c0(5);
                } else {
                    statement.H(5, entity.getPreImage_url());
                }
                if (entity.getVideo_url() == null) {
                    statement.c0(6);
                } else {
                    statement.H(6, entity.getVideo_url());
                }
                statement.T0(7, entity.getWallpaper_id());
            }
        };
        this.__preparedStmtOfDeleteById = new y1_2(__db) {
            @Override
            public String d() {
                StringLookup.decrypt("");
                return StringLookup.decrypt("");
            }
        };
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public List<LiveWallpaper> getAll() {
        StringLookup.decrypt("");
        t1_2 roomQuery = t1_2.d(StringLookup.decrypt(""), 0);
        this.__db.d();
        Cursor query = androidx.room.util.c_2.f(this.__db, roomQuery, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow2 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow3 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow4 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow5 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow6 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow7 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String image_url = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                int i = query.getInt(columnIndexOrThrow2);
                int i2 = query.getInt(columnIndexOrThrow3);
                int i3 = query.getInt(columnIndexOrThrow4);
                String preImage_url = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String video_url = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                int i4 = query.getInt(columnIndexOrThrow7);
                LiveWallpaper liveWallpaper = new LiveWallpaper(image_url, i, i2, i3, preImage_url, video_url, i4);
                arrayList.add(liveWallpaper);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.D();
        }
    }

    @Override
    public LiveWallpaper getById(int id) {
        StringLookup.decrypt("");
        t1_2 roomQuery = t1_2.d(StringLookup.decrypt(""), 1);
        roomQuery.T0(1, id);
        this.__db.d();
        Cursor query = androidx.room.util.c_2.f(this.__db, roomQuery, false, null);
        try {
            int columnIndexOrThrow = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow2 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow3 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow4 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow5 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow6 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            int columnIndexOrThrow7 = androidx.room.util.b_2.e(query, StringLookup.decrypt(""));
            LiveWallpaper liveWallpaper = null;
            if (query.moveToFirst()) {
                String image_url = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                int i = query.getInt(columnIndexOrThrow2);
                int i2 = query.getInt(columnIndexOrThrow3);
                int i3 = query.getInt(columnIndexOrThrow4);
                String preImage_url = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String video_url = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                int i4 = query.getInt(columnIndexOrThrow7);
                liveWallpaper = new LiveWallpaper(image_url, i, i2, i3, preImage_url, video_url, i4);
            }
            return liveWallpaper;
        } finally {
            query.close();
            roomQuery.D();
        }
    }

    @Override
    public void insert(final LiveWallpaper wallpaper) {
        this.__db.d();
        this.__db.e();
        try {
            this.__insertionAdapterOfLiveWallpaper.i(wallpaper);
            this.__db.K();
        } finally {
            this.__db.k();
        }
    }

    @Override
    public void deleteById(final int id) {
        this.__db.d();
        j_2 stmt = this.__preparedStmtOfDeleteById.a();
        stmt.T0(1, id);
        this.__db.e();
        try {
            stmt.W();
            this.__db.K();
        } finally {
            this.__db.k();
            this.__preparedStmtOfDeleteById.f(stmt);
        }
    }
}
