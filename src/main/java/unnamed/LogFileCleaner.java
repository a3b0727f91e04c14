/*
 * Deletes old log files from one directory. File names are sorted so the newest comes last, and
 * today's file is always spared. The newest earlier file is kept or deleted based on a retention
 * policy's verdict on its JSON-wrapped content. startCleanup hands this object to a SafeRunnable
 * on a new thread.
 */
package unnamed;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogFileCleaner {
    public File logDir = null;
    public LogPolicy retentionPolicy = null;

    public LogFileCleaner(String path, LogPolicy policy) {
        logDir = new File(path);
        this.retentionPolicy = policy;
    }

    /**
     * Wraps the text in a JSON object with "type" and "error" fields, or returns an empty string
     * if building it throws.
     */
    public static String errorJson(String error){
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "id");
            obj.put("error", error);
            return obj.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 清理旧有日志
     * @throws JSONException
     */
    public final void cleanOldLogs() throws JSONException {
        // Synchronizing on this keeps overlapping cleanups on the same instance from deleting the
        // same files at once.
        synchronized(this){
            // Returns without work when the directory is missing, is not a directory, or is empty.
            if (logDir == null || !(logDir.exists() && logDir.isDirectory() && logDir.list().length != 0))
                return;

            List<String> cacheFiles = new ArrayList<>();     // 缓存队列，给出所有日志文件
            for (String cacheFile : logDir.list()) {                 // 记录缓存文件
                cacheFiles.add(cacheFile);
            }
            // Names of the form yyyyMMdd.log sort chronologically as plain strings, so the last
            // element is the newest log.
            Collections.sort(cacheFiles);                           // 队列安装时间顺序排列

            String theLastLogName = cacheFiles.get(cacheFiles.size()-1);  // 最后一个日志文件
            int cacheQueueSize    = cacheFiles.size();
            int cacheQueueFrom    = 0;
            boolean  isKeepTheLastLog = true;

            Date      date = Calendar.getInstance().getTime();
            DateFormat df  = new SimpleDateFormat("yyyyMMdd");
            String todayLogName = df.format(date)+".log";          // 今天的日志名

            // When the newest file is today's, it drops out of the deletion range; if it is the
            // only file, the method returns at once.
            if (theLastLogName.equals(todayLogName)) {       // 最后一个日志是今天，不做清空
                if (cacheFiles.size()<2)
                    return;
                theLastLogName = cacheFiles.get(cacheFiles.size()-2);
                cacheQueueSize--;
            }
            String log = FileUtils.readFile(logDir.getAbsolutePath(), theLastLogName); // 最后一个日志文件的内容
            log = errorJson(log);
            isKeepTheLastLog = retentionPolicy.shouldKeep(log);

            if (isKeepTheLastLog) {
                cacheQueueSize--;               // 最后一个日志不参与清理
            }
            // end of 最后一个日志独立处理

            for (int i = cacheQueueFrom; i < cacheQueueSize; i++) {  // 清理日志
                String del = cacheFiles.get(i);
                File f = new File(logDir, del);
                f.delete();
            }
        }

    }

    /**
     * 开始清理文件操作
     */
    public final void startCleanup() {
        Thread cleanThread = new Thread(new SafeRunnable(this));
        cleanThread.start();
    }
}
