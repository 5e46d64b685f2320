package mipt.data.impl;

import javax.swing.tree.DefaultMutableTreeNode;

import mipt.common.ObjectTree;
import mipt.data.Data;

/**
This class builds at most given number of ObjectTree levels.
*/

public class LimitedDataTreeBuilder extends DataTreeBuilder
{
// -------------------------- fields -----------------------------------------------

protected int maxLevels;
/**
 * -1 means no Data has been processed yet in the current build.
 */
protected int level = -1;
protected boolean firstChild;

/**Current data in the tree*/
protected Data[] current;

// ------------------------- constructor ---------------------------------------------

public LimitedDataTreeBuilder(int maxLevels)
{ setMaxLevels(maxLevels); }

public LimitedDataTreeBuilder(Data data, int maxLevels)
{ super(data); setMaxLevels(maxLevels); }

// -------------------------- get/set --------------------------------------------------

/**@return maxLevels*/
public final int getMaxLevels()
{ return maxLevels; }
/**@param maxLevels The maximal number of levels*/
public void setMaxLevels(int maxLevels)
{
    // Level limiting depends on processAll mode, so that Data beyond the limit is still traversed
    // via detached nodes; see DataTreeBuilder.processData.
    processAll = true;

    if (maxLevels < 0)
        throw new IllegalArgumentException("LimitedDataTreeBuilder.maxLevels must be >=0");

    this.maxLevels = maxLevels;
    current = new Data[maxLevels+1];
}

// ---------------------- methods -------------------------------------------------

public ObjectTree buildTree()
{
    // The level tracking is reset before every build, so a builder can be reused.
    level = -1;

    for (int i=0; i < current.length; i++)
        current[i] = null;

    return super.buildTree();
}

public void build(Data dataParent, DefaultMutableTreeNode parent)
{
    // The fields of dataParent lie one level deeper than dataParent itself.
    level++;
    super.build(dataParent, parent);
    level--;
}

protected boolean shouldAdd(Object field)
{
    // Fields at or beyond maxLevels are not attached to the tree.
    if (level >= maxLevels)
        return false;
    return super.shouldAdd(field);
}

}
