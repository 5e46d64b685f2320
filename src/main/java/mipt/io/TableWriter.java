/*
 * Writes separator-delimited text rows to a Writer. writeRow may prefix the row index, delegates
 * cell text to appendValues, then writeln adds CRLF and flushes. currentColumnIndex is reset to -1
 * for each row and set to the cell being formatted, so value2string overrides can read it.
 */
package mipt.io;

import java.io.IOException;
import java.io.Writer;

public abstract class TableWriter
{
    protected Writer writer;
    protected int columnWidth = 7;
    protected String separator = "\t";
    protected boolean writeIndex = true;
    protected int currentColumnIndex = -1;

    /**
     * Leaves writer null; setWriter must be called before writing, or writeln throws
     * NullPointerException.
     */
    public TableWriter()
    {
    }

    public TableWriter(Writer writer)
    {
        this.writer = writer;
    }

    public TableWriter(Writer writer, int columnWidth, String separator, boolean writeIndex)
    {
        this.writer = writer;
        this.columnWidth = columnWidth;
        this.separator = separator;
        this.writeIndex = writeIndex;
    }

    /**
     * Example: index 3 with a tab separator starts the line as "3\t" before the values. rowValue's
     * static type Object always selects the abstract appendValues overload.
     */
    public void writeRow(int index, Object rowValue) throws IOException
    {
        currentColumnIndex = -1;
        StringBuffer buf = new StringBuffer();
        if(shouldWriteIndex())
        {
            buf.append(Integer.toString(index));
            buf.append(separator);
        }

        appendValues(buf, rowValue);
        writeln(buf.toString());
    }

    /**
     * Never writes an index. Because the argument is Object[], the concrete Object[] overload is
     * chosen.
     */
    public void writeRow(Object[] rowValue) throws IOException
    {
        currentColumnIndex = -1;
        StringBuffer buf = new StringBuffer();

        appendValues(buf, rowValue);
        writeln(buf.toString());
    }

    /**
     * Example: {"a", null, "b"} gives "a\t\tb". An empty array gives an empty line.
     */
    protected void appendValues(StringBuffer buf, Object[] values)
    {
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
     * A null cell becomes an empty string, so the separators stay aligned.
     */
    protected String value2string(Object value, int index)
    {
        return value == null ? "" : value.toString();
    }
    protected abstract void appendValues(StringBuffer buf, Object rowValue) throws IOException;

    public final int getColumnWidth()
    {
        return columnWidth;
    }

    public final String getSeparator()
    {
        return separator;
    }

    public final Writer getWriter()
    {
        return writer;
    }

    public final boolean shouldWriteIndex()
    {
        return writeIndex;
    }

    public void setColumnWidth(int columnWidth)
    {
        this.columnWidth = columnWidth;
    }

    public void setSeparator(String separator)
    {
        this.separator = separator;
    }

    public void setWriter(Writer writer)
    {
        this.writer = writer;
    }

    public void setWriteIndex(boolean writeIndex)
    {
        this.writeIndex = writeIndex;
    }

    /**
     * Flushes after every line, so each row reaches the writer immediately.
     */
    public void writeln(String line) throws IOException
    {
        writer.write(line);
        writer.write("\r\n");
        writer.flush();
    }

    /**
     * Closes the Writer passed in, so callers must not reuse it afterwards.
     */
    public void close() throws IOException
    {
        writer.close();
    }
}
