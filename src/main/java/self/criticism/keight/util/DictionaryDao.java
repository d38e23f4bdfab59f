/*
 * Looks up Chinese dictionary entries in an SQLite file kept in the app cache's databases
 * directory. On first use, openDictionary copies the bundled dictionary.db asset there in 1 KB
 * chunks, then calls itself so the copied file is opened. Later calls open the existing file
 * directly. queryWord opens the database, maps each row whose word column equals the argument to a
 * model, and closes the database before returning.
 */
package self.criticism.keight.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import self.criticism.keight.App;
import self.criticism.keight.entity.DictionaryModel;

public class DictionaryDao {

    /**
     * 根据字符串查询匹配
     */
    public static List<DictionaryModel> queryWord(String word) {
        // Stays empty, and is returned that way, when nothing matches or the query throws.
        List<DictionaryModel> list = new ArrayList<>();
        DictionaryDao util = new DictionaryDao();
        SQLiteDatabase database = util.openDictionary(App.getInstance());
        DictionaryModel model;
        try {
            // Exact match only: looking up one character returns the rows stored for that
            // character, not entries that merely contain it.
            Cursor cursor = database.rawQuery("select * from dictionarydb where word = ?", new String[]{word});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    model = new DictionaryModel();
                    model.setWord(cursor.getString(cursor.getColumnIndex("word")));
                    model.setStrokes(cursor.getString(cursor.getColumnIndex("strokes")));
                    model.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
                    model.setRadicals(cursor.getString(cursor.getColumnIndex("radicals")));
                    model.setExplanation(cursor.getString(cursor.getColumnIndex("explanation")));
                    model.setOldword(cursor.getString(cursor.getColumnIndex("oldword")));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (database != null) {
            database.close();
        }
        return list;
    }

    public SQLiteDatabase openDictionary(Context context) {
        // 数据库目录
        String databases = App.getInstance().getDatabasesPath();
        // 数据库完整路径
        String pathString = databases + "/dictionary.db";
        File file = new File(pathString);
        SQLiteDatabase database;
        if (file.exists()) {
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File file1 = new File(databases);
            file1.mkdir();
            try {
                // Assets目录下数据表
                InputStream inputStream = context.getAssets().open("dictionary.db");
                Log.i("test", inputStream + "");
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop, and only the bytes read
                // in each pass are written.
                while ((length = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                fos.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Null is returned when the asset cannot be read or the file cannot be written.
                return null;
            }
            // The second call finds the copied file and takes the open branch.
            database = openDictionary(context);
        }
        return database;
    }
}
