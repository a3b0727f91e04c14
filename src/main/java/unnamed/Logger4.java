/*
 * Eagerly created singleton that sends messages and throwables to ErrorLogger, tagging each with
 * the same prefix. logMessage and logInfo behave identically.
 */
package unnamed;

public class Logger4 {
    public static Logger4 instance = new Logger4();

    public static Logger4 getInstance() {
        return instance;
    }

    public void logMessage(String msg) {
        ErrorLogger.getInstance().log("[MC][MCL]" + msg, new Object[0]);
    }

    public void logInfo(String msg) {
        ErrorLogger.getInstance().log("[MC][MCL]" + msg, new Object[0]);
    }

    public void logError(Throwable th) {
        ErrorLogger.getInstance().log(th, "%s", new Object[]{"[MC][MCL]"});
    }
}
