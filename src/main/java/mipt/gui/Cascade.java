package mipt.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

/**
 * This algorithmic class is used to hierarchically set positions for
 * identical windows (or other Components).
 */
public class Cascade  {

/** The number of Components in cascade */
protected int numberInCascade = 4;

/** The shift of new Component from the previous */
protected int shift = 24;

/** The point in parent Container from which the first component in cascade is located */
protected Point upperLeftCorner = null;

/** The value indicating if the container location should be taken into account in getPreferredBounds() */
protected boolean useContainerLocation = false;

/**
 * Default constructor
 */
public Cascade() {
}

/**
 * This constructor allows to set parameters <i>numberInCascade</i>
 * and <i>shift</i>
 * @see #setNumberInCascade(int)
 * @see #setShift(int)
 */
public Cascade(int number, int shift) {
  numberInCascade = number;
  this.shift = shift;
}

/**
 * Cascades given components within the container with the containerBounds.
 * Appropriates {@link #getPreferredBounds} to the array of components
 */
public void cascade(Rectangle containerBounds, Component[] components) {
  int ncomp = components.length;
  // An empty array leaves all components untouched.
  if(ncomp < 1) return;
  // A one-element array so each call can advance the shared level counter as rows wrap.
  int[] curLevel = new int[1];
  setPreferredBounds(containerBounds, null, components[0], curLevel);
  for(int i = 1; i < ncomp; i++)
    setPreferredBounds(containerBounds, components[i-1], components[i], curLevel);
}//cascade()

/**
 * Calculates the preferred bounds for the Component. Realizes the algorithm
 */
public Rectangle getPreferredBounds(
  Rectangle containerBounds, Component previousInCascade
){
  return getPreferredBounds(containerBounds, previousInCascade, null);
}//getPreferredBounds(father, previous)

/**
 * Calculates the preferred bounds for the Component. Realizes the algorithm
 * @param curLevel: used only in this method to be able to appropriate
 * {@link #setPreferredBounds(Rectangle, Component, Component)} to array of components
 */
public Rectangle getPreferredBounds(
  Rectangle containerBounds, Component previousInCascade, int[] curLevel
){
  if(containerBounds == null)
    containerBounds = new Rectangle( Toolkit.getDefaultToolkit().getScreenSize() );
  Rectangle result;
  if(previousInCascade == null) {//No previous in Cascade
    //A window should be located as it is centered by containerBounds
    int w = -numberInCascade * shift/2,
      h = -(numberInCascade+1) * shift/2;
    int x = getUpperLeftCorner().x,
        y = getUpperLeftCorner().y;
    if(useContainerLocation) {
      x += containerBounds.x;
      y += containerBounds.y;
    }
    //An enlarged maximized rectangle
    result = new Rectangle(
      w+x, h+y, containerBounds.width-x, containerBounds.height-y
    );
    // Growing by negative amounts shrinks each side, leaving room for numberInCascade shifted
    // copies inside the container.
    result.grow(w, h); //Make it less
  } else {//There is previous window
    result = previousInCascade.getBounds();
    // A previous window that cannot fit restarts the cascade from the first position instead of
    // shifting.
    if(result.width > containerBounds.width //window is too wide
    || result.height > containerBounds.height-shift //or too tall
    )
      return //One more recursion
        getPreferredBounds(containerBounds, null, curLevel);

    // Each step moves the window down and to the right by one shift.
    result.translate(shift, shift); //Try translate window
    if(result.width+result.x > containerBounds.width
    || result.height+result.y > containerBounds.height-shift+1) {//the component is to far,
      //+1: otherwise if result.height == containerBounds.height-shift, the last shift==0
      //Begin translation from the beginning;
      //if curLevel != null the next level is shifted down
      result.setLocation(0, (curLevel == null ? 0 : shift*++curLevel[0]));
    }
  }
  return result;
}//getBounds()

/**
 * Returns the height of the title of the given window
 */
public static int getTitleHeight(Container frame) {
  if(frame instanceof JInternalFrame) {
    // Child 1 is taken as the title pane of the internal frame, and the border's top inset is
    // added to it.
    return frame.getComponent(1).getPreferredSize().height +
      ((JInternalFrame)frame).getBorder().getBorderInsets(frame).top;
  }
  else {
    // A window not yet displayable has no real insets, so 30 pixels is assumed.
    return ( frame.isDisplayable() ? frame.getInsets().top : 30 );
  }
}//getTitleHeight()

/** Returns the upper left corner, creating it if it was not set */
public final Point getUpperLeftCorner() {
  if(upperLeftCorner == null)
    upperLeftCorner = new Point(0,0);
  return upperLeftCorner;
}

/** Sets the number of components in cascade */
public void setNumberInCascade(int number) {
  numberInCascade = number;
}


/**
 * Sets the preferred bounds for the Component. Realizes the algorithm
 */
public void setPreferredBounds(Rectangle containerBounds, Component previousInCascade, Component current) {
  setPreferredBounds(containerBounds, previousInCascade, current, null);
}//setPreferredBounds

/**
 * Sets the preferred bounds for the Component. Realizes the algorithm
 * @param curLevel: used only in this method to be able to appropriate
 * {@link #setPreferredBounds(Rectangle, Component, Component)} to array of components
 */
public void setPreferredBounds(Rectangle containerBounds, Component previousInCascade, Component current, int[] curLevel) {
  Rectangle bounds = getPreferredBounds(containerBounds, previousInCascade, curLevel);
  // Bounds are applied before the frame is restored and raised, so it reappears already in place.
  current.setBounds(bounds);
  if(current instanceof Window) {
    if(current instanceof Frame) {
      Frame frame = (Frame)current;
      // An iconified frame is restored so the new bounds are visible.
      if(frame.getState() == Frame.ICONIFIED)
        frame.setState(Frame.NORMAL);
      frame.validate();
    }
    //Brings the window to front
    ((Window)current).toFront();
  } else

  if(current instanceof JInternalFrame) {
    //To deiconify
    JInternalFrame frame = (JInternalFrame)current;
    frame.toFront();
    try{ frame.setMaximum(false);
       frame.setIcon(false);
    } catch( PropertyVetoException e) {}
    // Restoring brings back the frame's normal bounds, so the cascade bounds are set again
    frame.setBounds(bounds);
  }
}//setPreferredBounds

/** Sets the shift of new Component from the previous */
public void setShift(int newShift) {
  shift = newShift;
}

/** Sets the point in parent component from which this cascade is located */
public void setUpperLeftCorner(Point newUpperLeftCorner) {
  upperLeftCorner = newUpperLeftCorner;
}

/** Determines if the location of the components is taken in cascade relative to parent */
public void setUseContainerLocation(boolean newUseContainerLocation) {
  useContainerLocation = newUseContainerLocation;
}

}
