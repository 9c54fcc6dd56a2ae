// Stand-in for the core of the app's own ad library (com.dalnerio.core), missing from the sources: the ad library's
// database, kept in memory. Tables are made on first insert; each row gets an "_id". Queries take a
// selection of "column=?" terms joined by "and", and an order "column [asc|desc][, ...] [limit n]";
// their rows come back through MatrixCursor, one CursorCallback.onCursor call per row.
package com.dalnerio.core.db;

import android.content.ContentValues;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.dalnerio.core.db.callback.CursorCallback;
import com.dalnerio.core.db.callback.DeleteCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DbManager {
    public static final String ID = "_id";

    private static volatile DbManager instance;

    private final Map<String, Table> tables = new HashMap<>();

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    private static final class Table {
        final Set<String> columns = new LinkedHashSet<>();
        final List<ContentValues> rows = new ArrayList<>();
        long nextId = 1;

        Table() {
            columns.add(ID);
        }
    }

    private Table table(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table();
            tables.put(name, table);
        }
        return table;
    }

    /** Inserts the rows; returns how many were inserted. */
    public synchronized int insert(String tableName, List<ContentValues> values) {
        if (TextUtils.isEmpty(tableName) || values == null) {
            return 0;
        }
        Table table = table(tableName);
        int count = 0;
        for (ContentValues value : values) {
            if (value == null) {
                continue;
            }
            ContentValues row = new ContentValues(value);
            row.put(ID, table.nextId++);
            table.columns.addAll(row.keySet());
            table.rows.add(row);
            count++;
        }
        return count;
    }

    public void query(String tableName, String selection, String[] selectionArgs, String orderBy, CursorCallback callback) {
        MatrixCursor cursor;
        try {
            cursor = query(tableName, selection, selectionArgs, orderBy);
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onFailed();
                callback.onFinish();
            }
            return;
        }
        if (callback != null) {
            try {
                while (cursor.moveToNext()) {
                    callback.onCursor(cursor);
                }
            } finally {
                cursor.close();
                callback.onFinish();
            }
        }
    }

    public synchronized MatrixCursor query(String tableName, String selection, String[] selectionArgs, String orderBy) {
        Table table = tables.get(tableName);
        if (table == null) {
            return new MatrixCursor(new String[]{ID});
        }
        List<ContentValues> rows = select(table, selection, selectionArgs);
        int limit = -1;
        if (!TextUtils.isEmpty(orderBy)) {
            String order = orderBy.trim();
            int at = order.toLowerCase(Locale.ROOT).lastIndexOf("limit ");
            if (at >= 0) {
                limit = Integer.parseInt(order.substring(at + 6).trim());
                order = order.substring(0, at).trim();
            }
            if (!order.isEmpty()) {
                Collections.sort(rows, comparator(order));
            }
        }
        String[] names = table.columns.toArray(new String[0]);
        MatrixCursor cursor = new MatrixCursor(names);
        int n = 0;
        for (ContentValues row : rows) {
            if (limit >= 0 && n >= limit) {
                break;
            }
            Object[] line = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                line[i] = row.get(names[i]);
            }
            cursor.addRow(line);
            n++;
        }
        return cursor;
    }

    public int delete(String tableName, String whereClause, String[] whereArgs) {
        return delete(tableName, whereClause, whereArgs, null);
    }

    public int delete(String tableName, String whereClause, String[] whereArgs, DeleteCallback callback) {
        int count = 0;
        synchronized (this) {
            Table table = tables.get(tableName);
            if (table != null) {
                List<ContentValues> matched = select(table, whereClause, whereArgs);
                for (Iterator<ContentValues> it = table.rows.iterator(); it.hasNext(); ) {
                    if (matched.contains(it.next())) {
                        it.remove();
                        count++;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onDeleted(count);
        }
        return count;
    }

    private static List<ContentValues> select(Table table, String selection, String[] args) {
        List<ContentValues> out = new ArrayList<>();
        String[] terms = TextUtils.isEmpty(selection) ? new String[0] : selection.trim().split("(?i)\\s+and\\s+");
        for (ContentValues row : table.rows) {
            boolean match = true;
            for (int i = 0; i < terms.length && match; i++) {
                String column = terms[i].replace("=?", "").replace("= ?", "").trim();
                String arg = args != null && i < args.length ? args[i] : null;
                Object value = row.get(column);
                match = value != null && String.valueOf(value).equals(arg);
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    private static Comparator<ContentValues> comparator(String order) {
        final String[] parts = order.split(",");
        return new Comparator<ContentValues>() {
            @Override
            public int compare(ContentValues a, ContentValues b) {
                for (String part : parts) {
                    String[] words = part.trim().split("\\s+");
                    boolean desc = words.length > 1 && "desc".equalsIgnoreCase(words[1]);
                    int c = compareValues(a.get(words[0]), b.get(words[0]));
                    if (c != 0) {
                        return desc ? -c : c;
                    }
                }
                return 0;
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
