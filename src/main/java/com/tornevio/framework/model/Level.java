/*
 * Holds one level's id, display name and toUnlock value; it is Serializable, and toString prints
 * all three fields.
 */
package com.tornevio.framework.model;

import java.io.Serializable;

public class Level implements Serializable{

    public String name;
    public int levelId;
    public int toUnlock;

    public int getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public int getToUnlock() {
        return toUnlock;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToUnlock(int toUnlock) {
        this.toUnlock = toUnlock;
    }

    /**
     * Arguments come in the order id, name, toUnlock, which differs from the field order.
     */
    public Level(int levelId, String name, int toUnlock) {
        this.name = name;
        this.levelId = levelId;
        this.toUnlock = toUnlock;
    }


    @Override
    public String toString() {
        return "Level{" +
                "name='" + name + '\'' +
                ", levelId=" + levelId +
                ", toUnlock=" + toUnlock +
                '}';
    }
}
