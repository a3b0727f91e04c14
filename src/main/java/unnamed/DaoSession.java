package unnamed;

import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.database.CacheVideoDao;
import com.norrevex.android.database.PageDao;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据库会话，管理 CacheVideoDao 与 PageDao
 */
public class DaoSession extends dQa {

    public final pQa cacheVideoDaoConfig;
    public final pQa pageDaoConfig;

    public final CacheVideoDao cacheVideoDao;
    public final PageDao pageDao;

    public DaoSession(hQa db, IdentityScopeType type, Map<Class<? extends bQa<?, ?>>,
            pQa> daoConfigMap) {
        super(db);

        // Each config is cloned so changes made on it here stay out of the shared map passed in.
        // Both DAO classes must be keys in daoConfigMap, or clone is called on null.
        cacheVideoDaoConfig = daoConfigMap.get(CacheVideoDao.class).clone();
        cacheVideoDaoConfig.a(type);

        pageDaoConfig = daoConfigMap.get(PageDao.class).clone();
        pageDaoConfig.a(type);

        cacheVideoDao = new CacheVideoDao(cacheVideoDaoConfig, this);
        pageDao = new PageDao(pageDaoConfig, this);

        a(CacheVideo.class, cacheVideoDao);
        a(Page.class, pageDao);
    }

    public CacheVideoDao getCacheVideoDao() {
        return cacheVideoDao;
    }

    public PageDao getPageDao() {
        return pageDao;
    }
}
