/*
 * Formats millisecond durations as minutes and seconds, each padded to two digits.
 */
package unnamed;

public class TimeFormatUtil {

    public static String padTwoDigits(long value) {
        if (value < 10) {
            return "0" + value;
        }

        return String.valueOf(value);
    }

    public static String formatDuration(long milliseconds) {
        // Sub-second time is dropped and minutes never roll into hours: 3,725,000 ms is 3725 s,
        // giving "62:05".
        long ts = milliseconds / 1000;
        long m = ts / 60;
        long s = ts % 60;
        return padTwoDigits(m) + ":" + padTwoDigits(s);
    }
}
