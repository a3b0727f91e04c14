package com.aliyun.vodplayerview.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats play times and dates for the player and the chapter lists.
 */
public class TimeFormater {

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour on. For example 65000 gives "01:05" and
     * 3725000 gives "01:02:05". Negative times count as 0.
     */
    public static String formatMs(long ms) {
        long totalSeconds = Math.max(0, ms) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A duration in seconds, as the server gives it (video_time), formatted like formatMs. Text
     * that is no number is returned as it is.
     */
    public static String timeData(String seconds) {
        try {
            return formatMs(Long.parseLong(seconds.trim()) * 1000L);
        } catch (RuntimeException e) {
            return seconds;
        }
    }

    /**
     * A Unix time stamp in seconds, as the server gives it (publishTime), as a local date such as
     * "05月01日 10:00". Text that is no number is returned as it is.
     */
    public static String TimeStamp2Date(String timeStamp) {
        try {
            long seconds = Long.parseLong(timeStamp.trim());
            return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
        } catch (RuntimeException e) {
            return timeStamp;
        }
    }
}
