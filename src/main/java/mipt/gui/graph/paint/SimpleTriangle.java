/*
 * Models an axis-aligned right triangle as a Rectangle plus the one bounding-box corner it leaves
 * out. Point tests and outcodes follow the triangle, while the inherited rectangle operations keep
 * using the box. setVertices derives both the box and the missing corner from three vertices.
 * contains and outcode both compare the point with the diagonal through a cross product, and
 * getRelativeY flips the vertical axis so one formula serves all four corners.
 */
package mipt.gui.graph.paint;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Right triangle that is one half of its bounding rectangle;
 * absentVertex is the rectangle corner lying outside the triangle.
 */
public class SimpleTriangle extends Rectangle
{
    public static enum RectVertex{LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM}
    private RectVertex absentVertex;

    public SimpleTriangle()
    {
        absentVertex = RectVertex.RIGHT_TOP;
    }

    public SimpleTriangle(int x, int y, int width, int height, RectVertex absentVertex)
    {
        super(x, y, width, height);
        this.absentVertex = absentVertex;
    }
    public SimpleTriangle(int width, int height, RectVertex absentVertex)
    {
        super(width, height);
        this.absentVertex = absentVertex;
    }
    public SimpleTriangle(Vertex[] v)
    {
        setVertices(v);
    }
    public SimpleTriangle(Vertex v1, Vertex v2, Vertex v3)
    {
        setVertices(v1, v2, v3);
    }

    public void setVertices(Vertex[] v)
    {
        setVertices(v[0], v[1], v[2]);
    }
    /**
     * v2 is the right-angle corner, and only v1.y, v2.x, v2.y and v3.x are read. v1 is taken to
     * share v2's x, and v3 to share v2's y. For example, (0,0), (0,10), (20,10) give x 0, y 0,
     * width 20, height 10 and absent RIGHT_TOP.
     */
    public void setVertices(Vertex v1, Vertex v2, Vertex v3)
    {
        int w = v2.x - v3.x;
        int h = v1.y - v2.y;
        x = w < 0 ? v2.x : v3.x;
        y = h < 0 ? v1.y : v2.y;
        width = Math.abs(w);
        height = Math.abs(h);
        if(w < 0) absentVertex = h < 0 ? RectVertex.RIGHT_TOP : RectVertex.RIGHT_BOTTOM;
        else absentVertex = h < 0 ? RectVertex.LEFT_TOP : RectVertex.LEFT_BOTTOM;
    }

    public final RectVertex getAbsentVertex() {
        return absentVertex;
    }

    public void setAbsentVertex(RectVertex absentVertex) {
        this.absentVertex = absentVertex;
    }

    @Override
    public boolean contains(int X, int Y) {
        return contains((double)X, (double)Y);
    }

    @Override
    public boolean contains(double X, double Y) {
        // All four box edges count as inside here, the right and bottom ones included.
        if (X < x || Y < y) return false;
        if (X > x + width || Y > y + height) return false;
        // the sign tells on which side of the diagonal the point lies
        double dx = X - x;
        double dy = getRelativeY(Y);
        // compare is zero on the diagonal, and such points count as inside. In the box 0,0,20,10
        // with RIGHT_TOP absent, (5, 8) gives 50 - 160 = -110 and is inside, while (15, 2) gives
        // 110 and is outside.
        double compare = dx * height - dy * width;
        if(compare == 0) return true;
        boolean closerToYaxis = compare < 0;
        // Without a right corner the triangle keeps the whole left side, the one closer to the y axis.
        return getAbsentVertex() == RectVertex.RIGHT_TOP ||
              getAbsentVertex() == RectVertex.RIGHT_BOTTOM ? closerToYaxis : !closerToYaxis;
    }

    /**
     * Measures from the edge where the diagonal starts: from the bottom for LEFT_TOP and
     * RIGHT_BOTTOM, and from the top for LEFT_BOTTOM and RIGHT_TOP.
     */
    protected final double getRelativeY(double Y)
    {
        switch (getAbsentVertex())
        {
            case LEFT_TOP: case RIGHT_BOTTOM:
                    return y + height - Y;
            case LEFT_BOTTOM: case RIGHT_TOP: return Y - y;
            default: throw new IllegalArgumentException("Unknown Rectangle vertex found");
        }
    }

    @Override
    public int outcode(double X, double Y) {
        int out = 0;
        if (width <= 0) {
            out |= OUT_LEFT | OUT_RIGHT;
        } else if (X < x) {
            out |= OUT_LEFT;
        } else if (X > x + (double) width) {
            out |= OUT_RIGHT;
        }
        if (height <= 0) {
            out |= OUT_TOP | OUT_BOTTOM;
        } else if (Y < y) {
            out |= OUT_TOP;
        } else if (Y > y + (double) height) {
            out |= OUT_BOTTOM;
        }
        // Only points inside the box go on to the triangle test.
        if (out != 0) return out;
        double dx = X - x;
        double dy = getRelativeY(Y);
        double compare = dx * height - dy * width;
        if (compare == 0) return 0;
        boolean closerToYaxis = compare < 0;
        // The left cases invert the side test, mirroring contains.
        closerToYaxis = getAbsentVertex() == RectVertex.LEFT_TOP ||
              getAbsentVertex() == RectVertex.LEFT_BOTTOM ? !closerToYaxis : closerToYaxis;
        if (closerToYaxis) return 0;
        // outside the triangle but inside the rectangle: in the corner of the absent vertex
        switch (getAbsentVertex())
        {
            case LEFT_TOP: return OUT_LEFT | OUT_TOP;
            case RIGHT_TOP: return OUT_RIGHT | OUT_TOP;
            case LEFT_BOTTOM: return OUT_LEFT | OUT_BOTTOM;
            case RIGHT_BOTTOM: return OUT_RIGHT | OUT_BOTTOM;
            default: throw new IllegalArgumentException("Unknown Rectangle vertex found");
        }
    }

    /**
     * These overrides pass straight to Rectangle, so containment of rectangles, intersection and
     * union work on the whole bounding box.
     */
    @Override
    public boolean contains(int X, int Y, int W, int H) {
        return super.contains(X, Y, W, H);
    }

    @Override
    public boolean contains(Point p) {
        return super.contains(p);
    }

    @Override
    public boolean contains(Rectangle r) {
        return super.contains(r);
    }

    @Override
    public Rectangle intersection(Rectangle r) {
        return super.intersection(r);
    }

    @Override
    public boolean intersects(Rectangle r) {
        return super.intersects(r);
    }

    @Override
    public Rectangle union(Rectangle r) {
        return super.union(r);
    }
}
