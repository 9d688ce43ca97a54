/*
 * Holds one brand's data: id, level, category, display name, hint text and an image given either
 * as a drawable resource id or as a drawable name resolved at run time. It is Serializable, but
 * complete, drawable and brandPosition are transient, so after deserialization they are back to
 * false, 0 and 0, and getDrawable falls back to the drawName lookup. Completion is read from two
 * places: the in-memory flag, and a shared-preferences entry keyed by brandPosition, so
 * brandPosition must be set before isComplete(Context) is asked.
 */
package com.tornevio.framework.model;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.Serializable;

public class Brand implements Serializable{

    /**
     * In-memory flag only, set through setComplete; it is independent of the preference entry that
     * isComplete(Context) reads.
     */
    private transient boolean complete = false;

    public int id;
    public int level = 1;
    public String category;
    public String name;
    public String hint1;
    private transient int drawable;
    public String drawName;
    /**
     * Not set by either constructor, so it stays 0 until setBrandPosition is called, and every
     * unset brand then shares the preference key ending in 0.
     */
    private transient int brandPosition;

    public int getBrandPosition() {
        return brandPosition;
    }

    public String getCategory() {
        return category;
    }

    public String getDrawName() {
        return drawName;
    }

    public int getDrawable(Context context){
        // A drawable id given to the constructor or setDrawable is returned as it is; else the
        // image is looked up by drawName at run time, which gives 0 when no drawable of that name
        // exists or drawName is null.
        if (drawable != 0) {
            return drawable;
        }
        return context.getResources().getIdentifier(drawName, "drawable", context.getPackageName());
    }

    public String getHint1() {
        return hint1;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * The key is the prefix followed by brandPosition, for example "perfectGuessBrand3" for
     * position 3; a missing key reads as 0, so only a stored value above 0 counts as complete.
     */
    public boolean isComplete(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(
                "perfectGuessBrand"
                        + "" + brandPosition, 0) > 0;
    }

    public void setBrandPosition(int brandPosition) {
        this.brandPosition = brandPosition;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setHint1(String hint1) {
        this.hint1 = hint1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves drawName null; getDrawable(Context) returns the given drawable id.
     */
    public Brand(int id, int level, int drawable, String name, String category, String hint1) {
        this.id = id;
        this.drawable = drawable;
        this.name = name;
        this.level = level;
        this.category = category;
        this.hint1 = hint1;
    }

    /**
     * drawable stays 0 here, so getDrawable(Context) always resolves drawName through the
     * resources.
     */
    public Brand(int id, int level, String drawName, String name, String category, String hint1) {
        this.id = id;
        this.drawName = drawName;
        this.name = name;
        this.level = level;
        this.category = category;
        this.hint1 = hint1;
    }
}
