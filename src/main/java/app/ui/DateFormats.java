package app.ui;

import java.time.format.DateTimeFormatter;

/**
 * DateTimeFormatter is immutable and thread-safe, so one shared instance serves all callers. Month
 * names follow the default locale.
 */
public final class DateFormats {

    /**
     * Day, short month and year, for example "5 Mar 2024".
     */
    public final static DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d MMM yyyy");
}
