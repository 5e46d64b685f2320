package mipt.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DoubleTableReader extends TableReader
{
    /**
     * Создаёт объект для построчного считывания данных в таблице
     * @param file файл, откуда будут считываться данные
     */
    public DoubleTableReader(File file) throws FileNotFoundException //конструктор
    {
        super(file);
    }

    public DoubleTableReader(URL url) throws IOException //конструктор
    {
        super(url);
    }

    public DoubleTableReader(String source) throws IOException //конструктор
    {
        super(source);
    }

    /**
     * Any non-numeric cell throws NumberFormatException; an empty cell gives NaN, as in
     * parseDouble below.
     */
    public double[][] readAllDataAsDouble() throws NumberFormatException
    {
        String [][] data = readAllData();

        double [][] result = new double[data.length][];

        for(int i = 0; i < data.length; i++)
        {
            result[i] = new double[data[i].length];

            for(int j = 0; j < data[i].length; j++)
                result [i][j] = parseDouble(data[i][j]);
        }

        return result;
    }

    /**
     * Возвращает массив значений, которые считываются из заданной колонки
     * @param columnIndex - indexed номер колонки, начиная с 0.
     */
    public double[] readColumnAsDouble(int columnIndex)
    {
        List data = readColumnAsListOfDouble(columnIndex);

        double[] result = new double[data.size()];

        int i = 0;

        for(Iterator it = data.iterator(); it.hasNext(); i++)
        {
            Double line = (Double) it.next();

            result[i] = line.doubleValue();
        }

        return result;
    }

    //МЕТОД, ВОЗВРАЩАЮЩИЙ ПУСТОЙ ОБЪЕКТ ТИПА List
    private List createEmptyList()
    {
        return new ArrayList(100); //начальный размер списка, увеличивается автоматически при нехватке места
    }

    //МЕТОД ДЛЯ СЧИТЫВАНИЯ КОЛОНКИ, ПРЕВРАЩАЯ СТРОКОВЫЕ ЗНАЧЕНИЯ В DOUBLE
    private List readColumnAsListOfDouble(int columnIndex)
    {
        List data = createEmptyList();

        try{
            // ready() stops the loop when no more input is ready, which may not be the same as end
            // of input.
            while(reader.ready())
                try
                {
                    // Rows that are too short or not numeric are skipped, so the result may have
                    // fewer entries than the table has rows; an empty cell gives NaN.
                    data.add(new Double(parseDouble(reader.readLine().split(separator, -1)[columnIndex]))); //здесь преобразование строки в число

                }
                catch(ArrayIndexOutOfBoundsException e)
                {
                    //игнорировать неполный или непонятный формат таблицы
                }
                catch(NumberFormatException e)
                {
                    //игнорировать нечисловые значения
                }
                //конец цикла
            }
            catch (IOException e)
            {
                System.out.println("Return null due to folowing error: ");
                e.printStackTrace();
                // On read error the result is null, and readColumnAsDouble then throws
                // NullPointerException.
                data = null;
            }

            return data;
    }


    /**
     * An empty field gives NaN instead of an exception, so blank cells keep their place; null
     * input throws.
     */
    protected double parseDouble(String s)
    {
        if(s.length() == 0)
            return Double.NaN;

        return Double.parseDouble(s);
    }


    /**
     * Возвращает массив solutionIndex-того (т.е. (solutionIndex+1)-ого столбца)
     * решения, а именно
     * result[i] - фазовый портрет решения в точке solution[1][i]
     * result[i][0] - фазовая переменная y1
     * result[i][1] - ортогональная фазовая переменная y2
     * @param solutionIndex - indexed номер столбца вашего решения
     */
    public double[][] readSolution(int solutionIndex)
    {
        // Index -1 picks column 1, so each point is (column 1, column solutionIndex + 2).
        List data = readSolutionComponentAsList(-1, solutionIndex);

        double[][] result = new double[data.size()][2];

        int i = 0;
        for(Iterator it = data.iterator(); it.hasNext(); i++)
        {
            double[] line = (double[]) it.next(); //в line содержится одна строка списка data

            // Each array from the list is used directly as a row; the preallocated rows are
            // discarded.
            result[i] = line;
        }

        return result;
    }

    /**
     * Возвращает массив solutionIndex2-того(т.е. (solutionIndex2+1)-ого столбца)
     * решения, а именно
     * result[i] - фазовый портрет решения в точке solution[1][i]
     * result[i][0] - фазовая переменная y1
     * result[i][1] - ортогональная фазовая переменная y2
     * @param solutionIndex1 - indexed номер столбца вашего решения, соответсвующий, и для фаз. пер. y1
     * @param solutionIndex2 - indexed номер столбца вашего решения, соответсвующий, и для фаз. пер. y2
     */
    public double[][] readPhaseSolution(int solutionIndex1, int solutionIndex2)
    {
        List data = readSolutionComponentAsList(solutionIndex1, solutionIndex2);

        double[][] result = new double[data.size()][2];

        int i = 0;
        for(Iterator it = data.iterator(); it.hasNext(); i++) 
        {
            double[] line = (double[]) it.next(); //в line содержится одна строка списка data

            result[i] = line;
        }

        return result;
    }

    /**
     * Возвращает массив solutionIndex-того (т.е. (solutionIndex+1)-ого столбца)
     * решения, а именно
     * result[i] - фазовый портрет решения в точке solution[1][i]
     * result[i][0] - фазовая переменная y2
     * result[i][1] - фазовая переменная y1
     * @param solutionIndex - indexed номер столбца вашего решения
     */
    public double[][] readSolutionFlipped(int solutionIndex)
    {
        // Puts column solutionIndex + 2 first and column 1 second.
        List data = readSolutionComponentAsList(solutionIndex, -1);

        double[][] result = new double[data.size()][2];

        int i = 0;
        for(Iterator it = data.iterator(); it.hasNext(); i++) 
        {
            double[] line = (double[]) it.next(); //в line содержится одна строка списка data

            result[i] = line;
        }

        return result;
    }

    //МЕТОД, ОСТАВЛЯЮЩИЙ ИЗ КОЛОНКИ НАМ НУЖНЫЕ ДАННЫЕ ПО ИНДЕКСУ data[i][solutionIndex+2], и возвращающий список ЭТИХ ДАННЫХ
    private List readSolutionComponentAsList(int solutionIndex1, int solutionIndex2)
    {
        List data = createEmptyList();

        try{
            while(reader.ready())
                try
                {
                    double[] point = new double[2];

                    String[] row = reader.readLine().split(separator, -1);

                    // For example solutionIndex1 = 0 reads column 2, and -1 reads column 1.
                    point[0] = parseDouble(row[solutionIndex1 + 2]);  //индексы решений отсчитываются от третьего столбца; -1 означает второй столбец
                    point[1] = parseDouble(row[solutionIndex2 + 2]);

                    // A row is added only after both fields parse, so a bad row leaves no
                    // half-filled point.
                    data.add(point);
                }
                catch(ArrayIndexOutOfBoundsException e)
                {
                    //игнорировать неполный или непонятный формат таблицы
                }
                catch(NumberFormatException e)
                {
                    //игнорировать нечисловые значения
                }
                //конец цикла
            }
            catch (IOException e)
            {
                System.out.println("Return null due to folowing error: ");
                e.printStackTrace();
                data = null;
            }

            return data;
    }

    public double[] readRowAsDouble() throws IOException
    {
        String [] row = super.readRow();

        // A null row (end of input) gives null and is not converted.
        if(row != null)
            return convertArrayToDouble(row);

        return null;
    }

    private double[] convertArrayToDouble(String[] data)
    {
        double[] result = new double[data.length];

        for(int i = 0; i < data.length; i++)
            result[i] = parseDouble(data[i]);

        return result;
    }
}
