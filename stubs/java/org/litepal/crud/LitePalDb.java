/* Helper for the LitePal stand-in (library not served): owns the litepal.db database and maps model classes to tables and columns. */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalDb {
    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> readyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    private LitePalDb() {
    }

    // Remembers the application context; a database opened for an earlier context is closed.
    public static synchronized void init(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app == context) {
            return;
        }
        if (database != null) {
            database.close();
        }
        database = null;
        readyTables.clear();
        context = app;
    }

    public static synchronized SQLiteDatabase database() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            readyTables.clear();
        }
        return database;
    }

    // Table of the model class (simple name, lower case); created on first use.
    public static synchronized String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        SQLiteDatabase db = database();
        if (readyTables.contains(name)) {
            return name;
        }
        List<Field> fields = fields(modelClass);
        // Tables are created here on first use from the class's own fields. Real LitePal instead
        // builds tables for the classes listed in its litepal.xml mapping.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (id integer primary key autoincrement");
        for (Field f : fields) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(")").toString());
        readyTables.add(name);
        return name;
    }

    // Column values of a model object (booleans as 0/1).
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            String col = f.getName();
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (v == null) {
                values.putNull(col);
            } else if (v instanceof String) {
                values.put(col, (String) v);
            } else if (v instanceof Integer) {
                values.put(col, (Integer) v);
            } else if (v instanceof Long) {
                values.put(col, (Long) v);
            } else if (v instanceof Boolean) {
                values.put(col, (Boolean) v ? 1 : 0);
            } else if (v instanceof Float) {
                values.put(col, (Float) v);
            } else if (v instanceof Double) {
                values.put(col, (Double) v);
            }
        }
        return values;
    }

    // Runs a select and builds the objects with their no-arg constructor.
    public static <T> List<T> find(Class<T> modelClass, String where, String[] args, String order) {
        String table = table(modelClass);
        List<Field> fields = fields(modelClass);
        List<T> result = new ArrayList<>();
        Cursor c = database().query(table, null, where, args, null, null, order);
        try {
            Map<String, Integer> columns = new HashMap<>();
            String[] names = c.getColumnNames();
            for (int i = 0; i < names.length; i++) {
                columns.put(names[i].toLowerCase(Locale.ROOT), i);
            }
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T obj = ctor.newInstance();
                if (obj instanceof LitePalSupport) {
                    ((LitePalSupport) obj).baseObjId = c.getLong(columns.get("id"));
                }
                for (Field f : fields) {
                    Integer i = columns.get(f.getName().toLowerCase(Locale.ROOT));
                    if (i == null) {
                        continue;
                    }
                    Object v = read(c, i, f.getType());
                    if (v != null || !f.getType().isPrimitive()) {
                        f.set(obj, v);
                    }
                }
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + modelClass.getName(), e);
        } finally {
            c.close();
        }
        return result;
    }

    public static int delete(Class<?> modelClass, String where, String[] args) {
        String table = table(modelClass);
        return database().delete(table, where, args);
    }

    // Stored fields: non-static, non-transient, basic-typed, declared below LitePalSupport.
    private static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = fieldCache.get(modelClass);
        if (list != null) {
            return list;
        }
        list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        seen.add("id"); // the id column belongs to LitePal
        for (Class<?> k = modelClass; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null
                        || !seen.add(f.getName().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        fieldCache.put(modelClass, list);
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "text";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        return null;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return null;
        }
        if (t == String.class) {
            return c.getString(i);
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        return c.getDouble(i);
    }
}
