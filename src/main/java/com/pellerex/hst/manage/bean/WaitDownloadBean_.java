/*
 * Registers WaitDownloadBean with ObjectBox: entity name and model id, ten Property constants, the
 * key property, an id getter that calls getId, and the cursor factory. The constants are static
 * and initialize in source order, so __INSTANCE must stay above the Property fields that take it,
 * and those must stay above __ALL_PROPERTIES. WaitDownloadBeanCursor copies each property's id
 * into its own static fields.
 */
package com.pellerex.hst.manage.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WaitDownloadBean". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class WaitDownloadBean_ implements EntityInfo<WaitDownloadBean> {

    // Leading underscores for static constants to avoid (field) name clashes with properties.

    /**
     * Internal DB name "WaitDownloadBean" to avoid (DB) name clashes with Java/entity.
     */
    public static final String __DB_NAME = "WaitDownloadBean";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "WaitDownloadBean";

    public static final Class<WaitDownloadBean> __ENTITY_CLASS = WaitDownloadBean.class;

    public static final CursorFactory<WaitDownloadBean> __CURSOR_FACTORY = new WaitDownloadBeanCursor.WaitDownloadBeanCursorFactory();

    // Leading underscores for static constants to avoid (property) name clashes with properties.
    static final WaitDownloadBeanIdGetter __ID_GETTER = new
            WaitDownloadBeanIdGetter();

    public final static WaitDownloadBean_ __INSTANCE = new WaitDownloadBean_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the property id, the Java type and the
     * field name; true and "id" mark the key and its database name.
     */
    public final static Property<WaitDownloadBean>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 with property id 7: positions count through __ALL_PROPERTIES, while the cursor
     * tags each value with the id, so the two numberings are independent.
     */
    public final static Property<WaitDownloadBean> userID = new Property<>(__INSTANCE, 1, 7, String.class, "userID");

    public final static Property<WaitDownloadBean>
            url = new Property<>(__INSTANCE, 2, 2, String.class, "url");

    public final static Property<WaitDownloadBean>
            filename = new Property<>(__INSTANCE, 3, 4, String.class, "filename");

    public final static Property<WaitDownloadBean>
            progress = new Property<>(__INSTANCE, 4, 5, int.class, "progress");

    public final static Property<WaitDownloadBean> downloadState =
            new Property<>(__INSTANCE, 5, 6, int.class, "downloadState");

    public final static Property<WaitDownloadBean> worksAdvanceContentId =
            new Property<>(__INSTANCE, 6, 8, long.class, "worksAdvanceContentId");
    public final static Property<WaitDownloadBean> userAdvanceContentId =
            new Property<>(__INSTANCE, 7, 9, long.class, "userAdvanceContentId");
    /**
     * Position 8 but id 11, while downloadPath below is position 9 with id 10; only the position
     * has to follow the array order.
     */
    public final static Property<WaitDownloadBean> format =
            new Property<>(__INSTANCE, 8, 11, String.class, "format");
    public final static Property<WaitDownloadBean> downloadPath =
            new Property<>(__INSTANCE, 9, 10, String.class, "downloadPath");

    /**
     * The order here defines positions 0 to 9, used as the first argument above. getAllProperties
     * returns this same array instance, so a change made through it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WaitDownloadBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            userID,
            url,
            filename,
            progress,
            downloadState,
            worksAdvanceContentId,
            userAdvanceContentId,
            format,
            downloadPath
    };

    public final static Property<WaitDownloadBean> __ID_PROPERTY = id;

    @Override
    public Class<WaitDownloadBean> getEntityClass() {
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
    public Property<WaitDownloadBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WaitDownloadBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WaitDownloadBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WaitDownloadBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * ID getter for WaitDownloadBean.
     */
    static final class WaitDownloadBeanIdGetter implements IdGetter<WaitDownloadBean> {
        @Override
        public long getId(WaitDownloadBean object) {
            // Reads the key through getId, since the field is private.
            return object.getId();
        }
    }
}
