/*
 * Writes DownloadedPictureBean objects through an ObjectBox cursor, storing the id and the quality
 * list encoded as JSON. put calls toJson at write time, so the stored text reflects the current
 * list rather than the qualityJson field. It passes that text to collect313311 and copies the
 * returned id back into the entity. The nested factory lets the store build a cursor for a
 * transaction, and getId reads ids through the shared getter from DownloadedPictureBean_.
 */
package com.pellerex.hst.ui.common.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DownloadedPictureBean.
 */
public final class DownloadedPictureBeanCursor extends Cursor<DownloadedPictureBean> {

  static final class DownloadedPictureCursorFactory
      implements CursorFactory<DownloadedPictureBean> {
    @Override
    public Cursor<DownloadedPictureBean> createCursor(
        Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new DownloadedPictureBeanCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final DownloadedPictureBean_.DownloadedPictureIdGetter idGetter =
      DownloadedPictureBean_.__ID_GETTER;

  private static final int qualityJsonPropertyId = DownloadedPictureBean_.qualityJson.id;

  public DownloadedPictureBeanCursor(
      Transaction tx, long cursor, BoxStore boxStoreForEntities) {
    super(tx, cursor, DownloadedPictureBean_.__INSTANCE, boxStoreForEntities);
  }

  @Override
  public long getId(DownloadedPictureBean entity) {
    return idGetter.getId(entity);
  }

  /**
   * @return The ID of the inserted or updated entity.
   */
  @Override
  public long put(DownloadedPictureBean entity) {
    String qualityJson = entity.toJson();
    // When the JSON is null, 0 is passed in place of the qualityJson property id, so no string is
    // sent under that property.
    int __id3 = qualityJson != null ? qualityJsonPropertyId : 0;
    long __assignedId =
        collect313311(
            cursor,
            entity.getId(),
            3,
            __id3,
            qualityJson,
            0,
            null,
            0,
            null,
            0,
            null,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0);
    // Writing the assigned id back means a later put of the same object updates that entry instead
    // of inserting another.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
