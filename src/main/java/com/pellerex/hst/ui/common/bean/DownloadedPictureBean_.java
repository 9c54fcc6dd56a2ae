/*
 * Describes the DownloadedPictureBean entity to ObjectBox: its names, entity id, the two stored
 * properties, how to read an object's id and which factory builds its cursors. Every EntityInfo
 * method simply returns one of the static constants. DownloadedPictureBeanCursor reads
 * __ID_GETTER, __INSTANCE and qualityJson.id from this class, so renaming or removing them breaks
 * that cursor.
 */
package com.pellerex.hst.ui.common.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DownloadedPictureBean". Can be used for QueryBuilder and for referencing
 * DB names.
 */
public final class DownloadedPictureBean_ implements EntityInfo<DownloadedPictureBean> {

    public static final String __DB_NAME = "DownloadedPictureBean";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "DownloadedPictureBean";

    public static final Class<DownloadedPictureBean> __ENTITY_CLASS = DownloadedPictureBean.class;

    public static final CursorFactory<DownloadedPictureBean> __CURSOR_FACTORY =
            new DownloadedPictureBeanCursor.DownloadedPictureCursorFactory();

    static final DownloadedPictureIdGetter __ID_GETTER = new DownloadedPictureIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialise in textual order, so moving
     * this below them would hand null to their constructors as the entity info.
     */
    public static final DownloadedPictureBean_ __INSTANCE = new DownloadedPictureBean_();

    /**
     * The true flag marks this as the ID property, the same one __ID_PROPERTY exposes.
     */
    public static final Property<DownloadedPictureBean> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadedPictureBean> qualityJson =
            new Property<>(__INSTANCE, 1, 6, String.class, "qualityJson");

    /**
     * Lists both stored properties. A property added to the entity must also be added here, or
     * getAllProperties will not report it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DownloadedPictureBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            qualityJson,
    };

    public static final Property<DownloadedPictureBean> __ID_PROPERTY = id;

    @Override
    public Class<DownloadedPictureBean> getEntityClass() {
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
    public Property<DownloadedPictureBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadedPictureBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownloadedPictureBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadedPictureBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class DownloadedPictureIdGetter
            implements IdGetter<DownloadedPictureBean> {
        /**
         * Reads the id through the entity's getter, which returns 0 for a bean built with the
         * no-argument constructor.
         */
        @Override
        public long getId(DownloadedPictureBean object) {
            return object.getId();
        }
    }
}
