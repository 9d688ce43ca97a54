/*
 * A Serializable record of one touch, holding its x, y and MotionEvent action, so ScratchImageView
 * can save scratch strokes and replay them.
 */
package com.tornevio.framework.scratch;

import java.io.Serializable;

public class ScratchTouchEvent implements Serializable{

    private float x;
    private float y;
    private int action;

    public ScratchTouchEvent(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
