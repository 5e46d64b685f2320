/*
 * A VerticesPaint for exactly three vertices. Before painting it reorders the device points and
 * colours together: the right-angle corner goes to index 1, p[0] shares its x and p[2] shares its
 * y. That layout is the one SimpleGradientPaintContext reads.
 */
package mipt.gui.graph.paint;

import java.awt.Color;
import java.awt.PaintContext;
import java.awt.geom.Point2D;

public class TrianglePaint extends VerticesPaint
{
    public TrianglePaint()
    {
    }

    public TrianglePaint(Vertex[] v)
    {
        super(v);
    }

    public TrianglePaint(Vertex v1, Vertex v2, Vertex v3)
    {
        setVertices(v1, v2, v3);
    }

    public void setVertices(Vertex[] v)
    {
        if (v.length != 3)
            throw new IllegalArgumentException("Triangle paint uses three vertices");
        super.setVertices(v);
    }

    /**
     * Writes into the stored array in place when there is one, so an array handed in earlier
     * changes too; a new array is made only when none is set.
     */
    public void setVertices(Vertex v1, Vertex v2, Vertex v3)
    {
        Vertex[] v = getVertices();
        if (v == null)
        {
            v = new Vertex[3];
            super.setVertices(v);
        }
        v[0] = v1;
        v[1] = v2;
        v[2] = v3;
    }

    protected PaintContext createContext(Point2D[] p, Color[] c)
    {
        sortVertices(p, c);
        return new SimpleGradientPaintContext(p, c);
    }

    /**
     * Returns false, possibly after partial swaps, when no two points share an x or when the pair
     * sharing x has no y in common with the third. Every swap is mirrored in c. For example,
     * (10,0), (0,5), (10,5) swaps 1 and 2, giving (10,0), (10,5), (0,5).
     */
    public static boolean sortVertices(Point2D[] p, Color[] c)
    {
        if (p[0].getX() == p[1].getX())
        {
            if (p[1].getY() != p[2].getY())
            {
                if (p[0].getY() != p[2].getY())
                    return false;
                exchange(p, c, 0, 1);
            }
            return true;
        }
        // Each swap here moves an x-sharing pair to indexes 0 and 1, so the recursive call ends in
        // the first branch.
        if (p[0].getX() == p[2].getX()) {
            exchange(p, c, 1, 2);
            return sortVertices(p, c);
        }
        if (p[1].getX() == p[2].getX()) {
            exchange(p, c, 0, 2);
            return sortVertices(p, c);
        }
        return false;
    }
    

    /**
     * Same ordering applied to Vertex int coordinates, reordering v in place.
     */
    public boolean sortVertices(Vertex[] v)
    {
        if (v[0].x == v[1].x)
        {
            if (v[1].y != v[2].y) {
                if (v[0].y != v[2].y)
                    return false;
                exchange(v, 0, 1);
            }
            return true;
        }
        if (v[0].x == v[2].x) {
            exchange(v, 1, 2);
            return sortVertices(v);
        }
        if (v[1].x == v[2].x) {
            exchange(v, 0, 2);
            return sortVertices(v);
        }
        return false;
    }

    private void exchange(Vertex[] v, int i1, int i2)
    {
        Vertex V = v[i1];
        v[i1] = v[i2];
        v[i2] = V;
    }

    private static void exchange(Point2D[] p, Color[] c, int i1, int i2)
    {
        Point2D P = p[i1];
        Color C = c[i1];
        p[i1] = p[i2];
        c[i1] = c[i2];
        p[i2] = P;
        c[i2] = C;
    }
}
