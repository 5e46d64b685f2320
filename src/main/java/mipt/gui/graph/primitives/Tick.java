package mipt.gui.graph.primitives;

import java.awt.Graphics;
import java.io.Serializable;

/**
 * Small tick, exact painting method interpretation depend on its usage.
 */
public interface Tick extends Serializable
{
	/**
	 * The pixels outside the axis that the tick needs.
	 */
	int getOuterLength();

	/**
	 * len is the available perpendicular length. Implementations may ignore it.
	 */
	void paint(Graphics gr, boolean horizontal, int x, int y, int len);
}
