/*
 * Saves ShowGiftWindowBean objects to ObjectBox. Put sends both counters and the flag in one
 * native call keyed by the bean's id, and the nested factory lets the store create this cursor for
 * a transaction.
 */
package com.pellerex.hst.manage.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ShowGiftWindowBeanCursor extends Cursor<ShowGiftWindowBean> {
    /**
     * ID getter
     */
    private final static ShowGiftWindowBean_.ShowGiftWindowBeanIdGetter idGetter =
            ShowGiftWindowBean_.__ID_GETTER;
    private final static int showCountId = ShowGiftWindowBean_.showCount.id;
    private final static int inToCountId = ShowGiftWindowBean_.inToCount.id;
    private final static int firstOrderDiscountId = ShowGiftWindowBean_.firstOrderDiscount.id;
    public ShowGiftWindowBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShowGiftWindowBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ShowGiftWindowBean entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(ShowGiftWindowBean entity) {
        // All three values travel in long slots, and the boolean is encoded as 1 or 0. Flags 3
        // make this a single-step put, and an id of 0 receives a newly assigned key.
        long id = collect004000(cursor, entity.getId(), 3,
                showCountId, entity.getShowCount(),
                inToCountId, entity.getInToCount(),
                firstOrderDiscountId,entity.isFirstOrderDiscount()?1:0,
                0, 0);
        // Storing the returned key back means the next put of this object updates its record
        // rather than inserting a new one.
        entity.setId(id);
        return id;
    }

    static final class ShowGiftWindowBeanCursorFactory implements CursorFactory<ShowGiftWindowBean> {
        @Override
        public Cursor<ShowGiftWindowBean> createCursor(Transaction tx, long cursorHandle, BoxStore
                boxStoreForEntities) {
            return new ShowGiftWindowBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
