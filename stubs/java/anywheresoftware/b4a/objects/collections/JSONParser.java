// Stand-in for the B4A runtime's JSONParser (anywheresoftware.b4a.objects.collections.JSONParser),
// built on org.json: objects become Map.MyMap, arrays java.util.List, whole numbers Integer (Long when
// too big), decimals Double, booleans Boolean and a JSON null the text "null".
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) { this.text = text; }

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((Map.MyMap) convert(new JSONObject(text)));
		return m;
	}

	@SuppressWarnings("unchecked")
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject((java.util.List<Object>) convert(new JSONArray(text)));
		return l;
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> it = jo.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, convert(jo.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			java.util.List<Object> l = new ArrayList<>();
			for (int i = 0; i < ja.length(); i++) l.add(convert(ja.get(i)));
			return l;
		}
		if (o == JSONObject.NULL) return "null";
		if (o instanceof Long && (Long) o == ((Long) o).intValue()) return ((Long) o).intValue();
		return o;
	}
}
