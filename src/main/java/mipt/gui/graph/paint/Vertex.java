package mipt.gui.graph.paint;

import java.awt.Color;
import java.awt.Point;
import java.awt.geom.Point2D;

/**
 * A pixel point with the colour that a gradient paint takes there.
 */
public class Vertex
{
    public int x, y;
    public Color color;

    /**
     * Leaves x and y at 0 and the colour null.
     */
    public Vertex()
    {
    }

    public Vertex(Color color, int x, int y)
    {
        this.color = color;
        this.x = x;
        this.y = y;
    }

    public Point2D toPoint()
    {
        // A new integer Point each time; changing it does not move the vertex.
        return new Point(x, y);
    }
}
