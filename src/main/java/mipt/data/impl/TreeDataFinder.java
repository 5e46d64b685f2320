/*
 * Walks every node of an ObjectTree looking for Data whose named field matches a value, using each
 * Data's isFieldEqual. findArrayWith collects every match, while findDataWith returns the first
 * one.
 */
package mipt.data.impl;

import java.util.Iterator;

import mipt.common.ObjectTree;
import mipt.data.Data;

/**
DataFinder: use search of ObjectTree that contains Data objects.
*/

public class TreeDataFinder extends ParentDataFinder
{
// ----------------------- Fields -------------------------------------------------------------------

private DataList buffer;

// -------------------- constructor ---------------------------------------------------------------

public TreeDataFinder(ObjectTree tree)
{ super(tree); }

// ----------------------- public Methods -------------------------------------------------------------------

public Data[] findArrayWith(String field, Object value)
{
    // The initial size, the root's child count plus one, is only a size hint.
    buffer = new DataList(getTree().getRoot().getChildCount()+1);

    Iterator iter = getTree().getAllNodesIterator(true);
    while (iter.hasNext())
    {
        Data data = getData(iter.next());
        // Nodes for which getData yields null are skipped.
        if (data == null)
            continue;

        if (data.isFieldEqual(data.get(field), value))
            buffer.add(data);
    }
    return buffer.toArray();
}

public Data findDataWith(String field, Object value)
{
    for (Iterator iter = getTree().getAllNodesIterator(true); iter.hasNext(); )
    {
        Data data = getData(iter.next());
        if ((data != null) && (data.isFieldEqual(data.get(field), value)))
            return data;
    }
    // When nothing matches, including when the tree is empty, the result is null.
    return null;
}

}
