/*
 * Adds no entries; makes the English texts resolvable under the en locale suffix.
 */
package mipt.gui.graph.options;

public class GraphPropertiesBundle_en extends GraphPropertiesBundle {}
