/*
 * Builds the ObjectBox model for five entities and registers their entity meta objects. getModel
 * declares each entity, its id property and its other properties with fixed ids and uids. builder
 * wraps those model bytes in a BoxStoreBuilder and adds the meta instances. The helpers begin,
 * idProperty and property derive every uid from the entity id and the property id.
 */
package com.pellerex.hst.manage.bean;

import com.pellerex.hst.ui.common.bean.DownloadedPictureBean_;
import com.pellerex.hst.ui.module.home.bean.HomeADBean_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * ObjectBox's model of the app's entities (its generated MyObjectBox): the entity and property ids are
 * those of the entities' generated {@code *_} classes.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(WaitDownloadBean_.__INSTANCE);
        builder.entity(DownloadedPictureBean_.__INSTANCE);
        builder.entity(ShowGiftWindowBean_.__INSTANCE);
        builder.entity(HomeADBean_.__INSTANCE);
        builder.entity(PopupAdShowBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId records 12, the highest entity id in use. Ids 2, 3, 6, 7 and 9 to 11 are
        // not declared here.
        modelBuilder.lastEntityId(12, uid(12, 0));
        // Zero ids and uids for the last index and relation, because no entity here declares an
        // index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // lastPropertyId 11 equals the highest property id below; id 3 is not used by any property
        // of this entity.
        EntityBuilder entity = begin(modelBuilder, "WaitDownloadBean", 1, 11);
        idProperty(entity, 1, PropertyFlags.ID_SELF_ASSIGNABLE);
        property(entity, 1, "url", PropertyType.String, 2, 0);
        property(entity, 1, "filename", PropertyType.String, 4, 0);
        // NOT_NULL marks the primitive int, long and boolean fields. The String properties carry
        // no flags and may be null.
        property(entity, 1, "progress", PropertyType.Int, 5, PropertyFlags.NOT_NULL);
        property(entity, 1, "downloadState", PropertyType.Int, 6, PropertyFlags.NOT_NULL);
        property(entity, 1, "userID", PropertyType.String, 7, 0);
        property(entity, 1, "worksAdvanceContentId", PropertyType.Long, 8, PropertyFlags.NOT_NULL);
        property(entity, 1, "userAdvanceContentId", PropertyType.Long, 9, PropertyFlags.NOT_NULL);
        property(entity, 1, "downloadPath", PropertyType.String, 10, 0);
        property(entity, 1, "format", PropertyType.String, 11, 0);
        entity.entityDone();

        // Only ids 1 and 6 are declared, yet lastPropertyId is 6, so ids 2 to 5 stay unused for
        // this entity.
        entity = begin(modelBuilder, "DownloadedPictureBean", 4, 6);
        idProperty(entity, 4, PropertyFlags.ID_SELF_ASSIGNABLE);
        property(entity, 4, "qualityJson", PropertyType.String, 6, 0);
        entity.entityDone();

        entity = begin(modelBuilder, "ShowGiftWindowBean", 5, 5);
        idProperty(entity, 5, PropertyFlags.ID_SELF_ASSIGNABLE);
        property(entity, 5, "showCount", PropertyType.Int, 3, PropertyFlags.NOT_NULL);
        property(entity, 5, "inToCount", PropertyType.Int, 4, PropertyFlags.NOT_NULL);
        property(entity, 5, "firstOrderDiscount", PropertyType.Bool, 5, PropertyFlags.NOT_NULL);
        entity.entityDone();

        entity = begin(modelBuilder, "HomeADBean", 8, 11);
        idProperty(entity, 8, PropertyFlags.ID_SELF_ASSIGNABLE);
        property(entity, 8, "userId", PropertyType.Long, 2, PropertyFlags.NOT_NULL);
        property(entity, 8, "appUrl", PropertyType.String, 3, 0);
        property(entity, 8, "bgColor", PropertyType.String, 4, 0);
        property(entity, 8, "data", PropertyType.String, 5, 0);
        property(entity, 8, "imageUrl", PropertyType.String, 6, 0);
        property(entity, 8, "iosUrl", PropertyType.String, 7, 0);
        property(entity, 8, "needLogin", PropertyType.Bool, 8, PropertyFlags.NOT_NULL);
        property(entity, 8, "title", PropertyType.String, 9, 0);
        property(entity, 8, "url", PropertyType.String, 10, 0);
        property(entity, 8, "clickDate", PropertyType.String, 11, 0);
        entity.entityDone();

        entity = begin(modelBuilder, "PopupAdShowBean", 12, 4);
        // Unlike the other four entities, this one has no ID_SELF_ASSIGNABLE, so the store assigns
        // ids when an object is put with id 0.
        idProperty(entity, 12, 0);
        property(entity, 12, "type", PropertyType.String, 2, 0);
        property(entity, 12, "adId", PropertyType.Long, 3, PropertyFlags.NOT_NULL);
        property(entity, 12, "showData", PropertyType.String, 4, 0);
        entity.entityDone();

        return modelBuilder.build();
    }

    /** A fixed uid per entity (property 0) and per property, unique in the model. */
    private static long uid(int entityId, int propertyId) {
        // Gives a distinct number for each pair as long as property ids stay below 1000. For
        // example, uid(8, 5) is 7_310_000_000_000 + 8000 + 5 = 7_310_000_008_005.
        return 7_310_000_000_000L + entityId * 1000L + propertyId;
    }

    private static EntityBuilder begin(ModelBuilder modelBuilder, String name, int entityId, int lastPropertyId) {
        EntityBuilder entity = modelBuilder.entity(name);
        // The last property id's uid comes from the same formula, so it matches the uid given to
        // that property later.
        entity.id(entityId, uid(entityId, 0)).lastPropertyId(lastPropertyId, uid(entityId, lastPropertyId));
        // USE_NO_ARG_CONSTRUCTOR has ObjectBox create entity objects with the no-argument
        // constructor and then fill their fields.
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        return entity;
    }

    /** The id property; ID_SELF_ASSIGNABLE where the app puts objects under ids of its own (@Id(assignable = true)). */
    private static void idProperty(EntityBuilder entity, int entityId, int flags) {
        // Every entity's id property has property id 1 and type Long, and the flags argument is
        // ORed onto PropertyFlags.ID.
        entity.property("id", PropertyType.Long).id(1, uid(entityId, 1)).flags(PropertyFlags.ID | flags);
    }

    private static void property(EntityBuilder entity, int entityId, String name, short type, int propertyId, int flags) {
        entity.property(name, type).id(propertyId, uid(entityId, propertyId)).flags(flags);
    }
}
