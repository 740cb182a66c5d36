// Stand-in for the B4A runtime's collections.Map: wraps a java.util.Map (the props LayoutBuilder gives custom views).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
}
