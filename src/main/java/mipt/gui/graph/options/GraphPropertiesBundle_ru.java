/*
 * Holds the Russian texts for the plot and curve property editors in a ListResourceBundle, with
 * the same keys as the English bundle and in the same order. Unlike the English bundle, it extends
 * ListResourceBundle directly and serves one shared static array instead of building a new one on
 * each call.
 */
package mipt.gui.graph.options;

import java.util.ListResourceBundle;

/**
 * Russian localization for Plot and Curve property editors
 */
public class GraphPropertiesBundle_ru extends ListResourceBundle
{
    /**
     * Static, so a single array is shared by every instance of this bundle. Each row holds the key
     * first and the displayed text second.
     */
    static final Object[][] contents = {
    	{"Window title", "Свойства графика"},//Plot properties
        {"Plot properties files", "Файлы свойств графиков"},
        {"Ok command", "ОК"},
        {"Cancel command", "Отмена"},
        {"Apply command", "Применить"},
        {"Load command", "Открыть..."},
        {"Save command", "Сохранить"},
        {"Save as command", "Сохранить как..."},
        {"File menu title", "Файл"},
        {"Axes panel title", "Оси"},
        {"General panel title", "Общие параметры"},
        {"Horizontal panel title", "Горизонтальная ось"},
        {"Vertical panel title", "Вертикальная ось"},
        {"Curves panel title", "Кривые графика"},
        {"Axes arrows title", "Указатель"},
        {"Axes lines title", "Линия"},
		{"Style label", "Стиль"},
		{"Width label", "Длина"},
		{"Height label", "Высота"},
		{"Arrow style 1", "(нет)"},
		{"Arrow style 2", "Залитая"},
		{"Arrow style 3", "Две линии"},
		{"Arrow style 4", "Одна линия"},
        {"Minor tick editor title", "Промежуточный штрих"},
        {"Major tick editor title", "Основной штрих"},
        {"Labels editor title", "Подпись"},
        {"Background editor title", "Цвет фона"},
        {"Color chooser label", "Цвет"},
        {"Curve selection label", "Кривая"},
        {"Point count label", "Число точек"},
        {"Skip count label", "Пропустить точек"},
        {"Apply to all command", "Применить ко всем"},
        {"The curve editor panel title", "Параметры"},
        {"Dot style title", "Точка"},
        {"Line style title", "Линия"},
        {"Color policy box label", "Использовать градиент"},
        {"Color policy label", "Гамма"},
        {"Additional panel title", "Дополнительно"},
        {"Dot style label", "Стиль"},
        {"Dot size label", "Размер"},
        {"Fill box label", "Заливка"},
        {"Decimal count label", "Точность"},
        {"Line style label", "Стиль"},
        {"Line thickness label", "Толщина"},
        {"Line style 1", "Непрерывная"},
        {"Line style 2", "Пунктир"},
        {"Line style 3", "Штрих"},
        {"Line style 4", "Штрих-пунктир"},
        {"Tick count label", "Количество"},
        {"Tick lenght label", "Длина"},
        {"Inner part box label", "Внутрь"},
        {"Outer part box label", "Наружу"},
        {"Grid style title", "Сетка"},
        {"Show grid box label", "Показывать сетку"},
    };

    /**
     * Returns the shared array itself, which ListResourceBundle reads to build its lookup table.
     * When the bundle is loaded through ResourceBundle.getBundle, keys missing here are looked up
     * in the parent bundles.
     */
    @Override
    protected Object[][] getContents()
    {
        return contents;
    }
}
