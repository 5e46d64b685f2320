/*
 * Lays out a right-aligned text label and a given component in one GridBag row, with 4-pixel
 * insets. The label column takes all extra width, so the component keeps its preferred width at
 * the right edge. Subclasses change the label or the constraints by overriding the init hooks.
 */
package mipt.gui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
Panel, containing label (prompt) to the left
and any component to the right.
**/
public class LabeledPanel extends JPanel implements ComponentOwner
{
	private static final long serialVersionUID = -2742807817552550899L;
	protected Component component;
	protected JLabel label;

	public LabeledPanel(String text, Component component)
	{
		// The label must exist before initializeLayout adds it; overridden hooks run here, before
		// any subclass field is initialized.
		label = initLabel(text);
		this.component = component;
		initializeLayout();
	}

	public final Component getComponent()
	{
		return component;
	}

	public final JLabel getLabel()
	{
		return label;
	}

	protected GridBagConstraints initComponentConstraints()
	{
		GridBagConstraints compC = new GridBagConstraints();
		compC.gridx = 1;
		compC.gridy = 0;
		compC.fill = GridBagConstraints.HORIZONTAL;
		compC.insets = new Insets(4, 4, 4, 4);
		return compC;
	}

	protected void initializeLayout()
	{
		setLayout(new GridBagLayout());
		add(label, initLabelConstraints());
		add(component, initComponentConstraints());
	}

	protected JLabel initLabel(String text)
	{
		return new JLabel(text, SwingConstants.RIGHT);
	}

	protected GridBagConstraints initLabelConstraints()
	{
		GridBagConstraints labelC = new GridBagConstraints();
		labelC.gridx = 0;
		labelC.gridy = 0;
		labelC.fill = GridBagConstraints.HORIZONTAL;
		labelC.weightx = 1.0;
		labelC.insets = new Insets(4, 4, 4, 4);
		return labelC;
	}
}
