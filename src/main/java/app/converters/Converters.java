package app.converters;

import java.util.Date;

/**
 * Converts dates to the epoch milliseconds that the database stores.
 */
public class Converters {

    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
