package unnamed;

import com.norrevex.android.MTApp;
import com.norrevex.android.database.CacheVideo;
import com.norrevex.android.database.CacheVideoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.List;

/**
 * The cache_video rows of the current user (MTApp.getUserId()), kept through greenDAO. downloadStatus of a
 * row: 2 downloading (a new row), 0 waiting, -2 paused, 1 downloaded.
 */
public class CacheVideoManager {

    public static CacheVideoManager instance;

    public static synchronized CacheVideoManager getInstance() {
        if (instance == null) {
            instance = new CacheVideoManager();
        }
        return instance;
    }

    public final CacheVideoDao getDao() {
        return MTApp.getInstance().getDatabase().getCacheVideoDao();
    }

    public final QueryBuilder<CacheVideo> queryOfUser() {
        return getDao().queryBuilder().where(CacheVideoDao.Properties.USER_ID.eq(MTApp.getInstance().getUserId()));
    }

    public List<CacheVideo> getAll() {
        return queryOfUser().orderAsc(CacheVideoDao.Properties.ID).list();
    }

    /**
     * The rows still downloading.
     */
    public List<CacheVideo> getPendingList() {
        return queryOfUser().where(CacheVideoDao.Properties.DOWNLOAD_STATUS.eq(2)).list();
    }

    public final List<CacheVideo> findByDownloadId(int downloadId) {
        return queryOfUser().where(CacheVideoDao.Properties.DOWNLOAD_ID.eq(downloadId)).list();
    }

    /**
     * A video already in the user's cache (same download id, that is same url and file) is set back to
     * downloading instead of being added twice. Returns the row id.
     */
    public long insert(int videoId, String title, String cover, String url, String path, long bytes, int taskId,
                       String taskTitle, int taskVideoCount, int downloadId, int userId) {
        List<CacheVideo> old = getDao().queryBuilder().where(CacheVideoDao.Properties.USER_ID.eq(userId),
                CacheVideoDao.Properties.DOWNLOAD_ID.eq(downloadId)).list();
        if (old.isEmpty()) {
            return getDao().insert(new CacheVideo(videoId, title, cover, url, path, bytes, taskId, taskTitle,
                    taskVideoCount, downloadId, userId));
        }
        CacheVideo row = old.get(0);
        row.videoId = videoId;
        row.title = title;
        row.cover = cover;
        row.bytes = bytes;
        row.taskId = taskId;
        row.taskTitle = taskTitle;
        row.taskVideoCount = taskVideoCount;
        row.downloadStatus = 2;
        getDao().update(row);
        return row.id;
    }

    public CacheVideo findByUrlAndPath(String url, String path) {
        List<CacheVideo> list = queryOfUser().where(CacheVideoDao.Properties.URL.eq(url),
                CacheVideoDao.Properties.PATH.eq(path)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The downloaded copy of a chapter, or null.
     */
    public CacheVideo findByVideoId(int videoId) {
        List<CacheVideo> list = queryOfUser().where(CacheVideoDao.Properties.VIDEO_ID.eq(videoId),
                CacheVideoDao.Properties.DOWNLOAD_STATUS.eq(1)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void delete(Long id) {
        getDao().deleteByKey(id);
    }

    /**
     * Deletes the rows of a chapter.
     */
    public void delete(int videoId) {
        getDao().deleteInTx(queryOfUser().where(CacheVideoDao.Properties.VIDEO_ID.eq(videoId)).list());
    }

    /**
     * Deletes the rows of a download id.
     */
    public void remove(int downloadId) {
        getDao().deleteInTx(findByDownloadId(downloadId));
    }

    public void updateStatus(int downloadId, long bytes, int status) {
        for (CacheVideo video : findByDownloadId(downloadId)) {
            video.bytes = bytes;
            video.downloadStatus = status;
            getDao().update(video);
        }
    }

    public void markPaused(int downloadId, int totalBytes) {
        for (CacheVideo video : findByDownloadId(downloadId)) {
            if (totalBytes > 0) {
                video.bytes = totalBytes;
            }
            video.downloadStatus = -2;
            getDao().update(video);
        }
    }

    /**
     * The size kept is the file's, when it is there.
     */
    public void markCompleted(int downloadId, int totalBytes) {
        for (CacheVideo video : findByDownloadId(downloadId)) {
            File file = new File(video.path);
            video.bytes = file.exists() ? file.length() : totalBytes;
            video.downloadStatus = 1;
            getDao().update(video);
        }
    }

    /**
     * Positions and duration in seconds.
     */
    public void updateProgress(int videoId, int position, int maxPosition, int duration) {
        for (CacheVideo video : queryOfUser().where(CacheVideoDao.Properties.VIDEO_ID.eq(videoId)).list()) {
            video.position = position;
            video.maxPosition = maxPosition;
            video.duration = duration;
            getDao().update(video);
        }
    }
}
