/*
 * greenDAO data access object that maps CacheVideo to the cache_video table, keyed by the nullable
 * Long id stored in _id. createTable and dropTable manage the schema, the two bindValues overloads
 * copy an entity into an insert or update statement, and readKey and the readEntity overloads turn
 * a cursor row back into a key or an entity. Column positions are fixed: ordinal n in Properties,
 * column n in createTable, bind index n + 1 in bindValues and cursor column offset + n in
 * readEntity. A new field must go at the same position in all four. After an insert,
 * updateKeyAfterInsert hands the new row id back to the entity.
 */
package com.norrevex.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import unnamed.DaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "cache_video".
 */
public class CacheVideoDao extends AbstractDao<CacheVideo, Long> {

    /**
     * The SQL strings below spell the table name out again, so a rename has to change them as
     * well.
     */
    public static final String TABLENAME = "cache_video";

    /**
     * Properties of entity CacheVideo.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; only ID is flagged as the key, and it maps to the _id column.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property VIDEO_ID = new Property(1, int.class, "videoId", false, "video_id");
        public final static Property TITLE = new Property(2, String.class, "title", false, "title");
        public final static Property COVER = new Property(3, String.class, "cover", false, "cover");
        public final static Property URL = new Property(4, String.class, "url", false, "url");
        public final static Property PATH = new Property(5, String.class, "path", false, "path");
        public final static Property BYTES = new Property(6, long.class, "bytes", false, "bytes");
        public final static Property POSITION = new Property(7, int.class, "position", false, "position");
        public final static Property MAX_POSITION = new Property(8, int.class, "maxPosition", false, "max_position");
        public final static Property DURATION = new Property(9, int.class, "duration", false, "duration");
        public final static Property TASK_ID = new Property(10, int.class, "taskId", false, "task_id");
        public final static Property TASK_TITLE = new Property(11, String.class, "taskTitle", false, "task_title");
        public final static Property TASK_VIDEO_COUNT = new Property(12, int.class, "taskVideoCount", false, "task_video_count");
        public final static Property DOWNLOAD_ID = new Property(13, int.class, "downloadId", false, "download_id");
        public final static Property DOWNLOAD_STATUS = new Property(14, int.class, "downloadStatus", false, "download_status");
        public final static Property USER_ID = new Property(15, int.class, "userId", false, "user_id");
    }


    /**
     * Receives this table's DaoConfig and the owning session and hands both to AbstractDao.
     */
    public CacheVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "cache_video"
        // (...), so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with a NULL id
        // gets a fresh number. Every int and long field is NOT NULL, while the five text columns
        // may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"cache_video\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"video_id\" INTEGER NOT NULL ," + // 1: videoId
                "\"title\" TEXT," + // 2: title
                "\"cover\" TEXT," + // 3: cover
                "\"url\" TEXT," + // 4: url
                "\"path\" TEXT," + // 5: path
                "\"bytes\" INTEGER NOT NULL ," + // 6: bytes
                "\"position\" INTEGER NOT NULL ," + // 7: position
                "\"max_position\" INTEGER NOT NULL ," + // 8: maxPosition
                "\"duration\" INTEGER NOT NULL ," + // 9: duration
                "\"task_id\" INTEGER NOT NULL ," + // 10: taskId
                "\"task_title\" TEXT," + // 11: taskTitle
                "\"task_video_count\" INTEGER NOT NULL ," + // 12: taskVideoCount
                "\"download_id\" INTEGER NOT NULL ," + // 13: downloadId
                "\"download_status\" INTEGER NOT NULL ," + // 14: downloadStatus
                "\"user_id\" INTEGER NOT NULL );"); // 15: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cache_video\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CacheVideo entity) {
        // The statement is reused across entities and null fields below are skipped, not bound.
        // Clearing first makes a skipped placeholder NULL instead of leaving the previous entity's
        // value in it.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves placeholder 1 as NULL so SQLite assigns the key; a non-null id
            // targets that exact row.
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based, one above the column number in createTable: videoId is
        // column 1 and is bound at 2.
        stmt.bindLong(2, entity.getVideoId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        // Primitive fields are always bound, because their columns are NOT NULL and the values
        // can't be null.
        stmt.bindLong(7, entity.getBytes());
        stmt.bindLong(8, entity.getPosition());
        stmt.bindLong(9, entity.getMaxPosition());
        stmt.bindLong(10, entity.getDuration());
        stmt.bindLong(11, entity.getTaskId());
 
        String taskTitle = entity.getTaskTitle();
        if (taskTitle != null) {
            stmt.bindString(12, taskTitle);
        }
        stmt.bindLong(13, entity.getTaskVideoCount());
        stmt.bindLong(14, entity.getDownloadId());
        stmt.bindLong(15, entity.getDownloadStatus());
        stmt.bindLong(16, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CacheVideo entity) {
        // Same mapping as the DatabaseStatement overload above, for Android's SQLiteStatement; the
        // two must bind identically.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
        stmt.bindLong(7, entity.getBytes());
        stmt.bindLong(8, entity.getPosition());
        stmt.bindLong(9, entity.getMaxPosition());
        stmt.bindLong(10, entity.getDuration());
        stmt.bindLong(11, entity.getTaskId());
 
        String taskTitle = entity.getTaskTitle();
        if (taskTitle != null) {
            stmt.bindString(12, taskTitle);
        }
        stmt.bindLong(13, entity.getTaskVideoCount());
        stmt.bindLong(14, entity.getDownloadId());
        stmt.bindLong(15, entity.getDownloadStatus());
        stmt.bindLong(16, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row at offset, and a NULL _id comes back as a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CacheVideo readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a wider row; with offset 3,
        // title is read from cursor column 5. Text columns are checked with isNull so NULL becomes
        // null, while numeric columns are NOT NULL and are read directly.
        CacheVideo entity = new CacheVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.getLong(offset + 6), // bytes
            cursor.getInt(offset + 7), // position
            cursor.getInt(offset + 8), // maxPosition
            cursor.getInt(offset + 9), // duration
            cursor.getInt(offset + 10), // taskId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // taskTitle
            cursor.getInt(offset + 12), // taskVideoCount
            cursor.getInt(offset + 13), // downloadId
            cursor.getInt(offset + 14), // downloadStatus
            cursor.getInt(offset + 15) // userId
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, CacheVideo entity, int offset) {
        // Refills an existing instance in place with the same column mapping. isSelected and
        // changeStatus are not touched, so they keep their in-memory values.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.videoId = cursor.getInt(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.cover = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.url = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.path = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.bytes = cursor.getLong(offset + 6);
        entity.position = cursor.getInt(offset + 7);
        entity.maxPosition = cursor.getInt(offset + 8);
        entity.duration = cursor.getInt(offset + 9);
        entity.taskId = cursor.getInt(offset + 10);
        entity.taskTitle = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.taskVideoCount = cursor.getInt(offset + 12);
        entity.downloadId = cursor.getInt(offset + 13);
        entity.downloadStatus = cursor.getInt(offset + 14);
        entity.userId = cursor.getInt(offset + 15);
    }

    @Override
    public final Long updateKeyAfterInsert(CacheVideo entity, long rowId) {
        // Writes the SQLite row id back into the entity so later updates and deletes through this
        // DAO address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheVideo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheVideo entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets AbstractDao run update calls for CacheVideo rows.
        return true;
    }
    
}
