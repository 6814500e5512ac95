/*
 * Keeps one writable database for the whole process as a lazily created singleton. Coins live in
 * CoinsTable, where they are read and increased in place. saveAnswer writes answers to AnswerTable
 * with at most one row per category text and question index. The read methods look rows up by the
 * text a category's string resource resolves to, so saveAnswer callers must pass that same text.
 */
package who.are.you.UFC.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import who.are.you.UFC.quiz.AnswerPoint;
import who.are.you.UFC.quiz.Category;
import who.are.you.UFC.quiz.QuizData;

public class DatabaseManager {

    private static DatabaseManager instance;
    private SQLiteDatabase database;
    private Context context;

    private DatabaseManager(Context context) {
        this.context = context;
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
        database = databaseHelper.getWritableDatabase();
    }

    /**
     * The first call creates the instance and keeps its context and open database. Later calls
     * return that instance and ignore their argument.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public int getCoins() {
        Cursor cursor = database.query("CoinsTable", null, null, null, null, null, null);

        // An empty CoinsTable means no coins have been saved yet, so it reads as 0.
        if (cursor.getCount() == 0) {
            cursor.close();
            return 0;
        } else {
            cursor.moveToFirst();
            // The value is read back as a string and parsed, which works because addCoins only
            // ever stores an int.
            int count = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_COINS")));
            cursor.close();
            return count;
        }
    }

    /**
     * This adds to the stored total instead of replacing it. With 50 stored, addCoins(20) writes
     * 70. On an empty table the argument itself is inserted as the first row.
     */
    public void addCoins(int coins) {
        Cursor cursor = database.query("CoinsTable", null, null, null, null, null, null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            coins += Integer.parseInt(cursor.getString(cursor.getColumnIndex("_COINS")));
        }
        ContentValues values = new ContentValues();
        values.put("_COINS", coins);
        // The count comes from the cursor taken before the write, so the first call inserts and
        // every later call updates. The update has no where clause, so it rewrites all rows of the
        // table.
        if (cursor.getCount() == 0)
            database.insert("CoinsTable", null, values);
        else
            database.update("CoinsTable", values, null, null);
        cursor.close();
    }

    /**
     * This removes every row of the named table but keeps the table itself.
     */
    public void deleteTable(String table) {
        database.delete(table, null, null);
    }

    public void saveAnswer(String category, int index, int answer) {
        ContentValues values = new ContentValues();
        values.put("_CATEGORY", category);
        values.put("_INDEX", index);
        values.put("_ANSWER", answer);

        // Only the row of this category and question index matches; it is updated, and a new row
        // is inserted only when none match. The index is stored as an integer.
        String[] selectionArgs = new String[] {category, String.valueOf(index)};
        Cursor cursor = database.query("AnswerTable", null, "_CATEGORY = ? AND " +
                "_INDEX = CAST(? AS INTEGER)", selectionArgs, null, null, null);

        if (cursor.getCount() == 0) {
            database.insert("AnswerTable", null, values);
        } else {
            database.update("AnswerTable", values, "_CATEGORY = ? AND " +
                    "_INDEX = CAST(? AS INTEGER)", selectionArgs);
        }

        cursor.close();
    }

    public int getAnsweredCount() {
        int count = 0;
        List<Category> categories = new QuizData(context).getCategories();
        for (Category category : categories) {
            count += getAnswerCount(category.getTitleId());
        }

        return count;
    }

    /**
     * Returns every saved answer of one category in cursor order, or an empty list when none
     * exist. The category is a string resource id that is resolved to text before matching.
     */
    public List<AnswerPoint> getAnswers(int category) {
        List<AnswerPoint> answers = new ArrayList<>();
        Cursor cursor = database.query("AnswerTable", null, "_CATEGORY = ?",
                new String[] {context.getString(category)}, null, null, null);

        if (cursor.getCount() == 0) {
            cursor.close();
            return answers;
        } else {
            cursor.moveToFirst();
            do {
                answers.add(new AnswerPoint(cursor.getString(cursor.getColumnIndex("_CATEGORY")),
                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("_INDEX"))),
                        Integer.parseInt(cursor.getString(cursor.getColumnIndex("_ANSWER")))));
            } while (cursor.moveToNext());
            cursor.close();
        }

        return answers;
    }

    /**
     * Counts answer rows category by category, using only the categories QuizData lists. Rows
     * whose category text matches none of them are not counted.
     */
    public int getAnswerRowCount() {

        int count = 0;
        List<Category> categories = new QuizData(context).getCategories();
        for (Category category : categories) {
            Cursor cursor = database.query("AnswerTable", null, "_CATEGORY = ?",
                    new String[] {context.getString(category.getTitleId())}, null, null, null);
            count += cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * saveAnswer keeps at most one row per question index, so this row count is the number of
     * answered questions in the category.
     */
    public int getAnswerCount(int category) {
        Cursor cursor = database.query("AnswerTable", null, "_CATEGORY = ?",
                new String[] {context.getString(category)}, null, null, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
