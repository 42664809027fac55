/*
 * Implements LiveWallpaperDao on a RoomDatabase. Reads build LiveWallpaper objects from cursor
 * columns, insert binds an entity through a cached insertion adapter, and delete reuses a shared
 * statement. Each write runs in its own transaction. Each acquired query and shared statement is
 * released in a finally block, so it returns to Room even on failure. Column order is the same
 * everywhere: image URL, three int values, preview URL, video URL, then wallpaper_id.
 */
package com.dorvabex.wallpaper.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvabex.wallpaper.data.LiveWallpaper;
import com.dorvabex.wallpaper.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LiveWallpaperDaoImpl implements LiveWallpaperDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    /**
     * Caches the compiled insert statement. bind fills its seven placeholders for each entity.
     */
    private final EntityInsertionAdapter<LiveWallpaper> __insertionAdapterOfLiveWallpaper;

    public LiveWallpaperDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiveWallpaper = new EntityInsertionAdapter<LiveWallpaper>(__db) {
            @Override
            protected String createQuery() {
                return StringLookup.decrypt("");
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LiveWallpaper entity) {
                // Nullable strings bind NULL explicitly. For example, an entity with no preview
                // URL stores NULL at position 5, and the reads turn it back into null.
                if (entity.getImage_url() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getImage_url());
                }
                statement.bindLong(2, entity.isHD());
                statement.bindLong(3, entity.isVip());
                statement.bindLong(4, entity.isSVIP());
                if (entity.getPreImage_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPreImage_url());
                }
                if (entity.getVideo_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getVideo_url());
                }
                // wallpaper_id goes last, at position 7, matching the non-null primary-key column.
                statement.bindLong(7, entity.getWallpaper_id());
            }
        };
        // Compiled once and reused by deleteById between acquire and release.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                StringLookup.decrypt("");
                return StringLookup.decrypt("");
            }
        };
    }

    /**
     * Returned to AppDataBase_Impl.getRequiredTypeConverters. The list is empty because the entity
     * needs no converters.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public List<LiveWallpaper> getAll() {
        StringLookup.decrypt("");
        // Acquires a pooled query with zero bind arguments. It is released in the finally block.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringLookup.decrypt(""), 0);
        // Room's guard against this blocking call running inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means there is no
        // cancellation signal. The cursor stays open until the finally block.
        Cursor query = DBUtil.query(this.__db, roomQuery, false, null);
        try {
            // Column indices are looked up once by name and throw if a column is missing, so a
            // renamed column fails here instead of yielding wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            // Sized from the row count. An empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String image_url = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                int i = query.getInt(columnIndexOrThrow2);
                int i2 = query.getInt(columnIndexOrThrow3);
                int i3 = query.getInt(columnIndexOrThrow4);
                String preImage_url = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String video_url = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                int i4 = query.getInt(columnIndexOrThrow7);
                // Constructor arguments follow the same order as bind, so a stored row reads back
                // with the same values.
                LiveWallpaper liveWallpaper = new LiveWallpaper(image_url, i, i2, i3, preImage_url, video_url, i4);
                arrayList.add(liveWallpaper);
            }
            return arrayList;
        } finally {
            query.close();
            // Closes the cursor before returning the query to Room's pool.
            roomQuery.release();
        }
    }

    @Override
    public LiveWallpaper getById(int id) {
        StringLookup.decrypt("");
        // The id fills the single placeholder.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringLookup.decrypt(""), 1);
        roomQuery.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringLookup.decrypt(""));
            LiveWallpaper liveWallpaper = null;
            // Reads at most the first row. When no row matches, liveWallpaper stays null and is
            // returned.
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
            roomQuery.release();
        }
    }

    @Override
    public void insert(final LiveWallpaper wallpaper) {
        this.__db.assertNotSuspendingTransaction();
        // The insert commits only if the adapter does not throw. Otherwise endTransaction in the
        // finally block rolls it back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLiveWallpaper.insert(wallpaper);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(final int id) {
        this.__db.assertNotSuspendingTransaction();
        // Binds into the shared statement. The release in the finally block lets the next caller
        // reuse it.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteById.acquire();
        stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The affected-row count is ignored, so deleting a missing id changes nothing and
            // raises no error.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(stmt);
        }
    }
}
