/*
 * Describes the HomeADBean entity to ObjectBox: its name, entity id, eleven properties with their
 * ordinals and ids, which one is the id, an id getter and the cursor factory. The interface
 * methods only return these static fields. HomeADBeanCursor reads its property ids from here when
 * it writes an object.
 */
package com.pellerex.hst.ui.module.home.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HomeADBean".
 */
public final class HomeADBean_ implements EntityInfo<HomeADBean> {

    public static final String __DB_NAME = "HomeADBean";
    public static final int __ENTITY_ID = 8;
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final String __ENTITY_NAME = "HomeADBean";
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final Class<HomeADBean> __ENTITY_CLASS = HomeADBean.class;
    @Override
    public Class<HomeADBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public final static CursorFactory<HomeADBean> __CURSOR_FACTORY = new HomeADBeanCursor.Factory();

    // ID GETTER

    static final HomeADBeanIdGetter __ID_GETTER = new HomeADBeanIdGetter();

    /**
     * Must be set before the Property fields below, because static fields are initialized in
     * source order and each Property receives __INSTANCE; if this moved below them, they would get
     * null.
     */
    public final static HomeADBean_ __INSTANCE = new HomeADBean_();

    // Properties

    public final static Property<HomeADBean> id
    = new Property<HomeADBean>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<HomeADBean> userId
    = new Property<HomeADBean>(__INSTANCE, 1, 2, long.class, "userId");

    public final static Property<HomeADBean> appUrl
    = new Property<HomeADBean>(__INSTANCE, 2, 3, String.class, "appUrl");

    public final static Property<HomeADBean> bgColor
    = new Property<HomeADBean>(__INSTANCE, 3, 4, String.class, "bgColor");

    public final static Property<HomeADBean> data
    = new Property<HomeADBean>(__INSTANCE, 4, 5, String.class, "data");

    public final static Property<HomeADBean> imageUrl
    = new Property<HomeADBean>(__INSTANCE, 5, 6, String.class, "imageUrl");

    public final static Property<HomeADBean> iosUrl
    = new Property<HomeADBean>(__INSTANCE, 6, 7, String.class, "iosUrl");

    public final static Property<HomeADBean> needLogin
    = new Property<HomeADBean>(__INSTANCE, 7, 8, boolean.class, "needLogin");

    public final static Property<HomeADBean> title
    = new Property<HomeADBean>(__INSTANCE, 8, 9, String.class, "title");

    public final static Property<HomeADBean> url
    = new Property<HomeADBean>(__INSTANCE, 9, 10, String.class, "url");

    public final static Property<HomeADBean> clickDate
    = new Property<HomeADBean>(__INSTANCE, 10, 11, String.class, "clickDate");

    /**
     * Kept in ordinal order and declared after every Property, so no entry is still null when the
     * array is built.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HomeADBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            appUrl,
            bgColor,
            data,
            imageUrl,
            iosUrl,
            needLogin,
            title,
            url,
            clickDate
    };

    public final static Property<HomeADBean> __ID_PROPERTY = id;

    @Override
    public Property<HomeADBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HomeADBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HomeADBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HomeADBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly; this is the same field HomeADBeanCursor.put overwrites
     * with the stored id.
     */
    @SuppressWarnings("unused")
    static final class HomeADBeanIdGetter implements IdGetter<HomeADBean> {

        @Override
        public long getId(HomeADBean object) {
            return object.id;
        }
    }


}
