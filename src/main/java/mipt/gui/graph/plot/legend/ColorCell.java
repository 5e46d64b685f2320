/*
 * Edits and renders color cells of a table. Editing happens inside getTableCellEditorComponent: it
 * opens a modal color chooser, and the dialog's OK listener stores the picked color in the color
 * field. A new color different from the old one is written to the table model and to the editor
 * label, and the one registered listener gets a LegendEvent. Rendering reuses one label, painting
 * the cell color as its background and a border that depends on selection and focus.
 */
package mipt.gui.graph.plot.legend;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

import mipt.gui.choice.DefaultCellEditor;

/**
*   This class provides tool for color editing and renderering in a table.
*/
public class ColorCell extends DefaultCellEditor implements TableCellRenderer {
	
	/**
	 * Padding used when the cell is neither selected nor focused, or holds null.
	 */
	protected static Border noFocusBorder = new EmptyBorder(1, 2, 1, 2);
	/**
	 * Cached border, replaced only when the wanted border color changes.
	 */
	protected LineBorder lineBorder = null;
	/**
	 * One label is reused for every rendered cell, so its background and border are set again on
	 * each call.
	 */
	protected JLabel renderingComponent;
	
	/** Listener for color changing. */
	private LegendListener listener;

	/**
	 * Listener for the dialog's OK button; cancel or close leave color unset.
	 */
	protected class ColorTracker implements ActionListener {
        @Override
    	public void actionPerformed(ActionEvent e) {
            color = chooser.getColor();
        }
    }
	
    public ColorCell() {
        // The text field is replaced below by a label editor whose delegate reads and writes the
        // label's background.
        super(new JTextField());
		
		
        renderingComponent = new JLabel();
        renderingComponent.setOpaque(true);

        // Opaque is needed for the background color to be painted.
        editorComponent = new JLabel();
        ((JLabel)editorComponent).setOpaque(true);

        delegate = new EditorDelegate() {
                @Override
				public void setValue(Object value) {
					ColorCell.this.setColor(value);
                }

                @Override
				public Object getCellEditorValue() {
					return ColorCell.this.getColor();
                }
            };
    }
	
	/**
	 * The editor value is the label's background, set by setColor or by the dialog result.
	 */
	private Object getColor() {
		return editorComponent.getBackground();
	}
	
    /** Dialog for color choosing. */
    protected JColorChooser chooser;
	/**
	 * Created on the first edit with the first editing table as parent, then reused.
	 */
	protected JDialog chooserDialog;

    /** Selected color. */
    private Color color;

    /**
    *  Called when user click on a cell editor in a table.
    */
    @Override
	public Component getTableCellEditorComponent(JTable table,
                                                        Object value,
                                                        boolean isSelected,
                                                        int row, int column) {
        Color oldColor = (Color)value;

		//Creating and displaying of color choosing dialog
        if (chooser == null) {
            chooser = new JColorChooser();
			// Modal, so setVisible below blocks until the dialog closes.
			chooserDialog = JColorChooser.createDialog(table,"",true,
				chooser, new ColorTracker(), null);
			chooserDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        }
        // A null cell value opens the chooser on black.
        chooser.setColor(oldColor != null ? oldColor : Color.black);
		// Reset so that cancel or close can be told apart from a real choice.
		color = null;
        chooserDialog.setVisible(true);

		//Color settings
		if ((color != null) && (!color.equals(oldColor))) {
			table.getModel().setValueAt(color, row, column);
			((JLabel)editorComponent).setBackground(color);
			if (listener != null) {
				// The event carries the edited row, column and new color.
				listener.legendChanged(new LegendEvent(row,column,color));
			}
		} else {
			((JLabel)editorComponent).setBackground(oldColor);
		}
		return editorComponent;
		
    }

    // Implementation of the TableCellRenderer interface
    @Override
	public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        Color c = (Color)value;
        renderingComponent.setBackground(c);

		//Creating a label border
        if (c != null) {
            if (!isSelected && !hasFocus) {
                renderingComponent.setBorder(noFocusBorder);
            } else {
                // Example: red (255,0,0) selected gives darker (178,0,0); if also focused it is
                // inverted to (77,255,255).
                if (isSelected)
                    c = c.darker();
                if (hasFocus)
                    c = new Color(255-c.getRed(), 255-c.getGreen(), 255-c.getBlue());
                if (lineBorder == null || (!lineBorder.getLineColor().equals(c))) {
                    lineBorder = new LineBorder(c, 2);
                }
                renderingComponent.setBorder(lineBorder);
            }
        } else {
            renderingComponent.setBorder(noFocusBorder);
        }

        return renderingComponent;
    }
	
	/**
	 * There is only one listener slot; setLegendListener replaces any previous one.
	 */
	public void removeLegendListener() {
		listener = null;
	}

	private void setColor(Object value) {
		((JLabel)editorComponent).setBackground((Color)value);
	}

	public void setLegendListener(LegendListener listener) {
		this.listener = listener;
	}
	
}
