package mipt.gui.graph.plot.legend;

//NB! This class provides replacing the default locale by English
public class LegendBundle_en extends LegendBundle {
}
