/*
 * Formats and parses HTTP-style GMT date strings and keeps a clock offset, so that "now" follows a
 * server's time rather than the device's.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class HttpDateUtils {
    /**
     * Milliseconds added to the device clock; it stays 0 until setServerTime runs, and volatile
     * lets each thread see the latest value.
     */
    public static volatile long serverTimeOffset;

    public static String formatDate(Date d) {
        return createGmtFormat().format(d);
    }

    public static long currentServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static DateFormat createGmtFormat() {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return df;
    }

    public static synchronized String nowString() {
        return formatDate(new Date(currentServerTime()));
    }

    public static Date parseDate(String source) throws ParseException {
        return createGmtFormat().parse(source);
    }

    public static synchronized void setServerTime(long offset) {
        // Example: a server time of 1,000,500 given while the device reads 1,000,000 stores 500,
        // and currentServerTime then adds 500 to each reading.
        serverTimeOffset = offset - System.currentTimeMillis();
    }
}
