package mipt.gui.graph.actions;

import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;

import mipt.common.DoubleFormat;
import mipt.common.Utils;
import mipt.gui.FileChooser;
import mipt.gui.graph.Graph;
import mipt.gui.graph.function.InterpCurveRenderer;
import mipt.gui.graph.function.Interpolator;
import mipt.gui.graph.plot.Plot;
import mipt.io.DoubleTableWriter;

/**
 * this graph action saves data in the actual picture to an ASCII text file. 
 */
public class PlotDataSaver extends FileChooser implements GraphAction {
	
	/**
	 * Set by setGraph, which casts the Graph to Plot, so a Graph that is not a Plot fails there
	 * with a ClassCastException.
	 */
	private Plot plot;
	protected String header;
	private DoubleTableWriter writer;

	// -2: rows are formed by matching x-values of all curves
	private int xCurve = -2;

	public PlotDataSaver() {}

	public PlotDataSaver(String header) {
		this.header = header;
	}
	public final String getHeader() {
		return header;
	}
	public void setHeader(String _header) {
		header = _header;
	}
	public final Plot getPlot() {
		return plot;
	}
	public void setPlot(Plot _plot) {
		plot = _plot;
	}
	public final DoubleTableWriter getWriter() {
		// Created lazily, so setWriter before first use replaces the default instead of discarding
		// one.
		if (writer == null) writer = initWriter();
		return writer;
	}
	protected DoubleTableWriter initWriter() {
		return new DoubleTableWriter();
	}
	public void setWriter(DoubleTableWriter writer) {
		this.writer = writer;
	}
	public final DoubleFormat getDoubleFormat() {
		return getWriter().getDoubleFormat();
	}
	public void setDoubleFormat(DoubleFormat doubleFormat) {
		getWriter().setDoubleFormat(doubleFormat);
	}
	public final int getXCurve() {
		return xCurve;
	}
	public void setXCurve(int _xCurve) {
		xCurve = _xCurve;
	}
	public void setGraph(Graph graph) {
		setPlot(((Plot) graph));
	}
	public void actionPerformed(ActionEvent e) {
		savePlot(plot);
	}
	protected void addFilters(JFileChooser jfc)
	{
		addFilter(jfc, new String[] {"csv"}, "comma-separated text files", false);
		addFilter(jfc, new String[] {"txt"}, "tab-separated text files", true);
	}
	
	/** Saves the Plot to the File chosen by the user */
	public boolean savePlot(Plot pl) {
		File file = chooseFileToSave(pl);
		if (file == null) return false;
		return savePlot(pl, getFileWithExtension(
				file, getChooser()));
	}

