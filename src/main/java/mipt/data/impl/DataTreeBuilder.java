package mipt.data.impl;

import javax.swing.tree.DefaultMutableTreeNode;

import mipt.common.ObjectTree;
import mipt.data.Data;

/**
Class for converting of Data objects into ObjectTree.
It can add Data objects as well as other fields.
*/

public class DataTreeBuilder
{
// ------------------ fields ------------------------------------------------

private ObjectTree objTree;

/**
Data object to represent as a tree structure.
*/
private Data rootData;

/**
Should all fields be added to the tree or only
those that satisfy {@link #shouldAdd shouldAdd}
*/
protected boolean processAll = false;

// ------------------ constructor ---------------------------------------------

public DataTreeBuilder()
{ }

public DataTreeBuilder(Data data)
{ rootData = data; }

protected DataTreeBuilder(Data data, ObjectTree objTree)
{ rootData = data; this.objTree = objTree; }

// ------------------ get/set -------------------------------------------------

public final ObjectTree getTree()
{
    // The tree is created lazily on first access, so initTree overrides take effect and a tree
    // given via setTree or the constructor is kept.
    if (objTree == null)
        objTree = initTree();
    return objTree;
}
protected ObjectTree initTree()
{ return new ObjectTree(); }
public void setTree(ObjectTree objTree)
{ this.objTree = objTree; }

public final Data getData()
{ return rootData; }
public void setData(Data data)
{ rootData = data; }

// ------------------ public methods -------------------------------------------

public final ObjectTree buildTree(Data data)
{ setData(data); return buildTree(); }

/**
Build ObjectTree associated with Data field<br>
@return the built ObjectTree
*/
public ObjectTree buildTree()
{ build(getData(), getTree().getRoot()); return getTree(); }

/**
 * Recurses through processField; each nested Data is built under its own child node, so depth
 * follows the Data nesting.
 */
public void build(Data dataParent, DefaultMutableTreeNode parent)
{
    Object[] field = dataParent.getFields();
    for (int i = 0; i < field.length; i++)
        processField(field[i], parent);
}

// ------------------ inner methods -------------------------------------------

/**
Method for processing field.<br>Some fields, that satisfy {@link #shouldAdd}, are added by the tree,
the other fields ar skipped.
Subclasses may override this method like this:
<code>
case <some_data_type>:
    do_something();
    break;
default:
    super.processField(field);
</code>
*/
protected void processField(Object field, DefaultMutableTreeNode parent)
{
    // With processAll set, every field goes on to the type checks below; otherwise only fields
    // accepted by shouldAdd are processed at all.
    if (!processAll && !shouldAdd(field))
        return;

    if (field instanceof Data)
        processData((Data)field, parent, false);
    else
    if (field instanceof mipt.data.DataSet)
        processDataSet(((mipt.data.DataSet)field).dataIterator(), parent);
    else
    // Object can be added to tree
    if (!processAll || shouldAdd(field))
        getTree().addNode(field, parent);
}

/**
@param fromSet is data member of set
*/
protected void processData(Data field, DefaultMutableTreeNode parent, boolean fromSet)
{
    DefaultMutableTreeNode child;
    // In processAll mode a rejected Data still gets a detached node, so its fields are traversed
    // without it appearing in the tree.
    if (processAll)
    {
        if (shouldAdd(field))
            child = getTree().addNode(field, parent);
        else
            child = new DefaultMutableTreeNode(field);
    }
    else
        child = getTree().addNode(field, parent);
    // The recursion happens whether or not the child was attached to the tree.
    build(field, child);
}

protected void processDataSet(mipt.data.DataSet.Iterator iter, DefaultMutableTreeNode parent)
{
    while (iter.hasNext())
    {
        Data data = iter.next();
        // Set members are filtered here, before processData, unless processAll is set.
        if (processAll || shouldAdd(data))
            processData(data, parent, true);
    }
}

/**
Should we add this object to the tree?<br>
Otherwise the process of building the tree should be continued.
Default implementation return true for Data and DataSet objects
*/
protected boolean shouldAdd(Object field)
{
    // With this default, plain field values are skipped in the normal mode and only Data and
    // DataSet reach the tree.
    return (field instanceof Data) || (field instanceof mipt.data.DataSet);
}

}
