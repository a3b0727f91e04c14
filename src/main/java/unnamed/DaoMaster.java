/*
 * Sets up the greenDAO schema at version 3 for the CacheVideoDao and PageDao tables. The static
 * helpers create or drop both tables together. The open helpers create them when a database is
 * first made, and the dev variant rebuilds them on any upgrade. The master registers both DAO
 * classes so sessions made from it can reach them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.norrevex.android.database.CacheVideoDao;
import com.norrevex.android.database.PageDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    public static void createAllTables(Database db, boolean ifNotExists) {
        CacheVideoDao.createTable(db, ifNotExists);
        PageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CacheVideoDao.dropTable(db, ifExists);
        PageDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            // Version 3 is passed to the database helper, so an existing database with a lower
            // version goes through onUpgrade.
            super(context, name, 3);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 3");
            // Passing false makes plain CREATE TABLE statements, which is fine here because
            // onCreate runs on a new, empty database.
            createAllTables(db, false);
        }
    }

    /**
     * Upgrade path that keeps no data: it drops everything and recreates the tables.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping before onCreate is required, because onCreate creates tables without
            // checking whether they exist; all stored rows are lost on any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(Database db) {
        // Schema version 3 here matches the version given to the open helper.
        super(db, 3);
        registerDaoClass(CacheVideoDao.class);
        registerDaoClass(PageDao.class);
    }

    public DaoSession newSession() {
        // The default session caches entities per session; the overload below lets callers choose
        // another identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
