/*
 * Behaves as DOMData but wraps each nested record it reads in a FieldCacheData. Because of that,
 * getDOMData unwraps the wrapper to reach the element, and it throws ClassCastException for an
 * unwrapped record. Copies keep the parent element and the level.
 */
package mipt.data.xml;

import mipt.data.Data;
import mipt.data.MutableComparableData;
import mipt.data.impl.FieldCacheData;

import org.jdom.Element;

public class CachedDOMData extends DOMData
{
  public CachedDOMData(Element objectElement) {
    super(objectElement);
  }

  public CachedDOMData(Element objectElement, Element dataElement, int level) {
    super(objectElement, dataElement, level);
  }

  public MutableComparableData copy() {
    return new CachedDOMData(copyElement(), getParentElement(), level);
  }

  protected MutableComparableData createData(Element element, Element parent) {
    return new FieldCacheData(new CachedDOMData(element, parent, level + 1));
  }

  public DOMData getDOMData(Data data) {
    return (DOMData)((FieldCacheData)data).getContents();
  }

}
