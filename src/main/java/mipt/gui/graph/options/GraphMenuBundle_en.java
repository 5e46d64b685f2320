/*
 * Adds nothing: the _en name gets the same table as GraphMenuBundle through inheritance.
 */
package mipt.gui.graph.options;

public class GraphMenuBundle_en extends GraphMenuBundle{
}
