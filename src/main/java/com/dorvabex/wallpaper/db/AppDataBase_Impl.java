/*
 * Implements the Room database declared by AppDataBase. It builds the SQLite open helper whose
 * delegate creates, drops, validates and opens the schema, and it lazily creates one
 * LiveWallpaperDaoImpl bound to this database. Room calls createOpenHelper and
 * createInvalidationTracker during initialization. onOpen then stores the opened connection in
 * mDatabase and starts the invalidation tracker. Registered RoomDatabase callbacks are notified in
 * list order on create, open and destructive migration.
 */
package com.dorvabex.wallpaper.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.dorvabex.wallpaper.StringLookup;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Cached DAO. It is volatile so that the unlocked read in getLiveWallpaperDao sees a fully
     * constructed instance published by another thread.
     */
    private volatile LiveWallpaperDao wallpaperDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked. Only the trailing
        // table-name argument is observed.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, StringLookup.decrypt(""));
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 2 must match the @Database version. The two trailing constructor
        // arguments are the identity hash and the legacy hash, which Room compares with those
        // stored in the file to detect schema changes.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs three statements when the file is first created, before onCreate notifies
                // the callbacks.
                _db.execSQL(StringLookup.decrypt(""));
                _db.execSQL(StringLookup.decrypt(""));
                _db.execSQL(StringLookup.decrypt(""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this during a destructive migration. It runs one statement, then
                // tells each registered callback, in order, that data was dropped.
                _db.execSQL(StringLookup.decrypt(""));
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection must be stored before internalInitInvalidationTracker, which sets
                // up tracking on this same connection, and before the callbacks run.
                AppDataBase_Impl.this.mDatabase = _db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Lets Room remove full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout has seven columns. Four are declared NOT NULL (third argument)
                // and three are nullable, matching the three nullable strings and four ints that
                // LiveWallpaperDaoImpl binds.
                HashMap hashMap = new HashMap(7);
                hashMap.put(StringLookup.decrypt(""), new TableInfo.Column(StringLookup.decrypt(""), StringLookup.decrypt(""), false, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new TableInfo.Column(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new TableInfo.Column(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new TableInfo.Column(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new TableInfo.Column(StringLookup.decrypt(""), StringLookup.decrypt(""), false, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new TableInfo.Column(StringLookup.decrypt(""), StringLookup.decrypt(""), false, 0, null, 1));
                // Only this column has primary key position 1, so it alone forms the key.
                hashMap.put(StringLookup.decrypt(""), new TableInfo.Column(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 1, null, 1));
                // Empty foreign-key and index sets are expected.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo(StringLookup.decrypt(""), hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(_db, StringLookup.decrypt(""));
                // Compares the expected table with the one read from the file. On a mismatch, the
                // message joins both descriptions and Room fails the open with it.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, StringLookup.decrypt("") + expected + StringLookup.decrypt("") + existing);
            }
        }, StringLookup.decrypt(""), StringLookup.decrypt(""));
        // Installs the RoomOpenHelper as the callback of a helper that the configured factory
        // builds for the configured file name.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread check. It passes whenever the builder allowed main-thread queries, as
        // DatabaseProvider does.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // This statement runs inside the transaction, so it is rolled back if it throws before
            // setTransactionSuccessful.
            database.execSQL(StringLookup.decrypt(""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, one query runs and its cursor is closed at once. One
            // more statement then runs only if no outer transaction is still open, so calling
            // clearAllTables inside another transaction skips it.
            database.query(StringLookup.decrypt("")).close();
            if (!database.inTransaction()) {
                database.execSQL(StringLookup.decrypt(""));
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations. With fallbackToDestructiveMigration set in
        // DatabaseProvider, a version change without a migration drops and recreates the tables.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO has no type-converter dependencies, so its list is empty.
        hashMap.put(LiveWallpaperDao.class, LiveWallpaperDaoImpl.getDependencies());
        return hashMap;
    }

    @Override
    public LiveWallpaperDao getLiveWallpaperDao() {
        LiveWallpaperDao liveWallpaperDao;
        // Double-checked locking. The fast path returns the cached DAO without locking, and the
        // recheck under the lock ensures only one LiveWallpaperDaoImpl is ever assigned.
        if (this.wallpaperDao != null) {
            return this.wallpaperDao;
        }
        synchronized (this) {
            if (this.wallpaperDao == null) {
                this.wallpaperDao = new LiveWallpaperDaoImpl(this);
            }
            liveWallpaperDao = this.wallpaperDao;
        }
        return liveWallpaperDao;
    }
}
