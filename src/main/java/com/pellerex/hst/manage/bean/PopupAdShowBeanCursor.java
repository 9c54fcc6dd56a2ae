/*
 * Writes PopupAdShowBean objects into an ObjectBox store. The static ids taken from
 * PopupAdShowBean_ tag each value, and put packs every field into one native collect call.
 * PopupAdShowBean_ hands the nested factory to the store so that it can open cursors of this type
 * inside a transaction.
 */
package com.pellerex.hst.manage.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * 数据库启动页广告Cursor
 */
public final class PopupAdShowBeanCursor extends Cursor<PopupAdShowBean> {
    /**
     * ID getter
     */
    private final static PopupAdShowBean_.PopupAdShowBeanIdGetter idGetter =
            PopupAdShowBean_.__ID_GETTER;
    private final static int typeId = PopupAdShowBean_.type.id;
    private final static int adIdId = PopupAdShowBean_.adId.id;
    private final static int showDataId = PopupAdShowBean_.showData.id;

    public PopupAdShowBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PopupAdShowBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PopupAdShowBean entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(PopupAdShowBean entity) {
        String type = entity.getType();
        // A null string is sent with property id 0, so its slot is skipped rather than written.
        int id1 = type != null ? typeId : 0;
        String showData = entity.getShowData();
        int id2 = showData != null ? showDataId : 0;

        // Flags 3 mark this as both the first and the completing call of the put, and an entity id
        // of 0 makes the store assign a new key.
        long id = collect313311(cursor, entity.id, 3,
                id1, type,
                id2, showData,
                0, null, 0, null,
                adIdId, entity.getAdId(),
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0);
        // Writing the key back lets a later put of this same object update its record instead of
        // inserting another.
        entity.id = id;
        return id;
    }

    static final class PopupAdShowBeanCursorFactory implements CursorFactory<PopupAdShowBean> {
        @Override
        public Cursor<PopupAdShowBean> createCursor(Transaction tx, long cursorHandle, BoxStore
                boxStoreForEntities) {
            return new PopupAdShowBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
