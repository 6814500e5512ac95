/*
 * Opens or creates the SQLite file quiz.db at version 1. On first creation it makes AnswerTable
 * for per-question answers keyed by category and index, and CoinsTable for the coin total. All
 * columns are declared without types.
 */
package who.are.you.UFC.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "quiz.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table AnswerTable(_CATEGORY, _INDEX, _ANSWER)");
        db.execSQL("create table CoinsTable(_COINS)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
