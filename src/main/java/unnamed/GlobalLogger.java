/*
 * Holds one shared Logger2 for the process and offers static logging calls that silently do
 * nothing until init has run or after shutdown. Shutdown builds a payload from the logger and the
 * given data, uploads it on a new thread and drops the logger, so a later init creates a fresh
 * one.
 */
package unnamed;

import android.content.Context;

public class GlobalLogger {
  public static Logger2 logger;
  
  public static void init(Context context) {
    if (logger != null)
      return; 
    logger = new Logger2(context);
  }

  public static synchronized void shutdown(Context context, String data) {
    if (logger == null)
      return; 
    String payload = logger.buildPayload(data);
    uploadInBackground(context, payload);
    // Clearing the reference turns later log calls into no-ops and lets init build a new logger.
    logger = null;
  }

  public static void uploadInBackground(Context context, String payload) {
    Thread thread = new Thread(new StatisticRecordTask(context, payload));
    thread.start();
  }

  public static void logException(String tag, Throwable throwable) {
    if (logger == null)
      return; 
    if (throwable == null)
      return; 
    if (throwable.getClass() == null)
      return; 
    // The error type is the throwable's simple class name, such as IOException.
    String errorType = throwable.getClass().getSimpleName();
    logger.logError(tag, errorType, throwable);
  }

  public static void logErrorDetail(String tag, String errorType, Throwable throwable, String detail) {
    if (logger == null)
      return; 
    logger.logErrorDetail(tag, errorType, throwable, detail);
  }

  public static void logErrorWithCause(String tag, String errorType, Throwable throwable) {
    if (logger == null)
      return; 
    logger.logError(tag, errorType, throwable);
  }

  public static void logMessage(String tag, String type, String message) {
    if (logger == null)
      return; 
    logger.log(tag, type, message);
  }
}
