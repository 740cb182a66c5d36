// Stand-in for the B4A runtime's collections.List: a B4A List over java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

/**
 * Only a subset of B4A's List: members such as Set and Sort are absent in this stub.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) { getObject().add(item); }
    public void AddAll(List other) { getObject().addAll(other.getObject()); }
    public Object Get(int index) { return getObject().get(index); }
    public void RemoveAt(int index) { getObject().remove(index); }
    public void InsertAt(int index, Object item) { getObject().add(index, item); }
    public void Clear() { getObject().clear(); }
    public int getSize() { return getObject().size(); }
    public int IndexOf(Object item) { return getObject().indexOf(item); }
}
