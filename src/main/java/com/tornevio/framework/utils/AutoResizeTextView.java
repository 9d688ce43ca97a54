/*
 * Shrinks the view's text size until the wrapped text fits inside the view's content box. If even
 * the minimum size overflows, it can cut the text so it ends in "...". A size or text change
 * raises needsResize, and onLayout then calls autoResize with the box that lies inside the
 * compound paddings. autoResize tries sizes on a StaticLayout built from the stored line spacing,
 * steps down from the original size, sets the chosen size on the paint and tells an optional
 * OnResizeListener. Setting the text size records it as the size each new text starts from.
 */
package com.tornevio.framework.utils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoResizeTextView extends TextView
{
    /**
     * Pixel size set through the constructor or setTextSize; each new text restarts from it, and a
     * value of 0 makes autoResize return at once.
     */
    private float originalTextSize;
    private boolean addEllipsis;
    /**
     * Lower bound in pixels, 5 by default; the shrinking loop never goes below it.
     */
    private float minTextSize;
    /**
     * Upper bound in pixels, where 0 means no bound; resetToOriginalTextSize overwrites it with
     * originalTextSize.
     */
    private float maxTextSize;
    /**
     * Kept equal to the values passed to setLineSpacing, so trial layouts wrap and space lines the
     * same way the view draws them.
     */
    private float lineSpacingMultiplier;
    private float lineSpacingExtra;
    private OnResizeListener resizeListener;
    /**
     * Raised by size or text changes and cleared at the end of autoResize; onLayout resizes only
     * while it is set or the bounds changed.
     */
    private boolean needsResize;

    public AutoResizeTextView(Context context)
    {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.needsResize = false;
        this.maxTextSize = 0;
        this.minTextSize = 5;
        this.lineSpacingMultiplier = 1;
        this.lineSpacingExtra = 0;
        this.addEllipsis = true;
        this.originalTextSize = getTextSize();
    }

    /**
     * Leaves the paint at textSize as a side effect and returns the height of the whole text
     * wrapped to width; autoResize relies on this to keep the paint at the last size it tried.
     */
    private int measureHeight(CharSequence source, TextPaint paint, int width, float textSize)
    {
        paint.setTextSize(textSize);
        StaticLayout layout = new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
        return layout.getHeight();
    }

    public void resetToOriginalTextSize()
    {
        if (this.originalTextSize > 0.0F)
        {
            // Unit 0 is pixels, which matches the value getTextSize returned.
            super.setTextSize(0, this.originalTextSize);
            this.maxTextSize = this.originalTextSize;
        }
    }

    public void autoResize(int width, int height)
    {
        CharSequence text = getText();
        // Empty text, a box with no area or an original size of 0 leaves the text and the paint
        // untouched, and the listener is not called.
        if((text == null) || (text.length() == 0) || (height <= 0) || (width <= 0) || (this.originalTextSize == 0.0F)) {
            return;
        }

        TextPaint textPaint = getPaint();
        float oldTextSize = textPaint.getTextSize();
        float targetTextSize = this.originalTextSize;
        if (this.maxTextSize > 0.0F) {
            targetTextSize = Math.min(this.originalTextSize, this.maxTextSize);
        }

        int textHeight = measureHeight(text, textPaint, width, targetTextSize);
        // Steps down by 2 px until the text fits or the minimum is reached; for example, original
        // 30 and min 5 tries 30, 28, ..., 6, then max(4, 5) = 5, and stops there even if the text
        // is still too tall.
        for (;;)
        {
            if ((textHeight <= height) ||(targetTextSize <= this.minTextSize)) {
                break;
            }
            targetTextSize = Math.max(targetTextSize - 2, this.minTextSize);
            int newHeight = measureHeight(text, textPaint, width, targetTextSize);
            textHeight = newHeight;
        }

        // Truncation happens only when the size hit the minimum and the text still overflows.
        if ((this.addEllipsis) && (targetTextSize == this.minTextSize) && (textHeight > height))
        {
            // Built without font padding; by now the paint already holds minTextSize from the last
            // measurement.
            StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
            if (layout.getLineCount() > 0)
            {
                int lastLine = layout.getLineForVertical(height) - 1;
                if (lastLine < 0)
                {
                    setText("");
                }
                else
                {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipsisWidth = textPaint.measureText("...");
                    int newEnd = end;
                    // укорачиваем строку, пока она вместе с многоточием не поместится по ширине
                    for (float currentWidth = lineWidth;  width < currentWidth + ellipsisWidth; currentWidth = textPaint.measureText(text.subSequence(start, newEnd + 1).toString()))
                        newEnd--;

                    // setText calls back into onTextChanged, which raises needsResize and resets
                    // the paint to originalTextSize.
                    setText(new StringBuilder().append(text.subSequence(0, newEnd)).append("...").toString());
                }
            }
        }

        // Reapplied because any setText above reset the paint through resetToOriginalTextSize.
        textPaint.setTextSize(targetTextSize);
        setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier);

        if (this.resizeListener != null){
            this.resizeListener.onResize(this, oldTextSize, targetTextSize);
        }
        // Cleared last, after any setText above raised it, so the next onLayout resizes only if
        // the bounds change or the text or size changes again.
        this.needsResize = false;

    }

    public boolean getAddEllipsis()
    {
        return this.addEllipsis;
    }

    public float getMaxTextSize()
    {
        return this.maxTextSize;
    }

    public float getMinTextSize()
    {
        return this.minTextSize;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The box excludes the compound paddings; for example, right - left = 400 with left and
        // right paddings of 20 gives a width of 360.
        if ((changed) || (this.needsResize))
            autoResize(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(), bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop());
        super.onLayout(changed, left, top, right, bottom);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only raises the flag; the resize itself happens in the following onLayout.
        if ((w != oldw) || (h != oldh))
            this.needsResize = true;
    }

    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        this.needsResize = true;
        // Each new text starts again from the original size, and maxTextSize is raised to that
        // size too.
        resetToOriginalTextSize();
    }

    public void setAddEllipsis(boolean addEllipsis)
    {
        this.addEllipsis = addEllipsis;
    }

    public void setLineSpacing(float extra, float multiplier)
    {
        super.setLineSpacing(extra, multiplier);
        this.lineSpacingMultiplier = multiplier;
        this.lineSpacingExtra = extra;
    }

    public void setMaxTextSize(float size)
    {
        this.maxTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setMinTextSize(float size)
    {
        this.minTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setOnResizeListener(OnResizeListener listener)
    {
        this.resizeListener = listener;
    }

    public void setTextSize(float size)
    {
        super.setTextSize(size);
        // Records the resulting size in pixels as the starting point for later resizing.
        this.originalTextSize = getTextSize();
    }

    public void setTextSize(int unit, float size)
    {
        super.setTextSize(unit, size);
        this.originalTextSize = getTextSize();
    }

    /**
     * Receives the paint size from before the resize and the chosen size, both in pixels.
     */
    public static abstract interface OnResizeListener
    {
        public abstract void onResize(TextView textView, float oldSize, float newSize);
    }
}
