/*
 * Holds the state of one puzzle: its answer name, category, info hint, level, image, points,
 * wrong-answer count, scratched and solved flags, and a counter for each hint kind. The full
 * constructor copies the image name from a Brand and resolves its drawable id once, so a Context
 * is needed at creation. getNameKeyboardChars builds a shuffled keyboard from the name's
 * characters plus random filler letters and caches it in keyboardKeys.
 * getKeyboardKeyCharsWithoutSpaces reuses that cache, builds it on first use, and drops space
 * keys.
 */
package com.tornevio.framework.model;

import android.content.Context;

import com.tornevio.framework.keyboard.LetterKey;
import com.tornevio.framework.utils.RandomChars;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Puzzle {

    private int id;
    private int level;
    private String name;
    private String category;
    private String infoHint;
    private String imageName;
    private int drawableId;
    private List<LetterKey> keyboardKeys;

    private int points;
    private int wrongAnswerCount;

    private boolean scratched;
    private boolean solved;
    private int hintInfoCount;
    private int hintRemoveCount;
    private int hintShowLetterCount;
    private int hintEraseCount;

    public Puzzle() {
    }

    public Puzzle(int id, String name, String category, String infoHint, int level, Context context, Brand brand) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.infoHint = infoHint;
        this.level = level;

        this.imageName = brand.getDrawName();
        // Resolved once here; it is 0 when the brand has no drawable id and no drawable matches
        // its drawName.
        this.drawableId = brand.getDrawable(context);
    }

    public String getCategory() {
        return category;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getHintEraseCount() {
        return hintEraseCount;
    }

    public int getHintInfoCount() {
        return hintInfoCount;
    }

    public int getHintRemoveCount() {
        return hintRemoveCount;
    }

    public int getHintShowLetterCount() {
        return hintShowLetterCount;
    }

    public int getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getInfoHint() {
        return infoHint;
    }

    /**
     * After the first build the cached keys are reused, so their shuffled order stays the same
     * across calls; each call still returns a new list, without the space keys that getNameChars
     * yields for spaces in the name.
     */
    public List<LetterKey> getKeyboardKeyCharsWithoutSpaces(){
        if(keyboardKeys == null){
            getNameKeyboardChars();
        }
        List<LetterKey> retList = new ArrayList<>();
        for(LetterKey key : keyboardKeys){
            if(key.getLetter() != ' '){
                retList.add(key);
            }
        }
        return retList;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        // Upper-cased for display, while getNameChars and the keyboard keys keep the name's
        // original case.
        return name.toUpperCase();
    }

    public char[] getNameChars() {
        return name.toCharArray();
    }

    /**
     * Each call rebuilds and reshuffles the keys and replaces the cache used by
     * getKeyboardKeyCharsWithoutSpaces.
     */
    public List<LetterKey> getNameKeyboardChars() {
        char[] nameChars = name.replaceAll(" ", "").toCharArray();
        // keyboard rows hold 7 keys; short names are padded with random letters up to two rows
        int rowCount = nameChars.length / 7 <= 2f ? 2 : 0;
        // For a name with 10 letters this gives 14 - 10 = 4 fillers; from 15 non-space letters on
        // the value is 0 or negative, so the filler loop adds nothing.
        int extraCharCount = rowCount * 7 - nameChars.length;
        keyboardKeys = new ArrayList<>();
        // Keys come from the full name, spaces included, while the filler count ignored spaces, so
        // "AB CD" gives 5 name keys plus 10 fillers.
        for (char c : getNameChars()) {
            // true marks keys that come from the name, and false marks the random fillers added
            // below.
            LetterKey key = new LetterKey(c, true);
            keyboardKeys.add(key);
        }
        for (int i = 0; i < extraCharCount; i++) {
            keyboardKeys.add(new LetterKey(RandomChars.randomLetter(), false));
        }
        // Shuffling mixes the name letters in with the fillers so they do not appear in order.
        Collections.shuffle(keyboardKeys);
        return keyboardKeys;
    }

    public int getPoints() {
        return points;
    }

    public int getWrongAnswerCount() {
        return wrongAnswerCount;
    }

    public boolean isScratched() {
        return scratched;
    }

    public boolean isSolved() {
        return solved;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setHintEraseCount(int hintEraseCount) {
        this.hintEraseCount = hintEraseCount;
    }

    public void setHintInfoCount(int hintInfoCount) {
        this.hintInfoCount = hintInfoCount;
    }

    public void setHintRemoveCount(int hintRemoveCount) {
        this.hintRemoveCount = hintRemoveCount;
    }

    public void setHintShowLetterCount(int hintShowLetterCount) {
        this.hintShowLetterCount = hintShowLetterCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setInfoHint(String infoHint) {
        this.infoHint = infoHint;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setScratched(boolean scratched) {
        this.scratched = scratched;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }

    public void setWrongAnswerCount(int wrongAnswerCount) {
        this.wrongAnswerCount = wrongAnswerCount;
    }
}
