/*
 * Serializable holder of one plot's display settings: formats for the horizontal and vertical
 * axes, a number format, a background colour, axes, per-curve styles and a name. Accessors store
 * and return the given references with no checks. toString returns the name, so lists and combo
 * boxes show it. GraphModelCodec declares how a model is written to a file and read back.
 */
package mipt.gui.graph.options;

import java.awt.Color;
import java.io.Serializable;

import mipt.common.DoubleFormat;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.primitives.Axes;
import mipt.gui.graph.primitives.AxisFormat;

public class GraphModel implements Serializable {
    private AxisFormat horizontalAxis;
    private AxisFormat verticalAxis;
    private DoubleFormat doubleFormat;
    private Color bgColor;
    private Axes axes;
    /**
     * The name kept by the constructors that take none, and what toString shows.
     */
    private String name = "unnamed";
    /**
     * Stays null until setCurveStyles is called, and so does axes, since no constructor sets
     * either.
     */
    private CurveStyle[] curveStyles;
    public GraphModel() {
    }
    /**
     * Goes through the setters, so nulls are stored as given.
     */
    public GraphModel(AxisFormat horizontalAxis, AxisFormat verticalAxis, DoubleFormat doubleFormat, Color bgColor) {
        setHorizontalAxis(horizontalAxis);
        setVerticalAxis(verticalAxis);
        setDoubleFormat(doubleFormat);
        setBgColor(bgColor);
    }
    public GraphModel(String name, AxisFormat horizontalAxis, AxisFormat verticalAxis, DoubleFormat doubleFormat, Color bgColor) {
        // Sets the four formats and colour first, then replaces the default name.
        this(horizontalAxis, verticalAxis, doubleFormat, bgColor);
        this.name = name;
    }
    public String toString() {
        return name;
    }
    public DoubleFormat getDoubleFormat() {
        return doubleFormat;
    }
    public void setDoubleFormat(DoubleFormat doubleFormat) {
        this.doubleFormat = doubleFormat;
    }
    public AxisFormat getHorizontalAxis() {
        return horizontalAxis;
    }
    public void setHorizontalAxis(AxisFormat horizontalAxis) {
        this.horizontalAxis = horizontalAxis;
    }
    public AxisFormat getVerticalAxis() {
        return verticalAxis;
    }
    public void setVerticalAxis(AxisFormat verticalAxis) {
        this.verticalAxis = verticalAxis;
    }
    public Color getBgColor() {
        return bgColor;
    }
    public void setBgColor(Color bgColor) {
        this.bgColor = bgColor;
    }
    public Axes getAxes() {
        return axes;
    }
    public void setAxes(Axes axes) {
        this.axes = axes;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public CurveStyle[] getCurveStyles() {
        return curveStyles;
    }
    public void setCurveStyles(CurveStyle[] curveStyles) {
        this.curveStyles = curveStyles;
    }
    /**
     * Throws NullPointerException if no styles were set, and ArrayIndexOutOfBoundsException for i
     * outside 0 to length minus 1.
     */
    public CurveStyle getCurveStyle(int i) {
        return curveStyles[i];
    }
}
