/*
 * Keeps cached ad material in the ad_cache_info table through the shared DbManager, encrypting the
 * material text with CipherUtils on save and decrypting it when a row is read back. loadAd asks
 * for the single newest row for a position and ad type, turns it into an AdInfo with cursorToAd,
 * and passes the result, failure and finish signals on to the caller's ResultCallback. Rows can be
 * dropped one at a time by their _id, or all together by position and ad type.
 */
package com.dalnerio.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalnerio.core.crypto.CipherUtils;
import com.dalnerio.core.db.DbManager;
import com.dalnerio.core.db.entity.AdInfo;
import com.dalnerio.core.db.callback.CursorCallback;
import com.dalnerio.core.db.callback.DeleteCallback;
import com.dalnerio.core.db.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AdCacheManager {

    private static AdCacheManager instance;

    private AdCacheManager() {}

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Inserts exactly one row, and create_time is what loadAd sorts on: if rows with create_time
     * 100 and 200 share a position and type, the one with 200 is returned.
     */
    public void saveAd(String posId, String back, String adType, long expireSeconds, long createTime) {
        List<ContentValues> values = new ArrayList<>();
        ContentValues value = new ContentValues();
        value.put("pos_id", posId);
        value.put("material", CipherUtils.encrypt(back, ""));
        value.put("ad_type", adType);
        value.put("expire_seconds", expireSeconds);
        value.put("create_time", createTime);
        values.add(value);
        DbManager.getInstance().insert("ad_cache_info", values);
    }

    public void loadAd(final String posId, final String adType, final ResultCallback<AdInfo> callback) {
        // newest cached entry for this position and ad type
        DbManager.getInstance().query("ad_cache_info", "pos_id=? and ad_type=?",
                new String[]{posId, adType}, "create_time desc limit 1", new CursorCallback() {
            @Override
            public void onCursor(Cursor cursor) {
                // A null AdInfo, from a null cursor or a failed read, skips onSuccess, so the
                // caller then gets only the failed and finish signals that DbManager sends.
                AdInfo ad = cursorToAd(cursor);
                if (null != ad && null != callback) {
                    callback.onSuccess(ad);
                }
            }

            @Override
            public void onFailed() {
                if (null != callback) {
                    callback.onFailed();
                }
            }

            @Override
            public void onFinish() {
                if (null != callback) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * The id is the _id column that cursorToAd copies into AdInfo.
     */
    public void deleteAd(int id) {
        DbManager.getInstance().delete("ad_cache_info", "_id=?", new String[]{String.valueOf(id)});
    }

    public void removeAd(String posId, String adType) {
        removeAdWithCallback(posId, adType, null);
    }

    public void removeAdWithCallback(String posId, String adType, DeleteCallback deleteCallback) {
        DbManager.getInstance().delete("ad_cache_info", "pos_id=? and ad_type=?",
                new String[]{posId, adType}, deleteCallback);
    }

    /**
     * Reads the row the cursor already points at and does not move it; a missing column makes
     * getColumnIndexOrThrow throw, and that or any exception from decrypt ends in null rather than
     * a partly filled AdInfo.
     */
    public AdInfo cursorToAd(Cursor cursor) {
        if (null == cursor) {
            return null;
        }
        try {
            AdInfo ad = new AdInfo();
            ad.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            ad.setPosId(cursor.getString(cursor.getColumnIndexOrThrow("pos_id")));
            ad.setMaterial(CipherUtils.decrypt(
                    cursor.getString(cursor.getColumnIndexOrThrow("material")), ""));
            ad.setAdType(cursor.getString(cursor.getColumnIndexOrThrow("ad_type")));
            ad.setExpireSeconds(cursor.getLong(cursor.getColumnIndexOrThrow("expire_seconds")));
            ad.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
            return ad;
        } catch (Exception e) {
            return null;
        }
    }
}
