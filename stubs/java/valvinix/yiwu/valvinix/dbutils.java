// Stand-in for the B4A DBUtils library code module, which B4A compiles into the app's package
// (valvinix.yiwu.valvinix.dbutils): only InsertMaps, which the app calls.
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
	/** One INSERT INTO [table] ([key], ...) VALUES (?, ...) per map of listOfMaps, values bound, in one transaction. */
	public static String _insertmaps(BA _ba, SQL sql, String table, List listOfMaps) {
		// A failing insert throws out of this stub, unlike DBUtils, which catches and logs it.
		sql.BeginTransaction();
		try {
			for (Object o : listOfMaps.getObject()) {
				StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
				List args = new List();
				args.Initialize();
				for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
					if (args.getSize() > 0) {
						cols.append(", ");
						marks.append(", ");
					}
					cols.append('[').append(e.getKey()).append(']');
					marks.append('?');
					args.Add(e.getValue());
				}
				sql.ExecNonQuery2("INSERT INTO [" + table + "] (" + cols + ") VALUES (" + marks + ")", args);
			}
			sql.TransactionSuccessful();
		} finally {
			sql.EndTransaction();
		}
		return "";
	}
}
