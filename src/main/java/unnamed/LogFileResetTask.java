/*
 * Looks up the log file through the helper's singleton and stores it. If a file is found, it logs
 * the file's path and resets the file when its log time is past the helper's limit.
 */
package unnamed;

public final class LogFileResetTask implements Runnable {

    @Override
    public void run() {
        LogFileHelper.setLogFile(LogFileHelper.findLogFile(LogFileHelper.getInstance()));
        if(LogFileHelper.getLogFile() != null) {
            Logger3.d("LogFilePath is: " + LogFileHelper.getLogFile().getPath(), false);
            long logTime = LogFileHelper.getLogTime(LogFileHelper.getLogFile());
            // The comparison is strict, so a log time equal to the limit keeps the file as it is.
            if (LogFileHelper.getLogTimeLimit() < logTime) {
                Logger3.d("init reset log file", false);
                LogFileHelper.getInstance().resetLogFile();
            }
        }
    }

}
