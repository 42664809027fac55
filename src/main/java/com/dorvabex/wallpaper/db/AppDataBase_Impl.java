package com.dorvabex.wallpaper.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.h0_2;
import androidx.room.p0_2;
import androidx.room.s1_2;
import androidx.room.util.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.dorvabex.wallpaper.StringLookup;

import v0.f_2;

public final class AppDataBase_Impl extends AppDataBase {
    private volatile LiveWallpaperDao wallpaperDao;

    @Override
    public p0_2 i() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new p0_2(this, hashMap, hashMap2, StringLookup.decrypt(""));
    }

    @Override
    public f_2 j(h0_2 configuration) {
        s1_2 openHelper = new s1_2(configuration, new s1_2.a_2(2) {
            @Override
            public void a(v0.e_2 _db) {
                _db.G(StringLookup.decrypt(""));
                _db.G(StringLookup.decrypt(""));
                _db.G(StringLookup.decrypt(""));
            }

            @Override
            public void b(v0.e_2 _db) {
                _db.G(StringLookup.decrypt(""));
                if (AppDataBase_Impl.this.h != null) {
                    int size = AppDataBase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) AppDataBase_Impl.this.h.get(i)).b(_db);
                    }
                }
            }

            @Override
            public void c(v0.e_2 _db) {
                if (AppDataBase_Impl.this.h != null) {
                    int size = AppDataBase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) AppDataBase_Impl.this.h.get(i)).a(_db);
                    }
                }
            }

            @Override
            public void d(v0.e_2 _db) {
                AppDataBase_Impl.this.a = _db;
                AppDataBase_Impl.this.A(_db);
                if (AppDataBase_Impl.this.h != null) {
                    int size = AppDataBase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) AppDataBase_Impl.this.h.get(i)).c(_db);
                    }
                }
            }

            @Override
            public void e(v0.e_2 _db) {
            }

            @Override
            public void f(v0.e_2 _db) {
                androidx.room.util.c_2.b(_db);
            }

            @Override
            public s1_2.b_2 g(v0.e_2 _db) {
                HashMap hashMap = new HashMap(7);
                hashMap.put(StringLookup.decrypt(""), new h_2.a_2(StringLookup.decrypt(""), StringLookup.decrypt(""), false, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new h_2.a_2(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new h_2.a_2(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new h_2.a_2(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new h_2.a_2(StringLookup.decrypt(""), StringLookup.decrypt(""), false, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new h_2.a_2(StringLookup.decrypt(""), StringLookup.decrypt(""), false, 0, null, 1));
                hashMap.put(StringLookup.decrypt(""), new h_2.a_2(StringLookup.decrypt(""), StringLookup.decrypt(""), true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                h_2 expected = new h_2(StringLookup.decrypt(""), hashMap, hashSet, hashSet2);
                h_2 existing = h_2.a(_db, StringLookup.decrypt(""));
                if (expected.equals(existing)) {
                    return new s1_2.b_2(true, null);
                }
                return new s1_2.b_2(false, StringLookup.decrypt("") + expected + StringLookup.decrypt("") + existing);
            }
        }, StringLookup.decrypt(""), StringLookup.decrypt(""));
        f_2.b_2 helperConfig = f_2.b_2.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(helperConfig);
    }

    @Override
    public void f() {
        super.c();
        v0.e_2 database = super.p().u1();
        try {
            super.e();
            database.G(StringLookup.decrypt(""));
            super.K();
        } finally {
            super.k();
            database.z1(StringLookup.decrypt("")).close();
            if (!database.v0()) {
                database.G(StringLookup.decrypt(""));
            }
        }
    }

    @Override
    public List<t0.c_2> l(@NonNull Map<Class<? extends t0.b_2>, t0.b_2> autoMigrationSpecs) {
        return Arrays.asList(new t0.c_2[0]);
    }

    @Override
    public Set<Class<? extends t0.b_2>> r() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> s() {
        HashMap hashMap = new HashMap();
        hashMap.put(LiveWallpaperDao.class, LiveWallpaperDaoImpl.getDependencies());
        return hashMap;
    }

    @Override
    public LiveWallpaperDao getLiveWallpaperDao() {
        LiveWallpaperDao liveWallpaperDao;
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
