/*
 * Paints a colour gradient over a right triangle (three points) or a rectangle given by opposite
 * corners (four points), either as a PaintContext raster or pixel by pixel through the static
 * fill. Both paths use the same loop. A vertical ratio from p[0].y to p[2].y picks the row's two
 * edge colours, then a horizontal ratio starting at p[0].x blends between them. Colours are
 * handled as int arrays in red, green, blue, alpha order.
 */
package mipt.gui.graph.paint;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.PaintContext;
import java.awt.geom.Point2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class SimpleGradientPaintContext implements PaintContext
{
    /**
     * Reused across getRaster calls while the requested size stays the same; dispose drops it.
     */
    protected WritableRaster raster;
    protected Point2D[] p;
    protected Color[] c;
    /**
     * Only the point count is checked. Exactly three points take the triangle path; more take the
     * four-point path, which also reads c[3].
     */
    public SimpleGradientPaintContext(Point2D[] p, Color[] c)
    {
        if (p.length < 3)
            throw new IllegalArgumentException("SimpleGradientPaintContext uses 3 or 4 vertices");
        this.p = p;
        this.c = c;
    }

    public void dispose()
    {
        raster = null;
    }

    public final ColorModel getColorModel()
    {
        return ColorModel.getRGBdefault();
    }

    public Raster getRaster(int x, int y, int w, int h)
    {
        if ((raster == null) || (raster.getWidth() != w) ||
             (raster.getHeight() != h))
        {
            raster = getColorModel().createCompatibleWritableRaster(w, h);
        }

        // One RGBA quadruple per pixel in row-major order: pixel (i, j) starts at (i + j*w)*4.
        int[] data = new int[w * h * 4];
        boolean triangle = p.length == 3;
        double xRatio = 1;
        Color side2;
        int[] color = new int[4];
        for (int j = 0; j < h; j++)
        {
            // 0 on p[0]'s row and 1 on p[2]'s row, clamped beyond; with p[0].y = 0 and p[2].y =
            // 10, row 4 gives 0.4.
            double yRatio = getYRatio(y + j, p[0], p[2]);
            // In a triangle the horizontal span shrinks with the row, because xRatio = yRatio
            // scales the width, and the far edge starts from the c[0]-to-c[2] blend. With four
            // points the far edge runs from c[3] to c[2] over the full width.
            if (triangle)
            {
                side2 = interpolateColor(c[0], c[2], yRatio);
                xRatio = yRatio;
            } else
                side2 = c[3];
            // Both calls fill the same scratch array but return clones, so side1int and side2int
            // stay separate.
            int[] side1int = interpolateColor(color, c[0], c[1], yRatio);
            int[] side2int = interpolateColor(color, side2, c[2], yRatio);
            for (int i = 0; i < w; i++)
            {
                interpolateColor(data, (i + j * w) * 4,
                  side1int, side2int, getXRatio(x + i, p[0], p[2], xRatio));
            }
        }
        raster.setPixels(0, 0, w, h, data);
        return raster;
    }

    /**
     * Bounding box of the points with coordinates truncated to int; points (0.7, 2), (5.9, 2) and
     * (0.7, 8) give x 0..5 and y 2..8.
     */
    public static void fill(Graphics g, Point2D[] p, Color[] c)
    {
        int x1, y1, x2, y2;
        x1 = y1 = Integer.MAX_VALUE;
        x2 = y2 = Integer.MIN_VALUE;
        for (int i = 0; i < p.length; i++)
        {
            int x = (int)p[i].getX();
            int y = (int)p[i].getY();
            if (x < x1) x1 = x;
            if (x > x2) x2 = x;
            if (y < y1) y1 = y;
            if (y > y2) y2 = y;
        }
        fill(g, p, c, x1, y1, x2, y2);
    }

    /**
     * Same maths as getRaster, but every pixel of the inclusive box gets its own setColor and 1x1
     * fillRect, so g keeps the last pixel's colour.
     */
    public static void fill(Graphics g, Point2D[] p, Color[] c, int x1, int y1,
          int x2, int y2)
    {
        boolean triangle = p.length == 3;
        double xRatio = 1;
        Color side2;
        int[] color = new int[4];
        for (int y = y1; y <= y2; y++)
        {
            double yRatio = getYRatio(y, p[0], p[2]);
            if (triangle)
            {
                side2 = interpolateColor(c[0], c[2], yRatio);
                xRatio = yRatio;
            } else
                side2 = c[3];
            int[] side1int = interpolateColor(color, c[0], c[1], yRatio);
            int[] side2int = interpolateColor(color, side2, c[2], yRatio);
            for (int x = x1; x <= x2; x++)
            {
                interpolateColor(g, x, y, color, side1int, side2int,
                  getXRatio(x, p[0], p[2], xRatio));
            }
        }
    }

    private static double getYRatio(int y, Point2D top, Point2D bottom)
    {
        return correctRatio((y - top.getY()) / (bottom.getY() - top.getY()));
    }

    /**
     * ratio narrows the span: with p[0].x = 0, p[2].x = 20 and ratio 0.5 the span is 10, so x = 5
     * gives 0.5.
     */
    private static double getXRatio(int x, Point2D left, Point2D right, double ratio)
    {
        return correctRatio((x - left.getX()) /
          (ratio * (right.getX() - left.getX())));
    }

    protected static double correctRatio(double ratio)
    {
        if (ratio < 0) ratio = 0;
        else if (ratio > 1) ratio = 1;
        return ratio;
    }

    protected static void interpolateColor(Graphics g, int x, int y,
     int[] color, int [] side1, int [] side2, double ratio)
    {
        interpolateColor(color, 0, side1, side2, ratio);
        g.setColor(int2color(color));
        g.fillRect(x, y, 1, 1);
    }

    /**
     * Writes into color and returns a copy, so one scratch array can serve several calls.
     */
    protected static int[] interpolateColor(int[] color, Color side1, Color side2, double ratio)
    {
        interpolateColor(color, 0, side1, side2, ratio);
        return color.clone();
    }

    /**
     * Linear blend per channel, truncated toward zero; ratio 0.5 between 10 and 15 gives 12.
     */
    protected static void interpolateColor(int[] data, int offset, int[] side1,
     int [] side2, double ratio)
    {
        data[offset] = (int)(side1[0] + ratio * (side2[0] - side1[0]));
        data[offset + 1] = (int)(side1[1] + ratio * (side2[1] - side1[1]));
        data[offset + 2] = (int)(side1[2] + ratio * (side2[2] - side1[2]));
        data[offset + 3] = (int)(side1[3] + ratio * (side2[3] - side1[3]));
    }

    protected final static int[] color2int(Color c)
    {
        int[] i = new int[4];
        i[0] = c.getRed();
        i[1] = c.getGreen();
        i[2] = c.getBlue();
        i[3] = c.getAlpha();
        return i;
    }

    /**
     * Color's constructor rejects components outside 0..255; blends of valid colours with ratios
     * in [0, 1] stay inside that range.
     */
    protected final static Color int2color(int[] i)
    {
        return new Color(i[0], i[1], i[2], i[3]);
    }

    public static Color interpolateColor(Color start, Color end, double ratio)
    {
        int[] color = interpolateColor(new int[4], start, end, ratio);
        return int2color(color);
    }

    public static void interpolateColor(int[] data, int offset, Color start, Color end, double ratio)
    {
        data[offset] = (int)(start.getRed() + ratio * (end.getRed() - start.getRed()));
        data[offset + 1] = (int)(start.getGreen() + ratio * (end.getGreen() - start.getGreen()));
        data[offset + 2] = (int)(start.getBlue() + ratio * (end.getBlue() - start.getBlue()));
        data[offset + 3] = (int)(start.getAlpha() + ratio * (end.getAlpha() - start.getAlpha()));
    }
}
