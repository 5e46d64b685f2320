/*
 * Writes rows of doubles. Column 0 is formatted with xDoubleFormat and the other columns with
 * doubleFormat. Both fields start as the same object, so changing the main format also changes the
 * first column's format until setXDoubleFormat separates them.
 */
package mipt.io;

import java.io.IOException;
import java.io.Writer;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;

public class DoubleTableWriter extends TableWriter
{
    private DoubleFormat doubleFormat = DoubleFormatter.getDefaultFormat().copy();
    private DoubleFormat xDoubleFormat = doubleFormat;

    /**
     * Field initializers run only after super returns, so the width must be re-applied here to
     * reach the formats. The base constructor stores the width directly.
     */
    public DoubleTableWriter(Writer writer, int columnWidth, String separator, boolean writeIndex)
    {
        super(writer, columnWidth, separator, writeIndex);
        setColumnWidth(columnWidth);
    }

    /**
     * These constructors skip setColumnWidth, so the formats keep their own size.
     */
    public DoubleTableWriter(Writer writer)
    {
        super(writer);
    }

    public DoubleTableWriter()
    {
    }

    public final DoubleFormat getDoubleFormat()
    {
        return doubleFormat;
    }

    /**
     * Example: while both fields share one object, setDoubleFormat(f) sets both to f. After
     * setXDoubleFormat(g), setDoubleFormat(f) leaves column 0 using g.
     */
    public void setDoubleFormat(DoubleFormat doubleFormat)
    {
        if(this.doubleFormat == xDoubleFormat)
            xDoubleFormat = doubleFormat;

        this.doubleFormat = doubleFormat;
    }

    public final DoubleFormat getXDoubleFormat()
    {
        return xDoubleFormat;
    }

    public void setXDoubleFormat(DoubleFormat doubleFormat)
    {
        this.xDoubleFormat = doubleFormat;
    }

    /**
     * rowValue must be a double[]. An empty array writes nothing after the index.
     */
    protected void appendValues(StringBuffer buf, Object rowValue) throws IOException
    {
        double[] values = (double[])rowValue;
        int n = values.length - 1;

        for(int i = 0; i <= n; i++)
        {
            currentColumnIndex = i;
            buf.append(value2string(values[i], i));

            if(i != n)
                buf.append(separator);
        }
    }

    /**
     * For index 0, a null xDoubleFormat falls back to doubleFormat, and a null doubleFormat falls
     * back to Double.toString.
     */
    protected String value2string(double value, int index)
    {
        if(index == 0)
        {
            if(xDoubleFormat != null)
                return xDoubleFormat.format(value);
            if(doubleFormat == null)
                return Double.toString(value);
        }
        else if(doubleFormat == null)
            return Double.toString(value);

        return doubleFormat.format(value);
    }

    public void setColumnWidth(int columnWidth)
    {
        super.setColumnWidth(columnWidth);

        if(doubleFormat != null)
            doubleFormat.setSize(columnWidth);
        if(xDoubleFormat != null)
            xDoubleFormat.setSize(columnWidth);
    }
}
