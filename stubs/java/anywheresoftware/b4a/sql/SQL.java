// Stand-in for the B4A SQL library (anywheresoftware.b4a.sql.SQL and SQL.CursorWrapper) on
// android.database.sqlite.SQLiteDatabase, with the members that the app calls.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new File(dir, fileName).getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
				| (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
	}

	public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }

	/** Binds the strings to the query's ? in order. */
	public Cursor ExecQuery2(String query, String[] args) { return db.rawQuery(query, args); }

	public void ExecNonQuery(String statement) { db.execSQL(statement); }

	/** Binds the list's items to the statement's ? in order. */
	public void ExecNonQuery2(String statement, List args) { db.execSQL(statement, args.getObject().toArray()); }

	/** The first column of the first row as text; null when there is no row. */
	public String ExecQuerySingleResult(String query) {
		try (Cursor c = db.rawQuery(query, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public void BeginTransaction() { db.beginTransaction(); }
	public void TransactionSuccessful() { db.setTransactionSuccessful(); }
	public void EndTransaction() { db.endTransaction(); }

	public void Close() { if (db != null) db.close(); }

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }
		public int getColumnCount() { return getObject().getColumnCount(); }
		public void setPosition(int row) { getObject().moveToPosition(row); }
		public String GetColumnName(int index) { return getObject().getColumnName(index); }

		/** The value of the named column (name matched without regard to case) as text, null for SQL NULL. */
		public String GetString(String column) {
			Cursor c = getObject();
			for (int i = 0; i < c.getColumnCount(); i++)
				if (c.getColumnName(i).equalsIgnoreCase(column)) return c.getString(i);
			throw new IllegalArgumentException("column '" + column + "' does not exist");
		}

		public String GetString2(int index) { return getObject().getString(index); }
		public void Close() { getObject().close(); }
	}
}
