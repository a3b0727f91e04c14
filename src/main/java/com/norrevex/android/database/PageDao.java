/*
 * greenDAO data access object for the page table, which stores a Page as an int name, a nullable
 * text data column and an int user id, with no key column. The key type is Void: readKey, getKey
 * and updateKeyAfterInsert all return null, so no Page ever carries a key. The column order is
 * shared by Properties, createTable, bindValues (index n + 1) and readEntity (offset + n), and
 * must change in all of them together.
 */
package com.norrevex.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import unnamed.DaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.Page;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "page".
 */
public class PageDao extends AbstractDao<Page, Void> {

    public static final String TABLENAME = "page";

    /**
     * Properties of entity Page.
     */
    public static class Properties {
        public final static Property NAME = new Property(0, int.class, "name", false, "name");
        public final static Property DATA = new Property(1, String.class, "data", false, "data");
        public final static Property USER_ID = new Property(2, int.class, "userId", false, "user_id");
    }


    public PageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY is declared, so SQLite keeps only its hidden rowid, and repeated name and
        // user_id pairs are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"page\" (" + //
                "\"name\" INTEGER NOT NULL ," + // 0: name
                "\"data\" TEXT," + // 1: data
                "\"user_id\" INTEGER NOT NULL );"); // 2: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"page\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Page entity) {
        // Clearing first means a null data leaves placeholder 2 as NULL instead of the previous
        // entity's string.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getName());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Page entity) {
        // Mirror of the DatabaseStatement overload, for Android's SQLiteStatement type; the two
        // must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getName());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
        stmt.bindLong(3, entity.getUserId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    @Override
    public Page readEntity(Cursor cursor, int offset) {
        // name and userId are NOT NULL and are read directly; data is checked so a NULL column
        // becomes null.
        Page entity = new Page( //
            cursor.getInt(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.getInt(offset + 2) // userId
        );
        return entity;
    }
    
    @Override
    public void readEntity(Cursor cursor, Page entity, int offset) {
        entity.name = cursor.getInt(offset + 0);
        entity.data = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.userId = cursor.getInt(offset + 2);
    }

    @Override
    public final Void updateKeyAfterInsert(Page entity, long rowId) {
        // The insert's row id is discarded because Page has no field to hold it.
        return null;
    }
    
    @Override
    public Void getKey(Page entity) {
        return null;
    }

    @Override
    public boolean hasKey(Page entity) {
        // The table has no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
