/*
 * Contract for date and time formatters chosen by a subject (date only, time only, or both) and a
 * style from FULL to SHORT; getMaxResultLength reports the text width that a formatted value
 * needs.
 */
package mipt.common;

import java.util.Calendar;
import java.util.Date;

public interface DatetimeFormat
{
    public static final int FULL_STYLE = 0;
    public static final int LONG_STYLE = 1;
    public static final int MEDIUM_STYLE = 2;
    public static final int SHORT_STYLE = 3;

    public static final int DATE_SUBJECT = -1;
    public static final int TIME_SUBJECT = 1;
    public static final int DATETIME_SUBJECT = 0;

    public String format(Calendar cal);
    public String format(Date date);
    public String toString();

    public void setStyle(int style);
    public int getStyle();
    public void setSubject(int subject);
    public int getSubject();
    public int getMaxResultLength();

}
