package unnamed;

import android.content.Context;
import android.util.Log;

import com.norrevex.android.database.CacheVideoDao;
import com.norrevex.android.database.PageDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema version 3 has two tables, CacheVideoDao and PageDao; the version here must match the one
 * in OpenHelper.
 */
public class DaoMaster extends cQa {

    public static void createAllTables(hQa db, boolean ifNotExists) {
        CacheVideoDao.createTable(db, ifNotExists);
        PageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(hQa db, boolean ifExists) {
        CacheVideoDao.dropTable(db, ifExists);
        PageDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends iQa {

        public OpenHelper(Context context, String name) {
            // Version 3 here must match DaoMaster, so changing one means changing both.
            super(context, name, 3);
        }

        @Override
        public void a(hQa db) {
            Log.i("greenDAO", "Creating tables for schema version 3");
            createAllTables(db, false);
        }
    }

    /**
     * Any version change drops both tables and builds them again, so every stored cache-video and
     * page row is lost.
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void a(hQa db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true lets the drop go on when a table does not exist.
            dropAllTables(db, true);
            a(db);
        }
    }

    public DaoMaster(hQa db) {
        super(db, 3);
        a(CacheVideoDao.class);
        a(PageDao.class);
    }

    public DaoSession a() {
        return new DaoSession(a, IdentityScopeType.Session, c);
    }
}
