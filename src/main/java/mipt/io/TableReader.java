package mipt.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the text tables TableWriter writes: a row a line, cells split by the separator.
 */
public class TableReader extends AbstractReader
{
    // No initialiser: AbstractReader's constructor sets it through createReader before
    // this class's initialisers would run.
    protected BufferedReader reader;
    /**
     * String.split takes this as a regular expression, so separators such as "|" or "." must be
     * escaped.
     */
    protected String separator = "\t";

    public TableReader(File file) throws FileNotFoundException
    {
        super(file);
    }

    public TableReader(URL url) throws IOException
    {
        super(url);
    }

    public TableReader(String source) throws IOException
    {
        super(source);
    }

    /**
     * The rows from the current position to the end; null on a read error.
     */
    public String[][] readAllData()
    {
        List<String[]> rows = new ArrayList<String[]>();
        try
        {
            String[] row;
            while((row = readRow()) != null)
                rows.add(row);
        }
        catch (IOException e)
        {
            // The rows read so far are dropped, and the error goes to exceptionOccured.
            exceptionOccured(e);
            return null;
        }
        return rows.toArray(new String[rows.size()][]);
    }

    /**
     * The next row's cells, empty ones included; null at the end of input.
     */
    public String[] readRow() throws IOException
    {
        String line = reader.readLine();
        // A limit of -1 keeps trailing empty cells: "a\t\t" gives "a", "", "". An empty line gives
        // one empty cell.
        return line == null ? null : line.split(separator, -1);
    }

    protected void createReader(File file) throws FileNotFoundException
    {
        // Any reader already open is closed before it is replaced.
        closeReader();
        reader = new BufferedReader(new FileReader(file));
    }

    protected void createReader(URL url) throws IOException
    {
        closeReader();
        // Decodes with the platform's default charset, as FileReader above does.
        reader = new BufferedReader(new InputStreamReader(url.openStream()));
    }

    private void closeReader()
    {
        try
        {
            if(reader != null)
                reader.close();
        }
        catch (IOException e) {}
    }
}
