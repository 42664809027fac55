/*
 * Wraps the default MMKV store behind a lazily created singleton with typed getters, a
 * type-dispatching put, remove and clear. The static mmkv field is set only by the private
 * constructor, so each instance method relies on getInstance having run first. All keys share one
 * namespace with any other user of the default store.
 */
package com.dorvabex.wallpaper.db;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV 键值存储工具类，支持多种类型存取，线程安全单例。
 */
public class MmkvStore {
    private static volatile MmkvStore instance; // 单例实例
    /**
     * Static but assigned in the constructor, so it stays null until getInstance first runs.
     */
    private static MMKV mmkv; // MMKV 实例

    // 私有构造，初始化 MMKV
    private MmkvStore() {
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * 双重校验锁获取单例实例
     */
    public static MmkvStore getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
            }
        }
        return instance;
    }

    /**
     * 获取布尔值
     */
    public Boolean getBoolean(String key) {
        // The boxed results of these primitive getters are never null. A missing key yields the
        // library's default for the type, which cannot be told apart from a stored default.
        return mmkv.decodeBool(key);
    }

    /**
     * 获取浮点数
     */
    public Double getDouble(String key) {
        return mmkv.decodeDouble(key);
    }

    /**
     * 获取浮点数
     */
    public Float getFloat(String key) {
        return mmkv.decodeFloat(key);
    }

    /**
     * 获取整数
     */
    public Integer getInt(String key) {
        return mmkv.decodeInt(key);
    }

    /**
     * 获取长整数
     */
    public Long getLong(String key) {
        return mmkv.decodeLong(key);
    }

    /**
     * 获取可序列化对象
     */
    public Parcelable getParcelable(String key) {
        return mmkv.decodeParcelable(key, null);
    }

    /**
     * 获取字符串
     */
    public String getString(String key) {
        return mmkv.decodeString(key);
    }

    /**
     * 获取字符串集合
     */
    public Set<String> getStringSet(String key) {
        return mmkv.decodeStringSet(key);
    }

    /**
     * 存入通用对象，类型自动适配
     */
    public void put(String key, Object object) {
        // Checks run in this order, and each picks the matching encode overload. Any other type,
        // such as a Short 5, is stored as the string "5" and must be read back with getString. A
        // null object matches no check, so its toString call throws NullPointerException.
        if (object instanceof String) {
            mmkv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.encode(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mmkv.encode(key, (Boolean) object);
        } else if (object instanceof Float) {
            mmkv.encode(key, (Float) object);
        } else if (object instanceof Long) {
            mmkv.encode(key, (Long) object);
        } else if (object instanceof Double) {
            mmkv.encode(key, (Double) object);
        } else if (object instanceof byte[]) {
            mmkv.encode(key, (byte[]) object);
        } else {
            // 其他类型转字符串存储
            mmkv.encode(key, object.toString());
        }
    }

    /**
     * 存入可序列化对象
     */
    public void putParcelable(String key, Parcelable obj) {
        mmkv.encode(key, obj);
    }

    /**
     * 存入字符串集合
     */
    public void putStringSet(String key, Set<String> values) {
        mmkv.encode(key, values);
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        // Removes every key in the default store, including keys written elsewhere through
        // MMKV.defaultMMKV.
        mmkv.clearAll();
    }

    /**
     * 删除指定 key
     */
    public void remove(String key) {
        mmkv.removeValueForKey(key);
    }
}
