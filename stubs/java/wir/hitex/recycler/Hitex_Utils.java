// Stand-in for the Hitex RecyclerView library's Hitex_Utils: filters a List of custom-type items on one
// of their public fields, into a new List (the source is left untouched).
package wir.hitex.recycler;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Hitex_Utils {
	public Filter FilterSearchList(String field, List source) {
		return new Filter(field, source);
	}

	public static class Filter {
		private final String field;
		private final List source;

		Filter(String field, List source) {
			this.field = field;
			this.source = source;
		}

		/** The items whose field contains the text (ignoring case); empty text keeps them all. */
		public List Contains(String text) {
			return filter(text.toLowerCase(BA.cul), false);
		}

		/** The items whose field equals the value. */
		public List Matches(String value) {
			return filter(value, true);
		}

		private List filter(String s, boolean equal) {
			List out = new List();
			out.Initialize();
			try {
				for (int i = 0; i < source.getSize(); i++) {
					Object item = source.Get(i);
					String v = String.valueOf(item.getClass().getField(field).get(item));
					if (equal ? v.equals(s) : v.toLowerCase(BA.cul).contains(s))
						out.Add(item);
				}
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			return out;
		}
	}
}
