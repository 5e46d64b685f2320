/*
 * English texts for the graph menu commands and the properties window title, returned as key and
 * value pairs from initContents, which overrides Bundle_en. The Russian bundle must use the same
 * keys.
 */
package mipt.gui.graph.options;

import mipt.common.Bundle_en;

public class GraphMenuBundle extends Bundle_en {
    protected Object[][] initContents() {
        return new Object[][] {
          {"Show properties command","Properties"},
          {"Properties window title","Plot properties"},
          {"Save into text file command","Save data"},
          {"Save into image file command","Save picture"},
          {"Fix current limits command","Fix current limits"},
          {"Boths limits are auto command","All limits are auto"}
        };
    }
}
