/* Stand-in for LitePal's LitePal class (library not served): entry point for initializing and querying the SQLite store. */
package org.litepal;

import android.content.Context;

import java.util.Arrays;

import org.litepal.crud.LitePalDb;

/**
 * Only initialize, where, order and deleteAll; LitePal also has findAll, count.
 */
public class LitePal {

    private LitePal() {
    }

    // Remember the application context; a database opened for an earlier context is closed.
    public static void initialize(Context context) {
        LitePalDb.init(context);
    }

    // conditions[0] is a where clause with ? placeholders, the rest are its arguments.
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    // e.g. "id desc"
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    // Deletes the matching rows (all rows when no conditions); returns the number deleted.
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return LitePalDb.delete(modelClass, where, args);
    }
}
