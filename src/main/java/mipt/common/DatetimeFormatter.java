/*
 * Formats dates and times in one of two ways, both chosen by a subject and a style: through locale
 * patterns from java.text, or through a fixed numeric dd.MM.yy HH:mm layout. DatetimeFormatter is
 * itself a DatetimeFormat and passes each call to a wrapped format, creating a JavaTextFormat on
 * first use. JavaTextFormat builds and caches a SimpleDateFormat from the static pattern table.
 * SimpleFormat calls the static formatSimple helpers. A shared static default formatter serves
 * formatDefault and formatJavaText.
 */
package mipt.common;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatetimeFormatter implements DatetimeFormat
{
/**
 * Built with no wrapped format, so it does not read datetimePatterns, which is only assigned on
 * the next line; text formats are built later, on demand.
 */
protected static DatetimeFormatter defaultFormatter = initDefaultFormatter();
protected static String datetimePatterns[] = initDatetimePatterns();

protected DatetimeFormat format;

public static String NULL = "";

public static int DEFAULT_STYLE = MEDIUM_STYLE;
public static int DEFAULT_SUBLECT = DATETIME_SUBJECT;

public static abstract class AbstractDatetimeFormat implements DatetimeFormat
{
    /**
     * Copies the static defaults when the object is built, so a later change to DEFAULT_STYLE
     * affects only new instances.
     */
    protected int subject = DEFAULT_SUBLECT;
    protected int style = DEFAULT_STYLE;
    /**
     * One Calendar per instance, reused when a Date is converted; format(Date) and
     * JavaTextFormat.getMaxResultLength are synchronized because both overwrite its time.
     */
    protected Calendar instance = Calendar.getInstance();

    public AbstractDatetimeFormat()
    {
    }

    protected AbstractDatetimeFormat(int subject, int style)
    {
        this.subject = subject;
        this.style = style;
    }

    public synchronized String format(Date date)
    {
        if(date == null) return NULL;
        instance.setTime(date);
        return format(instance);
    }

    public void setSubject(int subject)
    {
        this.subject = subject;
    }

    public final int getSubject()
    {
        return subject;
    }

    public void setStyle(int style)
    {
        this.style = style;
    }

    public final int getStyle()
    {
        return style;
    }
}

public static class JavaTextFormat extends AbstractDatetimeFormat // Uses java.text.SimpleDateFormat
{
    /**
     * Built lazily by getTextFormat and dropped whenever the subject or style changes, so the next
     * format call rebuilds it.
     */
    protected SimpleDateFormat textFormat;

    public JavaTextFormat()
    {
    }

    protected JavaTextFormat(int subject, int style)
    {
        super(subject, style);
    }

    /**
     * The given SimpleDateFormat is used as it is, and subject and style only record what it
     * stands for; a later setStyle or setSubject replaces it with one built from the table.
     */
    public JavaTextFormat(int subject, int style, SimpleDateFormat textFormat)
    {
        super(subject, style);
        setTextFormat(textFormat);
    }

    /**
     * Formats the Date directly instead of going through the shared Calendar in the superclass.
     */
    public final String format(Date date)
    {
        if(date == null) return NULL;
        return getTextFormat().format(date);
    }

    public final String format(Calendar date)
    {
        return getTextFormat().format(date.getTime());
    }

    protected void initTextFormat()
    {
        textFormat = DatetimeFormatter.initTextFormat(subject, style);
    }

    public void setTextFormat(SimpleDateFormat textFormat)
    {
        this.textFormat = textFormat;
    }

    public final SimpleDateFormat getTextFormat()
    {
        if(textFormat == null) initTextFormat();
        return textFormat;
    }

    public void setStyle(int style)
    {
        super.setStyle(style);
        textFormat = null;
    }

    public void setSubject(int subject)
    {
        super.setSubject(subject);
        textFormat = null;
    }

    public synchronized int getMaxResultLength()
    {
        // Formats a sample instant in which day, month, hour, minute and second each have two
        // digits (month 8 is September, since Calendar months start at 0), and takes that length
        // as the width.
        instance.set(2012, 8, 29, 22, 55, 55);
        return format(instance.getTime()).length();
    }


    public String toString()
    {
        return "JavaTextDate";
    }
}

public static class SimpleFormat extends AbstractDatetimeFormat
{
    public SimpleFormat()
    {
    }

    public SimpleFormat(int subject, int style)
    {
        super(subject, style);
    }

    public String format(Calendar date)
    {
        return formatSimple(date, subject, style);
    }

    /**
     * Adds up the fixed widths below; for DATETIME in MEDIUM style that is 8 + 5 + 1 for the space
     * = 14, the length of 19.01.02 12:23.
     */
    public int getMaxResultLength()
    {
        switch(subject)
        {
            case DATE_SUBJECT:
                return getDateLength(style);
            case TIME_SUBJECT:
                return getTimeLength(style);
            default: // DATETIME_SUBJECT
                return getDateLength(style) + getTimeLength(style) + 1;
        }
    }

    public int getTimeLength(int style)
    {
        int result = 5;  // 12:23
        if(style == SHORT_STYLE || style == FULL_STYLE)
            result += 3;  // :45
        return result;
    }

    /**
     * LONG and FULL print the year in full, so the width of 10 holds only for four-digit years.
     */
    public int getDateLength(int style)
    {
        int result = 8;   // 19.01.02
        if(style == LONG_STYLE || style == FULL_STYLE)
            result += 2; // 19.01.2002
        return result;
    }


    public String toString()
    {
        return "SimpleDate";
    }
}

public DatetimeFormatter()
{
}

public DatetimeFormatter(DatetimeFormat format)
{
    setFormat(format);
}

protected DatetimeFormat initFormat()
{
    return new JavaTextFormat();
}

public void setFormat(DatetimeFormat format)
{
    this.format = format;
}

public final DatetimeFormat getFormat()
{
    // Every delegating method passes through here, so even setStyle on a new formatter first
    // creates the default JavaTextFormat.
    if(format == null) format = initFormat();
    return format;
}

public final String format(Date date)
{
    return getFormat().format(date);
}

public final String format(Calendar cal)
{
    return getFormat().format(cal);
}

public final void setSubject(int subject)
{
    getFormat().setSubject(subject);
}

public final int getSubject()
{
    return getFormat().getSubject();
}

public final void setStyle(int style)
{
    getFormat().setStyle(style);
}

public final int getStyle()
{
    return getFormat().getStyle();
}

public int getMaxResultLength()
{
    return getFormat().getMaxResultLength();
}

/**
 * getFormat ensures the field is set before the cast; any format that is not a JavaTextFormat
 * gives null.
 */
public SimpleDateFormat getTextFormat()
{
    if(getFormat() instanceof JavaTextFormat)
        return ((JavaTextFormat)format).getTextFormat();
    else return null;
}

/**
 * Replaces the wrapped format outright, so subject and style set on the old one are lost.
 */
public void setTextFormat(int subject, int style, SimpleDateFormat textFormat)
{
    setFormat(new JavaTextFormat(subject, style, textFormat));
}

/**
 * Reads the default locale's patterns once, when the class loads; changing the default locale
 * later does not update this table.
 */
public static String[] initDatetimePatterns()
{
   Locale locale = Locale.getDefault();
   String[] patterns = new String[9];
   for (int i = 0; i < 4; i++)
   {
       // The loop index serves as the java.text style constant, because FULL_STYLE to SHORT_STYLE
       // use the same values 0 to 3; the cast expects the locale to return SimpleDateFormat
       // instances.
       patterns[i] = ((SimpleDateFormat)DateFormat.getTimeInstance(i, locale)).toPattern();
       patterns[i + 4] = ((SimpleDateFormat)DateFormat.getDateInstance(i, locale)).toPattern();
   }
   // Argument 1 is the date pattern and argument 0 the time pattern, so the combined pattern is
   // the date, a space, then the time.
   patterns[8] = "{1} {0}";
   return patterns;
}

public static SimpleDateFormat initTextFormat(int subject, int style)
{
    DateFormatSymbols symb = new DateFormatSymbols(Locale.getDefault());
    String pattern;
    // Time styles run opposite to date styles except for FULL: LONG (1) takes time pattern 3,
    // MEDIUM stays 2, and SHORT (3) takes time pattern 1.
    int timeStyle = style == FULL_STYLE ? FULL_STYLE : 4 - style;
    switch(subject)
    {
        case DATE_SUBJECT: // date
            pattern = datetimePatterns[style + 4];
            break;
        case TIME_SUBJECT: // time
            pattern = datetimePatterns[timeStyle];
            break;
        default: // DATETIME_SUBJECT
            pattern = MessageFormat.format(datetimePatterns[8],
                            new Object[] { datetimePatterns[timeStyle], datetimePatterns[style + 4] });
    }
    return new SimpleDateFormat(pattern, symb);
}

public static DatetimeFormatter initDefaultFormatter()
{
    return new DatetimeFormatter();
}

public static final DatetimeFormatter getDefaultFormatter()
{
    return defaultFormatter;
}

public static String formatDefault(Date date)
{
    return defaultFormatter.format(date);
}

public static final DatetimeFormat getDefaultFormat()
{
    return defaultFormatter.getFormat();
}

/**
 * Replacing the formatter affects only later static calls; setDefaultFormat instead changes the
 * format inside the current shared instance.
 */
public static void setDefaultFormatter(DatetimeFormatter formatter)
{
    defaultFormatter = formatter;
}

public static void setDefaultFormat(DatetimeFormat format)
{
    defaultFormatter.setFormat(format);
}

public static DatetimeFormat[] getAvailableFormats()
{
    return new DatetimeFormat[] { new JavaTextFormat(), new SimpleFormat() };
}

public static String formatJavaText(Date date)
{
    return formatJavaText(date, DEFAULT_SUBLECT, DEFAULT_STYLE);
}

public static String formatJavaText(Date date, int subject)
{
    return formatJavaText(date, subject, DEFAULT_STYLE);
}

/**
 * Reuses the default formatter's cached SimpleDateFormat when its format is a JavaTextFormat with
 * the same subject and style; otherwise builds a new one on every call.
 */
public static String formatJavaText(Date date, int subject, int style)
{
    if(date == null) return NULL;
    DateFormat format;
    DatetimeFormat fmt = getDefaultFormat();
    if(fmt instanceof JavaTextFormat &&
       fmt.getSubject() == subject && fmt.getStyle() == style)
    {
        format = getDefaultFormatter().getTextFormat();
    }
    else
    {
        format = initTextFormat(subject, style);
    }
    return format.format(date);
}

public static String formatSimple(Date date)
{
    return formatSimple(date, DEFAULT_SUBLECT, DEFAULT_STYLE);
}

public static String formatSimple(Date date, int subject)
{
    return formatSimple(date, subject, DEFAULT_STYLE);
}

public static String formatSimple(Date date, int subject, int style)
{
    if(date == null) return NULL;
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return formatSimple(cal, subject, style);
}

/**
 * Any subject other than DATE_SUBJECT or TIME_SUBJECT gives the combined date and time.
 */
public static String formatSimple(Calendar cal, int subject, int style)
{
    switch(subject)
    {
        case DATE_SUBJECT: // date
            return formatDateSimple(cal, style);
        case TIME_SUBJECT: // time
            return formatTimeSimple(cal, style);
        default: // DATETIME_SUBJECT
            return formatDatetimeSimple(cal, style);
    }
}

/**
 * Pads day and month to two digits, adding 1 to the zero-based month; SHORT and MEDIUM keep only
 * the year digits after the first two. Example: 1 February 1990 gives 01.02.90 in MEDIUM and
 * 01.02.1990 in LONG.
 */
public static String formatDateSimple(Calendar cal, int style)
{
    StringBuffer result = new StringBuffer(10); //01.01.2001

    String t = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
    if(t.length() == 1) t = '0'+t;
    result.append(t);

    result.append('.');

    t = Integer.toString(cal.get(Calendar.MONTH) + 1);
    if(t.length() == 1) t = '0'+t;
    result.append(t);

    result.append('.');

    String year = Integer.toString(cal.get(Calendar.YEAR));
    result.append(
        (
          (style == SHORT_STYLE || style == MEDIUM_STYLE) && year.length() > 2
        ) ?
        year.substring(2) :
        year);
    return result.toString();
}

/**
 * Uses the 24-hour field, so 1:25:13 pm prints as 13:25 in MEDIUM and LONG, and as 13:25:13 in
 * SHORT and FULL.
 */
public static String formatTimeSimple(Calendar cal, int style)
{
    StringBuffer result = new StringBuffer(10);

    String t = Integer.toString(cal.get(Calendar.HOUR_OF_DAY));
    if(t.length() == 1) t = '0'+t;
    result.append(t);

    result.append(':');

    t = Integer.toString(cal.get(Calendar.MINUTE));
    if(t.length() == 1) t = '0'+t;
    result.append(t);

    if(style == SHORT_STYLE || style ==FULL_STYLE)
    {
        result.append(':');

        t = Integer.toString(cal.get(Calendar.SECOND));
        if(t.length() == 1) t = '0'+t;
        result.append(t);
    }

    return result.toString();
}

/**
 * Joins the two parts with one space, the +1 counted in SimpleFormat.getMaxResultLength.
 */
public static String formatDatetimeSimple(Calendar cal, int style)
{
    return new StringBuffer(formatDateSimple(cal, style)).
           append(" ").
           append(formatTimeSimple(cal, style)).toString();
}

public static void main(String args[])
{
    java.util.Calendar cal = Calendar.getInstance();
    Date dates[] = new Date[3];
    // Setting only the year, month and day leaves the current time of day in dates[0]; dates[1]
    // likewise keeps the current seconds.
    cal.set(2002, Calendar.NOVEMBER, 23);
    dates[0] = cal.getTime();
    cal.set(1990, Calendar.FEBRUARY, 1, 12, 3);
    dates[1] = cal.getTime();
    cal.set(Calendar.HOUR_OF_DAY, 13);
    cal.set(Calendar.MINUTE, 25);
    cal.set(Calendar.SECOND, 13);
    dates[2] = cal.getTime();

    int subjects[] = { DATE_SUBJECT, TIME_SUBJECT, DATETIME_SUBJECT };
    String subjectNames[] = { "DATE", "TIME", "DATETIME" };
    int styles[] = { SHORT_STYLE, MEDIUM_STYLE, LONG_STYLE };
    String styleNames[] = { "SHORT", "MEDIUM", "LONG" };
    for(int i = 0; i < dates.length; i++)
    {
        System.out.println("-------------  "+dates[i]);
        for(int j = 0; j < subjects.length; j++)
            for(int k = 0; k < styles.length; k++)
            {
                System.out.println(formatJavaText(dates[i], subjects[j], styles[k])+" -javaText("+subjectNames[j]+","+styleNames[k]+")");
                System.out.println(formatSimple(dates[i], subjects[j], styles[k])+" -simple("+subjectNames[j]+","+styleNames[k]+")");
            }
    }
}
}
