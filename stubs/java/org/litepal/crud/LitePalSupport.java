/* Stand-in for LitePal's LitePalSupport (library not served): base class of models stored in litepal.db. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Offers only save(); LitePal's class also has delete(), isSaved() and updateAll().
 */
public class LitePalSupport {
    // Row id; 0 until saved or loaded (set by LitePalDb).
    long baseObjId;

    // Inserts the object, or updates its row when it already has an id.
    public boolean save() {
        try {
            SQLiteDatabase db = LitePalDb.database();
            String table = LitePalDb.table(getClass());
            ContentValues values = LitePalDb.values(this);
            if (baseObjId > 0) {
                if (db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                    return true;
                }
                values.put("id", baseObjId); // row was deleted meanwhile: insert it again under the same id
            }
            long id = db.insert(table, "id", values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (SQLException e) {
            return false;
        }
    }
}
