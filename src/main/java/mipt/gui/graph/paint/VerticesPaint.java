/*
 * Base Paint holding coloured vertices. For each paint request it maps them into device space and
 * hands the points and colours to the subclass's context factory. Transparency is derived from the
 * vertex alphas.
 */
package mipt.gui.graph.paint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public abstract class VerticesPaint implements Paint
{
    private Vertex[] v;

    public VerticesPaint()
    {
    }

    public VerticesPaint(Vertex[] v)
    {
        this.v = v;
    }

    public final Vertex[] getVertices()
    {
        return v;
    }

    public void setVertices(Vertex[] v)
    {
        this.v = v;
    }

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds,
      Rectangle2D userBounds, AffineTransform xform, RenderingHints hints)
    {
        // New arrays on every call, so subclasses may reorder them without touching the stored
        // vertices.
        Point2D[] p = new Point2D[v.length];
        Color[] c = new Color[v.length];
        for (int i = 0; i < v.length; i++)
        {
            p[i] = xform.transform(v[i].toPoint(), null);
            c[i] = v[i].color;
        }
        return createContext(p, c);
    }

    protected abstract PaintContext createContext(Point2D[] p, Color[] c);

    /**
     * A single vertex with alpha below 255 makes the whole paint TRANSLUCENT.
     */
    public int getTransparency()
    {
        for (int i = 0; i < v.length; i++)
            if (v[i].color.getAlpha() < 0xFF)
                return Transparency.TRANSLUCENT;
        return Transparency.OPAQUE;
    }

    /**
     * The caller supplies p and c with at least v.length entries; toPoint's result must be a Point
     * or the cast throws.
     */
    public static void unpackVertices(Vertex[] v, Point[] p, Color[] c)
    {
        for (int i = 0; i < v.length; i++)
        {
            p[i] = (Point)v[i].toPoint();
            c[i] = v[i].color;
        }
    }

    /**
     * Coordinates are truncated toward zero, so (2.9, -1.5) becomes (2, -1).
     */
    public static Vertex[] toVertices(Point2D[] p, Color[] c)
    {
        Vertex[] v = new Vertex[p.length];
        for (int i = 0; i < p.length; i++)
            v[i] = new Vertex(c[i], (int)p[i].getX(), (int)p[i].getY());
        return v;
    }
}
