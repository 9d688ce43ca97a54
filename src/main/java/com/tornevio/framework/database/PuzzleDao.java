/*
 * Stores puzzles and player progress in a SQLite table named PUZZLE, and reads them back as Puzzle
 * objects or as summed and counted statistics. open() must run before any other call, because it
 * is the only place the database field is assigned. cursorToPuzzle and puzzleToValues map between
 * a table row and a Puzzle in both directions, so every read and write shares the same column
 * names. The aggregate methods run one query each, read the first column of the first row, and
 * close the cursor before returning.
 */
package com.tornevio.framework.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tornevio.framework.AppResourceIds;
import com.tornevio.framework.model.Puzzle;

import java.util.ArrayList;
import java.util.List;

public class PuzzleDao {

    /**
     * Assigned only in open(); every query below uses it.
     */
    private SQLiteDatabase database;
    private DbHelper dbHelper;
    /**
     * The default is replaced in the constructor by the name from the string resource, so the
     * resource decides which database file is used.
     */
    private String dbName = "sCartoonQuiz.db";
    private Context context;

    /**
     * Projection for the query() calls; cursorToPuzzle looks up each column by name, so the order
     * here does not affect the mapping.
     */
    private static String[] columns = {
            "id",
            "name",
            "image_name",
            "level",
            "drawable_id",
            "info_hint",
            "category",
            "solved",
            "scratched",
            "hint_info_count",
            "hint_erase_count",
            "hint_remove_count",
            "hint_show_letter_count",
            "wrong_ans_count",
            "points"
    };

    /**
     * Reads the database name from resources at once, but opens nothing; call open() afterwards.
     */
    public PuzzleDao(Context context) {
        this.context = context;
        dbName = context.getResources().getString(AppResourceIds.StringIds.dbName);
    }

