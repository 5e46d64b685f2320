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
    // One slot per level from 0 to maxLevels; each slot remembers the parent Data last seen at
    // that depth.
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
    super.build(dataParent, parent);
}

protected void processData(Data field, DefaultMutableTreeNode parent, boolean fromSet)
{
    // The root node is expected to have a null user object, which marks level 0.
    Data dataParent = (Data)parent.getUserObject();

    // Once level runs past the array, it is pulled back only when the parent matches the deepest
    // slot.
    if (level >= current.length)
    {
        if (current[current.length-1] == dataParent)
            // exceeds only by 1
            level = current.length-1;
    }
    else
    {
        int oldLevel = level;

        if (dataParent == null)
            level = 0;
        else
        if (current[level] != dataParent)
        {
            // search
            int i = level-1;
            // Walks up the remembered ancestors; a match means the traversal has returned to a
            // shallower level.
            for (; i >= 0; i--)
            {
                if (current[i] == dataParent)
                {
                    level = i;
                    break;
                }
            }
            // When the loop runs without a match, i ends at -1, so a parent that is new to the
            // array is treated as one level deeper.
            if (i != level)
            // not found
            {
                level++;
            }
        }
        else
        // level is not changed
        {
            if (firstChild)
                level++;
            firstChild = false;
        }
        if (oldLevel >= 0)
            current[oldLevel] = dataParent;
    }
    super.processData(field, parent, fromSet);
}

protected boolean shouldAdd(Object field)
{
    // Fields at or beyond maxLevels are not attached to the tree.
    if (level >= maxLevels)
        return false;
    return super.shouldAdd(field);
}

}