	public String getValueSeparator(String ext) {
		if (ext.equals("csv")) return ", ";
		else return "\t";
	}	
	protected void openWriter(File file) throws IOException {
		getWriter().setWriter(new BufferedWriter(new FileWriter(file)));
		
		// Without a dot lastIndexOf gives -1 and the whole name is used as the extension, so tab
		// separators apply.
		int index = file.getName().lastIndexOf('.');
		String ext = file.getName().substring(index + 1);
		writer.setSeparator(getValueSeparator(ext));
	}
	protected Interpolator getCurveData(Plot plot, int i) {
		// Every curve must use an InterpCurveRenderer, or this cast throws and savePlot reports a
		// file error.
		return ((InterpCurveRenderer) 
				plot.getCurve(i).getRenderer()).getInterpolator();
	}
	protected String getXname(String xName) {
		return (xName == null)? "x" : xName;
	}
	protected String getYname(int i, String curveName, String yName) {
		if (curveName == null) {
			if (yName == null) yName = "y" + (i + 1);
			return yName;
		} else return curveName;
	}
	protected int getRowCount(Plot plot) {
		// The row count is the longest curve's real size; shorter curves leave NaN cells in the
		// rows past their end.
		int m = 0, n = plot.getCurvesCount();
		for (int i = 0; i < n; i++){
			int size = getCurveData(plot, i).getRealSize();
			if (size > m) m = size;
		}
		return m;
	}
	/**
	 * compares x-values with a relative tolerance of 1e-10;
	 * a NaN X is never considered different
	 */ 
	private boolean isDifferent(double X, double x) {
		if (!Double.isNaN(X)) {
			double diff;
			diff = x - X;
			// Relative difference except at x == 0, where the absolute one is used: 1e6 and
			// 1e6+1e-5 count as equal, 0 and 1e-9 too.
			if (x != 0 && diff != 0) diff /= x;
			if (Math.abs(diff) > 1.0e-10) return true;
		}
		return false;
	}
	/**
	 * put for the specified row of the output table (corresponding
	 * to one x-value, if different curves have different ordinates 
	 * corresponding to the same x, they will be written in different rows)
	 * all data from all curves. 
	 */
	protected double[][] getRow(
			double[][] possibleRows, 
			Plot plot, int i) {
		int n = plot.getCurvesCount(), 
			j = 1, // the number of the column for the next written value
					// (0 is for the x)
		iX = -1, // the number of the curve which provides the x-value
		K = 0; // the number of rows already used for distinct x-values
		Double X = null; // for those curves whose x-values are nearly equal to X
		double[] row = possibleRows[0]; // current row. 
		if (xCurve == -2) 
			for (int k = 1; k < row.length; k++) row[k] = Double.NaN;
		for (int ii = 0; ii < n; ii++) {
			double[][] data = getCurveData(plot, ii).getDataTable();
			if (data == null || data.length == 0) { // curve without data: drop its column
				j--;
				// The rows are shrunk by one column so the dropped curve leaves no empty column;
				// only rows up to K keep their copied values.
				if (possibleRows.length >= n + j) for (
						int k = possibleRows.length - 1; k >= 0; k--) {
					row = possibleRows[k];
					double[] newRow = new double [row.length - 1];		
					if (k <= K) 
						System.arraycopy(row, 0, newRow, 0, ii + j + 1);
					possibleRows[k] = newRow;
					row = newRow;		
				}
				continue;
			} 
			// A curve shorter than the row index leaves its cell NaN and never affects the x
			// grouping.
			if (data.length <= i || data[i] == null) { // not yet initialized for i-th x value
				if (xCurve > -2) { // including <0, xCurve has priority over 
							// other curves
						row[ii + j] = Double.NaN;
						if (xCurve < 0 && X != null && !X.isNaN()) X = new Double(Double.NaN); 
						// also means that for all other potential X values
						// corresponding to final positions on the other curves 
						// the corresponding part of the table line shall remain empty
				}
				continue;
			}
			double x = data[i][0];
			if (xCurve == -2) { 
				// then curves can be arranged in any order in the table
				int k;
				// Looks for an already used row with a matching x; otherwise a new row is taken
				// and its y cells cleared to NaN.
				for (k = 0; k < K; k++) {
					row = possibleRows[k];
					if (!isDifferent(row[0], x)) break;
				}						
				if (k == K) {
					row = possibleRows[K++];
					for (int kk = 1; kk < row.length; kk++) row[kk] = Double.NaN;
				}
				else row = possibleRows[k];
				row[0] = x;
				row[ii + j] = data[i][1];
			} else { // will be fixed curve no xCurve
				row[ii + j] = data[i][1];
				if (ii == xCurve) {
					// The xCurve value overrides an earlier agreed x, so the curve that set it
					// loses its cell.
					if (X != null && isDifferent(X, x)) row[iX + j] = Double.NaN;
					X = new Double(x);
					iX = ii;
				} else if (X != null && isDifferent(X, x)) {
					if (xCurve < 0) {
						if (!X.isNaN()) X = new Double(Double.NaN);
						// if xCurve < 0, differing x-values leave the x column empty
					}
					else row[ii + j] = Double.NaN; // preserving x value of xCurve
				} else {
					X = new Double(x);
					iX = ii;
				}
			}
		}
        // In the fixed x mode only row 0 is used, so X goes into its first cell.
        if (X != null) {
            possibleRows[0][0] = X.doubleValue();
        }
		// Double.MAX_VALUE in column 0 marks the first unused row; the writing loop stops there.
		// In the fixed x mode row 0 is the one used.
		if (xCurve != -2) K = 1;
		if (possibleRows.length > K) 
			possibleRows[K][0] = Double.MAX_VALUE; 
        // marks the end of the used rows
		return possibleRows;
	}
	protected void writeHeader(DoubleTableWriter writer, Plot plot) 
		throws IOException {
		if (header != null) writer.writeln(header);
		if (plot.getPlotName() != null) writer.writeln(plot.getPlotName());
		int n = plot.getCurvesCount() + 1;
		if (writer.shouldWriteIndex()) n++;
		String[] names = new String [n];
		// With an index column the names shift by one, leaving names[0] null for that column.
		int delta = writer.shouldWriteIndex()? 2 : 1;
		names[delta - 1] = getXname(plot.getXName());
		for (int i = delta; i < n; i++) {
			int iCurve = i - delta;
			names[i] = getYname(iCurve, plot.getCurve(iCurve).getName(), plot.getYName());
		}
		writer.writeRow(names);
	}
	public boolean savePlot(Plot plot, File file) {
		try {
			openWriter(file);
			int m = getRowCount(plot);
			int n = plot.getCurvesCount();
			
			// writer, not getWriter(): openWriter has already initialised the field.
			writeHeader(writer, plot); // to the writer, not to a param of this method
			
			// One possible row per curve, since at most n distinct x-values occur at one index; at
			// least one row even without curves.
			double[][] possibleRows = new double [n == 0 ? 1 : n][n + 1];
			// y-values of different curves with differing x-values at the same
			// index are written in separate rows
			for (int i = 0; i < m; i++) {
				possibleRows = getRow(possibleRows, plot, i);
				// now iterating over all the possible rows containing data
				int ii = 0;
				// Row 0 is always written, even when no curve has data at this index.
				do {
					writer.writeRow(i, possibleRows[ii]);
					ii++;
				}
				while (ii < possibleRows.length && possibleRows[ii][0] != Double.MAX_VALUE);
			}
			writer.close();
			return true;
		} catch (Exception e) {
			// Any failure, including a failed cast or a bad renderer, is reported as the file
			// being impossible to create.
			showFileError(plot, Utils.getCantCreateString(file.getPath()));
			e.printStackTrace();
			return false;
		}
	}
	public boolean hasStatus() {
		return false;
	}
	public boolean getDefaultStatus() {
		return false;
	}
}
