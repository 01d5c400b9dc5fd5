// Stand-in for the B4A runtime's List (anywheresoftware.b4a.objects.collections.List): a wrapper of
// java.util.List with the members that the app calls.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() { setObject(new ArrayList<Object>()); }
	public void Clear() { getObject().clear(); }
	public void Add(Object item) { getObject().add(item); }
	public Object Get(int index) { return getObject().get(index); }
	public int getSize() { return getObject().size(); }

	/** Sorts the custom-type elements by their public field {@code field}, a String or a number. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void SortType(String field, boolean ascending) {
		Comparator<Object> c = Comparator.comparing(o -> {
			try {
				Field f = o.getClass().getField(field);
				return (Comparable) f.get(o);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		getObject().sort(ascending ? c : c.reversed());
	}
}
