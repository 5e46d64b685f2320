/*
 * An English locale variant that reuses every entry of the base bundle unchanged.
 */
package mipt.gui.graph.actions;

public class GraphSwitcherBundle_en extends GraphSwitcherBundle {
}