    /**
     * Creates the schema on first use of the database file; open() passes version 1.
     */
    private static class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context,
                        String name,
                        SQLiteDatabase.CursorFactory factory,
                        int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // IF NOT EXISTS keeps a second run from failing when the table is already present.
            db.execSQL("CREATE TABLE IF NOT EXISTS PUZZLE (" +
                    "id INTEGER PRIMARY KEY," +
                    "level INTEGER," +
                    "name VARCHAR," +
                    "category VARCHAR," +
                    "image_name VARCHAR," +
                    "drawable_id INTEGER," +
                    "solved INT(1)," +
                    "scratched INT(1)," +
                    "info_hint VARCHAR," +
                    "hint_info_count INTEGER," +
                    "hint_erase_count INTEGER," +
                    "hint_remove_count INTEGER," +
                    "hint_show_letter_count INTEGER," +
                    "points INTEGER," +
                    "wrong_ans_count INTEGER" +
                    "       );");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }

    /**
     * Skips null and already closed cursors, so each query method can call it unconditionally.
     */
    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Fills every Puzzle field from the current cursor row; the caller must have moved the cursor
     * onto a row first.
     */
    private Puzzle cursorToPuzzle(Cursor cursor) {
        Puzzle puzzle = new Puzzle();
        puzzle.setId(cursor.getInt(cursor.getColumnIndex("id")));
        puzzle.setName(cursor.getString(cursor.getColumnIndex("name")));
        puzzle.setImageName(cursor.getString(cursor.getColumnIndex("image_name")));
        puzzle.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
        puzzle.setDrawableId(cursor.getInt(cursor.getColumnIndex("drawable_id")));
        puzzle.setInfoHint(cursor.getString(cursor.getColumnIndex("info_hint")));
        puzzle.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        // Flags are stored as integers, and only the value 1 counts as true; 0 or any other number
        // gives false.
        puzzle.setSolved(1 == cursor.getInt(cursor.getColumnIndex("solved")));
        puzzle.setScratched(1 == cursor.getInt(cursor.getColumnIndex("scratched")));
        puzzle.setHintInfoCount(cursor.getInt(cursor.getColumnIndex("hint_info_count")));
        puzzle.setHintEraseCount(cursor.getInt(cursor.getColumnIndex("hint_erase_count")));
        puzzle.setHintRemoveCount(cursor.getInt(cursor.getColumnIndex("hint_remove_count")));
        puzzle.setHintShowLetterCount(cursor.getInt(cursor.getColumnIndex("hint_show_letter_count")));
        puzzle.setWrongAnswerCount(cursor.getInt(cursor.getColumnIndex("wrong_ans_count")));
        puzzle.setPoints(cursor.getInt(cursor.getColumnIndex("points")));
        return puzzle;
    }

    /**
     * Writes every column including id, so an update rewrites the whole row and an insert keeps
     * the caller's id.
     */
    private ContentValues puzzleToValues(Puzzle puzzle) {
        ContentValues values = new ContentValues();
        values.put("id", puzzle.getId());
        values.put("name", puzzle.getName());
        values.put("image_name", puzzle.getImageName());
        values.put("level", puzzle.getLevel());
        values.put("drawable_id", puzzle.getDrawableId());
        values.put("info_hint", puzzle.getInfoHint());
        values.put("category", puzzle.getCategory());
        // Booleans become 1 or 0, matching what cursorToPuzzle treats as true.
        values.put("solved", puzzle.isSolved() ? 1 : 0);
        values.put("scratched", puzzle.isScratched() ? 1 : 0);
        values.put("hint_info_count", puzzle.getHintInfoCount());
        values.put("hint_erase_count", puzzle.getHintEraseCount());
        values.put("hint_remove_count", puzzle.getHintRemoveCount());
        values.put("hint_show_letter_count", puzzle.getHintShowLetterCount());
        values.put("wrong_ans_count", puzzle.getWrongAnswerCount());
        values.put("points", puzzle.getPoints());
        return values;
    }

    /**
     * Rows come back sorted by id; a level with no puzzles gives an empty list, not null.
     */
    public List<Puzzle> getPuzzlesByLevel(int level) {
        String whereClause = "level=" + level;
        Cursor cursor = database.query("PUZZLE", columns, whereClause, null, null, null, "id");
        List<Puzzle> puzzles = new ArrayList<Puzzle>();
        while (cursor != null && cursor.moveToNext()) {
            Puzzle puzzle = cursorToPuzzle(cursor);
            puzzles.add(puzzle);
        }
        closeCursor(cursor);
        return puzzles;
    }

    /**
     * Returns null when no row has this id.
     */
    public Puzzle getPuzzle(int id) {
        String whereClause = "id=" + id;
        Cursor cursor = database.query("PUZZLE", columns, whereClause, null, null, null, null);
        Puzzle puzzle = null;
        if (cursor != null && cursor.moveToFirst()) {
            puzzle = cursorToPuzzle(cursor);
        }
        closeCursor(cursor);
        return puzzle;
    }

    /**
     * Only solved rows count: for two solved puzzles worth 10 and 5 and one unsolved worth 8, this
     * gives 15.
     */
    public int getTotalPointsByLevel(int level) {
        Cursor cursor = database.rawQuery("SELECT SUM(points) FROM PUZZLE where level=" + level + " and solved=1", null);
        int totalPoints = 0;
        // SUM over no matching rows yields NULL, which getInt reads as 0, so a level with nothing
        // solved returns 0.
        if (cursor.moveToFirst()) {
            totalPoints = cursor.getInt(0);
        }
        closeCursor(cursor);
        return totalPoints;
    }

    public int getSolvedCountByLevel(int level) {
        Cursor cursor = database.rawQuery("SELECT count(*)  FROM PUZZLE where level=" + level + " and solved=1", null);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        closeCursor(cursor);
        return count;
    }

    /**
     * Counts every puzzle on the level, solved or not.
     */
    public long getCountByLevel(int level) {
        Cursor cursor = database.rawQuery("SELECT count(*) FROM PUZZLE where level=" + level, null);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        closeCursor(cursor);
        return count;
    }

    /**
     * Returns this so construction and opening can be chained; the read-only database is used when
     * a writable one cannot be opened.
     */
    public PuzzleDao open() {
        dbHelper = new DbHelper(context, dbName, null, 1);
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException sq) {
            database = dbHelper.getReadableDatabase();
        }
        return this;
    }

    /**
     * Sums points over all rows with no solved filter, unlike getTotalPointsByLevel.
     */
    public int getTotalPoints() {
        Cursor cursor = database.rawQuery("SELECT SUM(points) FROM PUZZLE", null);
        int totalPoints = 0;
        if (cursor.moveToFirst()) {
            totalPoints = cursor.getInt(0);
        }
        closeCursor(cursor);
        return totalPoints;
    }

    public int getSolvedCount() {
        Cursor cursor = database.rawQuery("SELECT count(*) FROM PUZZLE where solved=1", null);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        closeCursor(cursor);
        return count;
    }

    public int getTotalWrongAnswers() {
        Cursor cursor = database.rawQuery("SELECT SUM(wrong_ans_count) FROM PUZZLE", null);
        int total = 0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(0);
        }
        closeCursor(cursor);
        return total;
    }

    /**
     * A perfect solve is a solved row with a wrong answer count of 0.
     */
    public int getPerfectSolvedCount() {
        Cursor cursor = database.rawQuery("SELECT count(*)  FROM PUZZLE where solved=1 and wrong_ans_count=0", null);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        closeCursor(cursor);
        return count;
    }

    public int getTotalShowLetterHints() {
        Cursor cursor = database.rawQuery("SELECT SUM(hint_show_letter_count) FROM PUZZLE", null);
        int total = 0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(0);
        }
        closeCursor(cursor);
        return total;
    }

    public int getTotalRemoveHints() {
        Cursor cursor = database.rawQuery("SELECT SUM(hint_remove_count) FROM PUZZLE", null);
        int total = 0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(0);
        }
        closeCursor(cursor);
        return total;
    }

    public int getTotalEraseHints() {
        Cursor cursor = database.rawQuery("SELECT SUM(hint_erase_count) FROM PUZZLE", null);
        int total = 0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(0);
        }
        closeCursor(cursor);
        return total;
    }

    public int getTotalInfoHints() {
        Cursor cursor = database.rawQuery("SELECT SUM(hint_info_count) FROM PUZZLE", null);
        int total = 0;
        if (cursor.moveToFirst()) {
            total = cursor.getInt(0);
        }
        closeCursor(cursor);
        return total;
    }

    public long getCount() {
        Cursor cursor = database.rawQuery("SELECT count(*) FROM PUZZLE", null);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        closeCursor(cursor);
        return count;
    }

    /**
     * Clears every progress column on all rows but leaves id, name, image, level, category and
     * hint text untouched.
     */
    public void resetProgress() {
        database.execSQL("Update PUZZLE set solved=0,scratched=0,hint_info_count=0,hint_erase_count=0,hint_remove_count=0,hint_show_letter_count=0,wrong_ans_count=0,points=0");
    }

    /**
     * Matches on id and returns false when no row has that id, so nothing is inserted in that
     * case.
     */
    public boolean updatePuzzle(Puzzle puzzle) {
        String whereClause = "id=" + puzzle.getId();
        ContentValues values = puzzleToValues(puzzle);
        int rowsUpdated = database.update("PUZZLE", values, whereClause, null);
        return rowsUpdated > 0;
    }

    /**
     * One transaction covers the whole list; endTransaction in finally commits only when
     * setTransactionSuccessful has been reached.
     */
    public void insertPuzzles(List<Puzzle> puzzleList) {
        try {
            database.beginTransaction();
            for (Puzzle puzzle : puzzleList) {
                ContentValues values = puzzleToValues(puzzle);
                // insert reports a failed row, such as a duplicate id, by returning -1 instead of
                // throwing, so that row is skipped and the others are still committed.
                database.insert("PUZZLE", null, values);
            }
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            // failure is ignored; the unfinished transaction is rolled back
        } finally {
            database.endTransaction();
        }
    }

}
