/*
 * Appends short text entries to one log file whose directory, name and header come from setConfig.
 * Every method is synchronized on the class, so writes from several threads do not interleave. log
 * and logThrowable each wrap one string in a list for writeLogs.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {
    public static String logFileName = "";
    public static String logDir = "";
    public static String logHeader = "";

    public synchronized static void setConfig(String filePath, String fileName, String fileHeader) {
        logDir = filePath;
        logFileName = fileName;
        logHeader = fileHeader;
    }

    public synchronized static void log(String msg) {
        List<String> array = new ArrayList<>();
        array.add(msg);
        writeLogs(array);
    }

    public static synchronized void logThrowable(Throwable throwable) {
        String exception = "";
        if (throwable != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            exception = writer.toString();
        }
        List<String> array = new ArrayList<>();
        array.add(exception);
        writeLogs(array);
    }

    public synchronized static void writeLogs(List<String> logs) {
        // Until setConfig supplies a non-empty file name and header, every entry is dropped.
        if (TextUtils.isEmpty(logFileName)
                || TextUtils.isEmpty(logHeader)) {
            return;
        }

        // An entry is the header, then ", " and each message, then a newline; header H with
        // message x gives "H, x".
        StringBuffer log = new StringBuffer();
        log.append(logHeader);
        for (String msg : logs) {
            log.append(", " + msg);
        }
        log.append("\n");

        try {
            File file = new File(logDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            File logFile = new File(logDir, logFileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            FileWriter fw;
            long maxLogFileSize = 50 * 1024;
            // 超过上限时覆盖旧日志
            if (logFile.length() + log.length() <= maxLogFileSize) {
                fw = new FileWriter(logFile, true);
            } else {
                fw = new FileWriter(logFile);
            }
            try {
                fw.write(log.toString());
                fw.flush();
            } finally {
                fw.close();
            }
        } catch (Exception e) {
            return;
        }
    }

}
