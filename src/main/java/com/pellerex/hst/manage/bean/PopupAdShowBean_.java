/*
 * Describes the PopupAdShowBean entity to ObjectBox: its names, model entity id, property list, id
 * property, id getter and cursor factory. The static fields initialize in source order, so
 * __INSTANCE is created before the Property constants that take it. Those constants exist before
 * __ALL_PROPERTIES and __ID_PROPERTY collect them. PopupAdShowBeanCursor reads its property ids
 * and __ID_GETTER from here.
 */
package com.pellerex.hst.manage.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PopupAdShowBean". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class PopupAdShowBean_ implements EntityInfo<PopupAdShowBean> {

    // Leading underscores for static constants to avoid (field) name clashes with properties.

    /**
     * Internal DB name "PopupAdShowBean" to avoid (DB) name clashes with Java/entity.
     */
    public static final String __DB_NAME = "PopupAdShowBean";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "PopupAdShowBean";

    public static final Class<PopupAdShowBean> __ENTITY_CLASS = PopupAdShowBean.class;

    public static final CursorFactory<PopupAdShowBean> __CURSOR_FACTORY = new PopupAdShowBeanCursor.PopupAdShowBeanCursorFactory();

    // Leading underscores for static constants to avoid (property) name clashes with properties.
    static final PopupAdShowBeanIdGetter __ID_GETTER = new
            PopupAdShowBeanIdGetter();

    public final static PopupAdShowBean_ __INSTANCE = new PopupAdShowBean_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the property id that the cursor sends
     * with each value, the Java type and the field name. The trailing true and "id" flag this as
     * the key property and give its database name.
     */
    public final static Property<PopupAdShowBean>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PopupAdShowBean>
            type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public final static Property<PopupAdShowBean>
            adId = new Property<>(__INSTANCE, 2, 3, long.class, "adId");

    public final static Property<PopupAdShowBean>
            showData = new Property<>(__INSTANCE, 3, 4, String.class, "showData");

    /**
     * The order here matches each property's first constructor argument, 0 through 3, and
     * getAllProperties returns this same array instance.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PopupAdShowBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            adId,
            showData
    };

    public final static Property<PopupAdShowBean> __ID_PROPERTY = id;

    @Override
    public Class<PopupAdShowBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<PopupAdShowBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PopupAdShowBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PopupAdShowBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PopupAdShowBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * ID getter for PopupAdShowBean.
     */
    static final class PopupAdShowBeanIdGetter implements IdGetter<PopupAdShowBean> {
        @Override
        public long getId(PopupAdShowBean object) {
            // Reads the public field directly; this is the value PopupAdShowBeanCursor.getId
            // returns.
            return object.id;
        }
    }
}
