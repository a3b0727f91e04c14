/*
 * greenDAO session that owns the DAOs for CacheVideo and Page entities. The constructor clones
 * each DAO's config from the shared map before setting its identity scope, so the scope belongs to
 * this session's copy alone. It then creates the DAOs with those copies and registers each one
 * under its entity class, so the session's generic entity calls find the right DAO.
 */
package unnamed;

import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.database.CacheVideoDao;
import com.norrevex.android.database.PageDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库会话，管理 CacheVideoDao 与 PageDao
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig cacheVideoDaoConfig;
    public final DaoConfig pageDaoConfig;

    public final CacheVideoDao cacheVideoDao;
    public final PageDao pageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        cacheVideoDaoConfig = daoConfigMap.get(CacheVideoDao.class).clone();
        cacheVideoDaoConfig.initIdentityScope(type);

        pageDaoConfig = daoConfigMap.get(PageDao.class).clone();
        pageDaoConfig.initIdentityScope(type);

        cacheVideoDao = new CacheVideoDao(cacheVideoDaoConfig, this);
        pageDao = new PageDao(pageDaoConfig, this);

        registerDao(CacheVideo.class, cacheVideoDao);
        registerDao(Page.class, pageDao);
    }

    public CacheVideoDao getCacheVideoDao() {
        return cacheVideoDao;
    }

    public PageDao getPageDao() {
        return pageDao;
    }
}
