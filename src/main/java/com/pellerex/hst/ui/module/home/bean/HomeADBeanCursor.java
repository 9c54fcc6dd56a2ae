/*
 * Writes HomeADBean objects into the ObjectBox store and reads their ids back. put takes each
 * field from the entity and hands it to the native cursor handle in three batched calls, each
 * value keyed by its property id from HomeADBean_. The last call yields the stored id, which is
 * written back onto the entity.
 */
package com.pellerex.hst.ui.module.home.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * {@link Cursor} implementation for {@link HomeADBean}.
 */
public final class HomeADBeanCursor extends Cursor<HomeADBean> {
    private static final HomeADBean_.HomeADBeanIdGetter idGetter = HomeADBean_.__ID_GETTER;

    /**
     * Each constant is a property id from HomeADBean_, not its ordinal; for example appUrl has id
     * 3 and clickDate has id 11.
     */
    private final static int __ID_userId = HomeADBean_.userId.id;
    private final static int __ID_appUrl = HomeADBean_.appUrl.id;
    private final static int __ID_bgColor = HomeADBean_.bgColor.id;
    private final static int __ID_data = HomeADBean_.data.id;
    private final static int __ID_imageUrl = HomeADBean_.imageUrl.id;
    private final static int __ID_iosUrl = HomeADBean_.iosUrl.id;
    private final static int __ID_needLogin = HomeADBean_.needLogin.id;
    private final static int __ID_title = HomeADBean_.title.id;
    private final static int __ID_url = HomeADBean_.url.id;
    private final static int __ID_clickDate = HomeADBean_.clickDate.id;


    public HomeADBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeADBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HomeADBean entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its database table.
     */
    @SuppressWarnings("unused")
    @Override
    public final long put(HomeADBean entity) {
        String appUrl = entity.getAppUrl();
        // A null string maps to property id 0, which leaves that slot empty, so a null appUrl is
        // not written; the pairs below follow the same rule.
        int __id3 = appUrl != null ? __ID_appUrl : 0;
        String bgColor = entity.getBgColor();
        int __id4 = bgColor != null ? __ID_bgColor : 0;
        String data = entity.getData();
        int __id5 = data != null ? __ID_data : 0;
        String imageUrl = entity.getImageUrl();
        int __id6 = imageUrl != null ? __ID_imageUrl : 0;

        // The calls must keep this order: PUT_FLAG_FIRST opens the put, the flag-0 call adds more
        // values, and PUT_FLAG_COMPLETE ends it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, appUrl, __id4, bgColor, __id5, data, __id6, imageUrl);

        String iosUrl = entity.getIosUrl();
        int __id7 = iosUrl != null ? __ID_iosUrl : 0;
        String title = entity.getTitle();
        int __id9 = title != null ? __ID_title : 0;
        String url = entity.getUrl();
        int __id10 = url != null ? __ID_url : 0;
        String clickDate = entity.getClickDate();
        int __id11 = clickDate != null ? __ID_clickDate : 0;

        collect400000(cursor, 0, 0,
                __id7, iosUrl, __id9, title, __id10, url, __id11, clickDate);

        // Ends the put and returns the id; entity.id goes in and is overwritten with the result,
        // so an id of 0 gets a new id and a non-zero id updates that object. needLogin is stored
        // as 1 or 0 in a long slot, and the last two pairs are 0 and carry nothing.
        entity.id = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_userId, entity.userId, __ID_needLogin, entity.isNeedLogin() ? 1 : 0,
                0, 0, 0, 0);

        return entity.id;
    }

    static final class Factory implements CursorFactory<HomeADBean> {
        @Override
        public Cursor<HomeADBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeADBeanCursor(tx, cursor, boxStore);
        }
    }
}
