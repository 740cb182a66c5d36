// Stand-in for the B4A runtime's SQL library: a SQLite database file opened through android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/file, creating it when createIfNecessary is set; an open connection to the same file is kept. */
    public void Initialize(String dir, String file, boolean createIfNecessary) {
        String path = new java.io.File(dir, file).getPath();
        if (db != null && db.isOpen() && path.equals(db.getPath())) return;
        db = SQLiteDatabase.openDatabase(path, null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() {
        return db != null;
    }

    public void Close() {
        if (db != null) db.close();
        db = null;
    }

    public void ExecNonQuery(String sql) {
        db.execSQL(sql);
    }

    /** Runs a statement whose ? placeholders take the list items in order. */
    public void ExecNonQuery2(String sql, List args) {
        db.execSQL(sql, args.getObject().toArray());
    }

    public Cursor ExecQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    /** Stand-in for the SQL library's cursor wrapper: reads columns by name from the current row. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public int GetInt(String column) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
