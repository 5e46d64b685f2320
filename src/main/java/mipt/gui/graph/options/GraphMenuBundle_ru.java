/*
 * Russian values for the same six keys as GraphMenuBundle, built on Bundle_ru; each key must match
 * the English one exactly, including "Boths limits are auto command".
 */
package mipt.gui.graph.options;

import mipt.common.Bundle_ru;

public class GraphMenuBundle_ru extends Bundle_ru {
    protected Object[][] initContents() {
        return new Object[][] {
          {"Show properties command","Свойства"},
          {"Properties window title","Свойства графика"},
          {"Save into text file command","Сохранить данные"},
          {"Save into image file command","Сохранить рисунок"},
          {"Fix current limits command","Фиксировать масштаб"},
          {"Boths limits are auto command","Автомасштаб везде"}
        };
    }
}
