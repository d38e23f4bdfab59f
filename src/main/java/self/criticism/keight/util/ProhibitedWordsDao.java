/*
 * Looks up prohibited words of the given types in a bundled SQLite database. On first use,
 * openDatabase copies database/data1.db from assets into the app's databases directory, and later
 * opens reuse that copy. Each query opens its own connection and closes it afterwards. Any failure
 * is logged, and the list gathered so far is returned, which may be empty.
 */
package self.criticism.keight.util;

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

public class ProhibitedWordsDao {

    private static final String TAG = "j";

    /**
     * 查询指定类型的违禁词
     * @param types 查询类型
     */
    public static List<String> queryProhibitedWords(String[] types) {
        List<String> list = new ArrayList<>();
        try {
            StringBuilder builder = new StringBuilder();
            // This builds one placeholder per type, so three types give "?,?,?" for the IN clause.
            for (int i = 0; i < types.length; i++) {
                builder.append("?");
                if (i != types.length - 1) {
                    builder.append(",");
                }
            }

            ProhibitedWordsDao util = new ProhibitedWordsDao();
            SQLiteDatabase database = util.openDatabase();
            String sql = "select word from prohibited_words_detection where type in (" + builder + ")";
            // The types are bound as selection arguments and are never concatenated into the SQL
            // text.
            Cursor cursor = database.rawQuery(sql, types);
            // moveToFirst returns false when no rows match, and the list then stays empty.
            if (cursor.moveToFirst()) {
                do {
                    String item = cursor.getString(0);
                    list.add(item);
                } while (cursor.moveToNext());
            }

            cursor.close();
            database.close();
        } catch (Exception e) {
            // This also catches the exception raised when openDatabase returns null.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 拷贝Assets数据库到数据库目录并打开
     * @return 返回SQLiteDatabase
     */
    public SQLiteDatabase openDatabase() {
        // 数据库存储路径
        String databases = App.getInstance().getDatabasesPath();
        // 数据库名字
        String sql_name = "data1.db";
        // 数据库完整路径(如果不存在需要拷贝assets/database下面数据库)
        String pathString = databases + "/" + sql_name;
        File file = new File(pathString);
        SQLiteDatabase database;
        // An existing file is used as it is, so the asset is copied only once and later changes to
        // the asset do not replace it.
        if (file.exists()) {
            Log.d(TAG, "openDatabase: 存在数据库");
            // 如果数据库存在，则直接使用，创建数据库连接
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            Log.d(TAG, "openDatabase: 不存在数据库");
            // 数据库不存在先从assets里面拷贝过去
            try {
                // 从asset下面读取数据库数据
                InputStream is = App.getInstance().getAssets().open("database/" + sql_name);
                // 构建个输出流
                FileOutputStream fos = new FileOutputStream(file);
                // 输入流写入输出流
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, and the data is copied in chunks of up to 1024
                // bytes.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                fos.close();
                // Once the copy is written, the file exists, so the recursive call below takes the
                // first branch and opens it.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Callers receive null when the copy fails and have to handle it.
                return null;
            }
            // 然后在打开
            database = openDatabase();
        }
        // 返回数据库
        return database;
    }

}
