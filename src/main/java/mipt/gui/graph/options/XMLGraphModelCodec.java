/*
 * Saves a GraphModel with java.beans.XMLEncoder and reads it back with XMLDecoder. Two persistence
 * delegates tell the encoder how to build LineStyle and SimpleAxes through their constructors.
 * Loading turns the first error the decoder reports, or any runtime exception while reading, into
 * an IOException naming the file, then fills in default axes and an empty curve style array where
 * the model has none.
 */
package mipt.gui.graph.options;

import java.beans.Encoder;
import java.beans.ExceptionListener;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import mipt.gui.graph.primitives.AxisFormat;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.SimpleAxes;
import mipt.gui.graph.plot.CurveStyle;

/**
 * Saves a GraphModel as an XML file (java.beans.XMLEncoder) and loads it back.
 */
public class XMLGraphModelCodec implements GraphModelCodec
{
  /**
   * LineStyle has no constructor without arguments.
   */
  private static final PersistenceDelegate LINE_STYLE = new PersistenceDelegate()
  {
    protected Expression instantiate(Object o, Encoder out)
    {
      LineStyle s = (LineStyle)o;
      // The object is rebuilt by the three-argument constructor from its colour, thickness and
      // style.
      return new Expression(o, LineStyle.class, "new", new Object[] {s.color, s.thickness, s.style});
    }

    protected boolean mutatesTo(Object o, Object other)
    {
      // The encoder reuses an existing instance only when all three fields match; colour is
      // compared with equals and may be null on both sides.
      if (!(other instanceof LineStyle))
        return false;
      LineStyle a = (LineStyle)o, b = (LineStyle)other;
      return a.thickness == b.thickness && a.style == b.style
          && (a.color == null ? b.color == null : a.color.equals(b.color));
    }
  };

  /**
   * The arrow sizes of SimpleAxes can only be given to its constructor.
   */
  private static final PersistenceDelegate SIMPLE_AXES = new PersistenceDelegate()
  {
    protected Expression instantiate(Object o, Encoder out)
    {
      SimpleAxes a = (SimpleAxes)o;
      return new Expression(o, SimpleAxes.class, "new",
          new Object[] {a.getLineStyle(), a.getArrowStyle(), a.getArrowWidth(), a.getArrowHeight()});
    }

    // Left empty, so no setter calls follow construction: only what goes to the constructor is
    // saved for SimpleAxes.
    protected void initialize(Class<?> type, Object oldInstance, Object newInstance, Encoder out)
    {
    }
  };

  public void save(File file, GraphModel gm) throws IOException
  {
    XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file)));
    encoder.setPersistenceDelegate(LineStyle.class, LINE_STYLE);
    encoder.setPersistenceDelegate(SimpleAxes.class, SIMPLE_AXES);
    encoder.writeObject(gm);
    // Closing the encoder writes out the rest of the document and closes the file stream.
    encoder.close();
  }

  /**
   * A model whose axis formats or curve styles are missing gets default ones.
   */
  public GraphModel load(File file) throws IOException
  {
    // A one-element array lets the listener hand the error out of the anonymous class; only the
    // first error is kept.
    final Exception[] error = new Exception[1];
    XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(file)), null,
        new ExceptionListener()
        {
          public void exceptionThrown(Exception e)
          {
            if (error[0] == null)
              error[0] = e;
          }
        });
    try
    {
      GraphModel model = (GraphModel)decoder.readObject();
      // XMLDecoder reports problems to the listener instead of throwing, so the error is checked
      // only after readObject returns.
      if (error[0] != null)
        throw new IOException("Can't read " + file.getPath(), error[0]);
      if (model.getHorizontalAxis() == null)
        model.setHorizontalAxis(new AxisFormat());
      if (model.getVerticalAxis() == null)
        model.setVerticalAxis(new AxisFormat());
      if (model.getCurveStyles() == null)
        model.setCurveStyles(new CurveStyle[0]);
      return model;
    }
    catch (RuntimeException e)
    {
      // A root object that is not a GraphModel fails the cast and ends up here as an IOException
      // too.
      throw new IOException("Can't read " + file.getPath(), e);
    }
    finally
    {
      decoder.close();
    }
  }
}
