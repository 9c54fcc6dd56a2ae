/*
 * Gives ObjectBox the metadata for ShowGiftWindowBean: entity names and model id, the four
 * Property constants, which property is the key, how to read the key and which factory builds
 * cursors. Static fields initialize top to bottom, so __INSTANCE exists before the Property
 * constants that reference it, and those exist before the array that lists them.
 * ShowGiftWindowBeanCursor takes its property ids and id getter from these constants.
 */
package com.pellerex.hst.manage.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ShowGiftWindowBean". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class ShowGiftWindowBean_ implements EntityInfo<ShowGiftWindowBean> {

    // Leading underscores for static constants to avoid (field) name clashes with properties.

    /**
     * Internal DB name "ShowGiftWindowBean" to avoid (DB) name clashes with Java/entity.
     */
    public static final String __DB_NAME = "ShowGiftWindowBean";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "ShowGiftWindowBean";

    public static final Class<ShowGiftWindowBean> __ENTITY_CLASS = ShowGiftWindowBean.class;

    public static final CursorFactory<ShowGiftWindowBean> __CURSOR_FACTORY = new ShowGiftWindowBeanCursor.ShowGiftWindowBeanCursorFactory();

    // Leading underscores for static constants to avoid (property) name clashes with properties.
    static final ShowGiftWindowBeanIdGetter __ID_GETTER = new
            ShowGiftWindowBeanIdGetter();

    public final static ShowGiftWindowBean_ __INSTANCE = new ShowGiftWindowBean_();

    /**
     * The constructor arguments are the position in __ALL_PROPERTIES, the property id passed by
     * the cursor, the Java type and the field name. The extra true and "id" mark the key property
     * and its database name.
     */
    public final static Property<ShowGiftWindowBean>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 but property id 3: the cursor sends the id (the second number), so the two
     * numbers need not match.
     */
    public final static Property<ShowGiftWindowBean>
            showCount = new Property<>(__INSTANCE, 1, 3, int.class, "showCount");

    public final static Property<ShowGiftWindowBean>
            inToCount = new Property<>(__INSTANCE, 2, 4, int.class, "inToCount");
    /**
     * Declared as boolean, although the cursor writes it as the integer 1 or 0.
     */
    public final static Property<ShowGiftWindowBean>
            firstOrderDiscount = new Property<>(__INSTANCE, 3, 5, boolean.class, "firstOrderDiscount");

    @SuppressWarnings("unchecked")
    public final static Property<ShowGiftWindowBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            showCount,
            inToCount,
            firstOrderDiscount
    };

    public final static Property<ShowGiftWindowBean> __ID_PROPERTY = id;

    @Override
    public Class<ShowGiftWindowBean> getEntityClass() {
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
    public Property<ShowGiftWindowBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShowGiftWindowBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ShowGiftWindowBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ShowGiftWindowBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * ID getter for ShowGiftWindowBean.
     */
    static final class ShowGiftWindowBeanIdGetter implements IdGetter<ShowGiftWindowBean> {
        @Override
        public long getId(ShowGiftWindowBean object) {
            // Goes through the getter because the key field is private in this bean.
            return object.getId();
        }
    }
}
