/*
 * Keeps the game's shared state in one lazily created instance: level definitions parsed from the
 * bundled JSON resource p, the game type and its hint list, praise words, and a PuzzleDao that
 * holds the puzzles. The constructor opens the database and imports JSON puzzle files named up_N
 * for every app version code above the one saved in Prefs. It then saves the current code, so
 * later launches start after it. The coin balance and the rated and remind-later flags live in
 * Prefs, while per-level counts, points and solved state are queried from the database on each
 * call rather than cached.
 */
package com.tornevio.framework.data;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Bus;
import com.tornevio.framework.Constants;
import com.tornevio.framework.R;
import com.tornevio.framework.database.PuzzleDao;
import com.tornevio.framework.model.Brand;
import com.tornevio.framework.model.GameType;
import com.tornevio.framework.model.Level;
import com.tornevio.framework.model.Puzzle;
import com.tornevio.framework.model.dict.HintType;
import com.tornevio.framework.utils.Prefs;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameData {
    public GameType gameType;
    public List<Level> levels;
    public Bus bus;
    private PuzzleDao database;
    private String[] praiseWords;
    public List<HintType> hintTypes;
    public Context context;

    private static GameData instance;

    public GameData(Context context) {
        this.context = context;
        // Runs before initHintTypes, which reads gameType through getGameType; the string resource
        // must equal a GameType constant name or valueOf throws IllegalArgumentException.
        gameType = GameType.valueOf(context.getResources().getString(R.string.gameType));
        initPraiseWords();
        initHintTypes();
        try {
            // The TypeToken carries the generic element type, so Gson builds Level objects rather
            // than maps.
            Type listType = new TypeToken<ArrayList<Level>>() {
            }.getType();
            InputStream puzzlesStream = context.getResources().openRawResource(R.raw.p);
            String json = IOUtils.toString(puzzlesStream);
            IOUtils.closeQuietly(puzzlesStream);
            List<Level> levels = new Gson().fromJson(json, listType);
            this.levels = new ArrayList<Level>();
            this.levels.addAll(levels);
        } catch (IOException e) {
            e.printStackTrace();
        }
        database = new PuzzleDao(context);
        database.open();
        // A stored code of 0 alongside existing rows is read as 1, so such an install imports from
        // up_2 onward instead of reloading up_1.
        int lastVersionCode = Prefs.getInt(Constants.lastUpdateCodeVersion, context);
        if (database.getCount() > 0 && lastVersionCode == 0)
            lastVersionCode = 1;
        int currentVersionCode = getVersionCode(context);
        // Imports each version's file in ascending order: a saved 3 and a current 5 load up_4 then
        // up_5; a fresh install with current code 5 loads up_1 through up_5.
        if (currentVersionCode > lastVersionCode) {
            while (lastVersionCode < currentVersionCode) {
                lastVersionCode++;
                loadPuzzleFile(lastVersionCode, context);
            }
        }
        // Saved even when some files were missing or failed, so those are not retried on the next
        // launch.
        Prefs.putInt(Constants.lastUpdateCodeVersion, currentVersionCode, context);
    }

    /**
     * getIdentifier returns 0 when no raw resource up_i exists, so versions without an update file
     * are skipped; any other failure is swallowed.
     */
    private void loadPuzzleFile(int i, Context context) {
        try {
            String resourceName = "up_" + i;
            int puzzleResourceId = context.getResources().getIdentifier(resourceName, "raw", context.getPackageName());
            if (puzzleResourceId != 0) {
                parsePuzzles(context.getResources().openRawResource(puzzleResourceId));
            }
        } catch (Exception e) {
        }
    }

    private void parsePuzzles(InputStream puzzlesStream) {
        try {
            // Expects a JSON array of Brand objects; each becomes a Puzzle with its name trimmed,
            // and the whole list goes to one insertPuzzles call, so a parse error inserts nothing
            // from that stream.
            Type listType = new TypeToken<ArrayList<Brand>>() {
            }.getType();
            String json = IOUtils.toString(puzzlesStream);
            IOUtils.closeQuietly(puzzlesStream);
            List<Brand> answers = new Gson().fromJson(json, listType);
            List<Puzzle> puzzles = new ArrayList<Puzzle>();
            for (Brand brand : answers) {
                puzzles.add(new Puzzle(brand.getId(), brand.getName().trim(), brand.getCategory(), brand.getHint1(),
                        brand.getLevel(), context, brand));
            }
            database.insertPuzzles(puzzles);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHintTypes() {
        hintTypes = new ArrayList<HintType>();
        for (HintType type : HintType.values()) {
            // ERASE is left out of the hint list for the CLASSIC game type only.
            if (type == HintType.ERASE && getGameType() == GameType.CLASSIC)
                continue;
            hintTypes.add(type);
        }
    }

    private void initPraiseWords() {
        praiseWords = new String[9];
        praiseWords[0] = context.getString(R.string.awesome);
        praiseWords[1] = context.getString(R.string.awesome);
        praiseWords[2] = context.getString(R.string.perfect);
        praiseWords[3] = context.getString(R.string.impresive);
        praiseWords[4] = context.getString(R.string.superr);
        praiseWords[5] = context.getString(R.string.cool);
        praiseWords[6] = context.getString(R.string.good);
        praiseWords[7] = context.getString(R.string.nice);
        praiseWords[8] = context.getString(R.string.weldone);
    }

    /**
     * The context of the first call is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static GameData getInstance(Context context) {
        if (instance == null) {
            instance = new GameData(context);
        }
        return instance;
    }

    /**
     * Returns 0 when the package lookup fails, which makes the constructor's import loop load no
     * files.
     */
    private int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public void addCoins(int coins) {
        Prefs.putInt(Constants.hintsCount, getCoins() + coins, context);
    }

    /**
     * No lower bound is applied here; HintManager checks hasCoins before each charge.
     */
    public void spendCoins(int coins) {
        Prefs.putInt(Constants.hintsCount, getCoins() - coins, context);
    }

    /**
     * Wraps the index modulo 9, so index 10 returns slot 1; a negative index gives a negative
     * remainder and throws.
     */
    public String getPraise(int index) {
        return praiseWords[index % praiseWords.length];
    }

    /**
     * Linear search by level id; an unknown id falls back to the first level, and an empty list
     * throws.
     */
    public Level getLevelOrFirst(int id) {
        for (Level level : levels) {
            if (level.getLevelId() == id) {
                return level;
            }
        }
        return levels.get(0);
    }

    public int getPointsForLevel(int levelId) {
        return getDatabase().getTotalPointsByLevel(levelId);
    }

    public int getPuzzleCount(int levelId) {
        return (int) getDatabase().getCountByLevel(levelId);
    }

    public int getSolvedCount(int levelId) {
        return getDatabase().getSolvedCountByLevel(levelId);
    }

    /**
     * Formats as solved/total, e.g. 3 of 20 solved gives 3/20; each part is a separate database
     * query.
     */
    public String getProgressText(int levelId) {
        return getSolvedCount(levelId) + "/" + getPuzzleCount(levelId);
    }

    public int getGuessesNeeded(int level) {
        int solvedTotal = getSolvedTotal();
        Level levelObj = findLevel(level);
        // Reads the level's unlock count minus solved puzzles, which is negative once unlocked.
        // Throws when the level id is unknown.
        return levelObj.getToUnlock() - solvedTotal;
    }

    public Level findLevel(int level) {
        for (Level levelObject : levels) {
            if (levelObject.getLevelId() == level)
                return levelObject;
        }
        return null;
    }

    public void setBus(Bus bus) {
        this.bus = bus;
    }

    public Bus getBus() {
        return bus;
    }

    public GameType getGameType() {
        return gameType;
    }

    public PuzzleDao getDatabase() {
        return database;
    }

    public List<HintType> getHintTypes() {
        return hintTypes;
    }

    public int getCoins() {
        return Prefs.getInt(Constants.hintsCount, context);
    }

    public List<Level> getLevels() {
        return levels;
    }

    public List<Puzzle> getPuzzles(int levelId) {
        return getDatabase().getPuzzlesByLevel(levelId);
    }

    public int getSolvedTotal() {
        return getDatabase().getSolvedCount();
    }

    public boolean isRemindLater() {
        return Prefs.getBoolean(Constants.remindMeLater, context);
    }

    public int getTotalPoints() {
        return getDatabase().getTotalPoints();
    }

    /**
     * Puzzle progress is reset in the database before Prefs.clearAll runs; the coins and flags in
     * this class are read from Prefs.
     */
    public void resetProgress() {
        getDatabase().resetProgress();
        Prefs.clearAll(context);
    }

    public void setRemindLater(boolean remindLater) {
        Prefs.putBoolean(Constants.remindMeLater, remindLater, context);
    }

    public void setRated(boolean rated) {
        Prefs.putBoolean("rated", rated, context);
    }

    /**
     * Fetches the level's puzzle list from the database on each call and indexes into it; an index
     * out of range throws.
     */
    public Puzzle getPuzzle(int index, int level) {
        return getPuzzles(level).get(index);
    }

    /**
     * Re-reads the puzzle from the database by id, so the result reflects stored state rather than
     * the passed object's fields.
     */
    public boolean isSolved(Puzzle puzzle) {
        return getDatabase().getPuzzle(puzzle.getId()).isSolved();
    }

    public boolean isScratched(Puzzle puzzle) {
        return getDatabase().getPuzzle(puzzle.getId()).isScratched();
    }

    public boolean isRated() {
        return Prefs.getBoolean("rated", context);
    }
}
