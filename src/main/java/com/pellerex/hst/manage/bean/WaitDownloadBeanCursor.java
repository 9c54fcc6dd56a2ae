/*
 * Saves WaitDownloadBean objects to ObjectBox in two native calls, because its five string
 * properties are more than one collect call takes. The first call sends four strings and opens the
 * put. The second sends the download path, both content ids, progress and state, then finishes the
 * put and returns the key. Property ids come from WaitDownloadBean_, and the nested factory lets
 * the store create this cursor for a transaction.
 */
package com.pellerex.hst.manage.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WaitDownloadBeanCursor extends Cursor<WaitDownloadBean> {
    /**
     * ID getter
     */
    private final static WaitDownloadBean_.WaitDownloadBeanIdGetter idGetter =
            WaitDownloadBean_.__ID_GETTER;
    private final static int userIdId = WaitDownloadBean_.userID.id;
    private final static int urlId = WaitDownloadBean_.url.id;
    private final static int filenameId = WaitDownloadBean_.filename.id;
    private final static int progressId = WaitDownloadBean_.progress.id;
    private final static int downloadStateId = WaitDownloadBean_.downloadState.id;
    private final static int worksAdvanceContentIdId = WaitDownloadBean_.worksAdvanceContentId.id;
    private final static int userAdvanceContentIdId = WaitDownloadBean_.userAdvanceContentId.id;
    private final static int formatId = WaitDownloadBean_.format.id;
    private final static int downloadPathId = WaitDownloadBean_.downloadPath.id;

    public WaitDownloadBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WaitDownloadBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WaitDownloadBean entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(WaitDownloadBean entity) {
        String userID = entity.getUserID();
        // Each null string is paired with property id 0, so its slot is skipped instead of
        // written.
        int id1 = userID != null ? userIdId : 0;
        String url = entity.getUrl();
        int id2 = url != null ? urlId : 0;
        String filename = entity.getFilename();
        int id3 = filename != null ? filenameId : 0;
        String format = entity.getFormat();
        int id4 = format != null ? formatId : 0;
        // first part of a two-step put: the string properties
        collect400000(
                cursor, 0, 1,
                id1, userID,
                id2, url,
                id3, filename,
                id4, format
        );
        // Calling the getter can fill in the default folder on the entity, so a stored record
        // always gets a non-empty path.
        String downloadPath = entity.getDownloadPath();
        int id5 = downloadPath != null ? downloadPathId : 0;
        // Flag 2 completes the put started above. Progress travels in a long slot and
        // downloadState in an int slot, and the returned key replaces id 0 on new objects.
        long id = collect313311(cursor, entity.getId(), 2,
                id5, downloadPath,
                0, null, 0, null,
                0, null,
                worksAdvanceContentIdId, entity.getWorksAdvanceContentId(),
                userAdvanceContentIdId, entity.getUserAdvanceContentId(),
                progressId, entity.getProgress(),
                downloadStateId, entity.getDownloadState(),
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class WaitDownloadBeanCursorFactory implements CursorFactory<WaitDownloadBean> {
        @Override
        public Cursor<WaitDownloadBean> createCursor(Transaction tx, long cursorHandle, BoxStore
                boxStoreForEntities) {
            return new WaitDownloadBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
