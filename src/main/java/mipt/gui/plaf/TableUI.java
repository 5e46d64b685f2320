package mipt.gui.plaf;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;

import mipt.gui.choice.Table;

/**
 * Если таблица является не обычной {@link javax.swing.JTable}, а {@link Table}, то создаеться
 * {@link javax.swing.plaf.ComponentUI}, способный различать левую и правую кнопку мыши
 * при начале редактирования ячейки.
 */
public class TableUI extends BasicTableUI
{
    /**
     * The listener replaces the basic one so that each mouse button can be set separately to start
     * editing or only to select.
     */
    protected MouseInputListener createMouseInputListener()
    {
        return new MouseInputAdapter()
                   {
                        private Component dispatchComponent;

                        private void setDispatchComponent(MouseEvent e)
                        {
                            // Called only after editCellAt succeeds, so an editor component exists
                            // to convert the point into.
                            Component editorComponent = table.getEditorComponent();
                            Point p = SwingUtilities.convertPoint(table, e.getPoint(), editorComponent);
                            // Remembers the deepest child under the mouse so that later drag and
                            // release events reach the same editor part.
                            dispatchComponent = SwingUtilities.getDeepestComponentAt(editorComponent, p.x, p.y);
                        }

                        /**
                         * Публикует на {@link #dispatchComponent} переданное событие, конвертировав
                         * координаты, если это возможно.
                         */
                        private boolean repostEvent(MouseEvent e)
                        {
                            // No editor was hit by the press, so the event has nowhere to go.
                            if (dispatchComponent == null)
                                return false;

                            MouseEvent e2 = SwingUtilities.convertMouseEvent(table, e, dispatchComponent);
                            dispatchComponent.dispatchEvent(e2);
                            return true;
                        }

                        private void setValueIsAdjusting(boolean flag)
                        {
                            // Both row and column selection models are marked, so listeners can
                            // treat a drag as one change.
                            table.getSelectionModel().setValueIsAdjusting(flag);
                            table.getColumnModel().getSelectionModel().setValueIsAdjusting(flag);
                        }

                        /**
                         * Возвращает <code>true</code>, если событие мыши должно вызываться без
                         * последствий для таблицы.
                         */
                        private boolean shouldIgnore(MouseEvent e)
                        {
                            if(getPressedAction(e) < 0)
                                return true;

                            return false;
                        }

                        /**
                         * @return On
                         * <table>
                         * <tr><th>public state of Table</th><th>value of getPressedAction(MosueEvent e)</th></tr>
                         * <tr><td><code>e.isConsumed()</code> <B>or</B> !table.isEnabled()</td><td>-1</td></tr>
                         * <tr><td><b>left</b> mouse button is pressed<tr><td>1, if table.isLeftButtonToEdit(), 0 otherwise</td></tr>
                         * <tr><td><b>other</b> mouse button is pressed<tr><td>1, if table.isRightButtonToEdit(), 0 otherwise</td></tr>
                         * </table>
                         */
                        private int getPressedAction(MouseEvent e)
                        {
                            // The casts rely on createUI installing this listener only for Table
                            // instances.
                            if (!e.isConsumed() && table.isEnabled())
                            {
                                if(SwingUtilities.isLeftMouseButton(e))
                                    return((Table)table).isLeftButtonToEdit() ? 1 : 0;
                                else
                                    return((Table)table).isRightButtonToEdit() ? 1 : 0;
                            }
                            return -1;
                        }

                        /**
                         * If the pressed mouse button is to cause editing, starts editing
                         * the cell under the mouse and reposts the event to the editor;
                         * otherwise just requests focus. Then changes the selection.
                         */
                        public void mousePressed(MouseEvent e)
                        {
                            // Negative means the event is consumed or the table is disabled; 0
                            // means select only, and 1 means start editing.
                            int action = getPressedAction(e);
                            if(action < 0)
                                return;
                            
                            Point p = e.getPoint();
                            int row = table.rowAtPoint(p);
                            int column = table.columnAtPoint(p);

                            // Ignore points outside the table's cells.
                            if ((column == -1) || (row == -1))
                                return;

                            // Editing is tried only for a button configured to edit; if editCellAt
                            // refuses, the table just takes focus.
                            if(action > 0 && table.editCellAt(row, column, e))
                            {
                                setDispatchComponent(e);
                                repostEvent(e);
                            }
                            else
                                table.requestFocus();

                            // With no editor, or an editor that allows it, selection follows the
                            // press, and adjusting stays true until the release.
                            if (table.getCellEditor() == null || table.getCellEditor().shouldSelectCell(e))
                            {
                                setValueIsAdjusting(true);
                                table.changeSelection(row, column, e.isControlDown(), e.isShiftDown());
                            }
                        }

                        /**
                         * Reposts the event to the editor and finishes selection adjusting,
                         * unless the event is consumed or the table is disabled.
                         */
                        public void mouseReleased(MouseEvent e)
                        {
                            if (shouldIgnore(e))
                                return;

                            repostEvent(e);
                            // Cleared so that a later drag without a new editing press is not sent
                            // to the old editor.
                            dispatchComponent = null;
                            // Closes the adjusting run started by mousePressed.
                            setValueIsAdjusting(false);
                        }

                        /**
                         * Reposts the event to the editor and extends the selection,
                         * unless the event is consumed or the table is disabled.
                         */
                        public void mouseDragged(MouseEvent e)
                        {
                            if (shouldIgnore(e))
                                return;

                            repostEvent(e);
                            if (table.getCellEditor() == null || table.getCellEditor().shouldSelectCell(e))
                            {
                                Point p = e.getPoint();
                                int row = table.rowAtPoint(p);
                                int column = table.columnAtPoint(p);

                                // Ignore points outside the table's cells.
                                if ((column == -1) || (row == -1))
                                    return;

                                // Dragging always extends the selection from the anchor, as if
                                // Shift were held.
                                table.changeSelection(row, column, false, true);
                            }
                        }
                   };
    }

    public static ComponentUI createUI(JComponent c)
    {
        // Plain tables get the basic UI, so the casts in the listener are never run on a
        // non-Table.
        return(c instanceof Table) ? new TableUI() : new BasicTableUI();
    }
}
