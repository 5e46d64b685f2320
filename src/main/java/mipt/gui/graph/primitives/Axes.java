/*
 * Contract for axes that paint themselves and report their overrun.
 */
package mipt.gui.graph.primitives;

import java.io.Serializable;

import mipt.gui.graph.GraphRegion;

public interface Axes extends Serializable
{
	int getProminentPart();
	void paint(GraphRegion rgn);
}
