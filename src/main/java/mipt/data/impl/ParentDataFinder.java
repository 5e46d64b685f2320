package mipt.data.impl;

import java.util.Iterator;

import javax.swing.tree.TreeNode;

import mipt.common.ObjectTree;
import mipt.data.Data;
import mipt.data.DataFinder;

/**
DataFinder: searches an ObjectTree for the node holding the given value.
findDataWith returns the Data of its direct parent,
findArrayWith returns the Data of its children.
*/

public class ParentDataFinder implements DataFinder
{
// ----------------------- Fields -------------------------------------------------------------------

private ObjectTree tree;

// -------------------- constructor ---------------------------------------------------------------

public ParentDataFinder(ObjectTree tree)
{ this.tree = tree; }

// --------------------- get ------------------------------------------------

/**@return tree*/
public final ObjectTree getTree()
{ return tree; }

/**Converts a tree object to Data*/
protected Data getData(Object userObject)
{
    // Throws ClassCastException when a node holds something other than Data.
    return (Data)userObject;
}

// --------------------- public methods --------------------------------------------------

public Data[] findArrayWith(String field, Object value)
{
    // The field argument is ignored; the search matches only the node value.
    TreeNode node = getTree().findNodeWith(value, getTree().getRoot());
    if (node == null)
        return null;
    Data data[] = new Data[node.getChildCount()];
    Iterator iter = getTree().getChildrenIterator(node, false, false);
    for (int i = 0; i < data.length; i++)
        data[i] = getData(iter.next());
    return data;
}

public Data findDataWith(String field, Object value)
{
    TreeNode node = getTree().findNodeWith(value, getTree().getRoot());
    // Returns the Data of the parent of the matching node, not the matching node's own Data.
    return (node == null) ? null : getData(getTree().getObject(node.getParent()));
}

}
