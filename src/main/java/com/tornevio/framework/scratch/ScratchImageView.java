/*
 * A square image view covered by a gradient layer that the user scratches away by touch. Each
 * touch is recorded as a ScratchTouchEvent and passed to handleTouch, which builds a smoothed path
 * and draws it with a CLEAR paint into an offscreen bitmap; each flush samples that bitmap to work
 * out the share that is cleared and reports it to the ScratchCallback. On a size change the layer
 * is built and any stored events are replayed, which restores earlier scratches. On detach the
 * events and the percent are saved under keys made from the puzzle id, and the bitmap is released.
 * Both callbacks must be set before layout, because onSizeChanged and updateScratchedPercent call
 * them directly.
 */
package com.tornevio.framework.scratch;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tornevio.framework.AppResourceIds;
import com.tornevio.framework.Constants;
import com.tornevio.framework.utils.DimenUtils;
import com.tornevio.framework.utils.ListStorage;
import com.tornevio.framework.utils.Prefs;

import java.util.LinkedList;
import java.util.List;

public class ScratchImageView extends ImageView {

    int puzzleId;
    private ScratchCallback scratchCallback;
    private WidthChangeCallback widthCallback;
    private Paint erasePaint;
    private Path scratchPath;
    private Path circlePath;
    private Canvas scratchCanvas;
    private Bitmap scratchBitmap;
    private BitmapDrawable placeholderDrawable;
    private Paint bitmapPaint;
    private boolean scratchable = true;
    /**
     * Holds 250 dp until onSizeChanged sets it to the real width; revealAll clears a square of
     * this size.
     */
    private int measuredSize = DimenUtils.dpToPx(250f, getContext());
    /**
     * Grows with every touch while scratchable; addMotionEvents can preload saved events so that
     * onSizeChanged replays them.
     */
    private List<ScratchTouchEvent> motionEvents = new LinkedList<>();
    private Paint gradientPaint;
    private boolean complete = false;
    /**
     * Time of the last partial invalidate, used by handleTouch to space out redraws.
     */
    private long startTime = System.currentTimeMillis();
    private float scratchedPercent;
    private int myMeasuredWidth;
    /**
     * Last accepted touch point; it is the control point of the next curve segment and the end
     * point used by flushPath.
     */
    private float lastX, lastY;

    public ScratchImageView(Context context) {
        super(context);
        initPaints();
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScratchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Only exact DOWN, MOVE and UP values start, extend or finish a stroke; any other action draws
     * nothing but can still trigger the throttled redraw.
     */
    private void handleTouch(int action, float eventX, float eventY) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startPath(eventX, eventY);
                break;
            case MotionEvent.ACTION_MOVE:
                extendPath(eventX, eventY);
                break;
            case MotionEvent.ACTION_UP:
                finishStroke();
                break;
        }
        // throttle redraws to the area around the touch point
        if (System.currentTimeMillis() - startTime > 70) {
            // The dirty area reaches size / 1.5 to the left and above the touch and size to the
            // right and below, so if 80 dp is 240 px it spans x - 160 to x + 240.
            int size = DimenUtils.dpToPx(80f, getContext());
            invalidate((int) (eventX - (size / 1.5)), (int) (eventY - (size / 1.5)),
                    (int) eventX + size, (int) eventY + size);
            startTime = System.currentTimeMillis();
        }
    }


    /**
     * Resetting first keeps a new stroke from joining the previous one.
     */
    private void startPath(float eventX, float eventY) {
        scratchPath.reset();
        scratchPath.moveTo(eventX, eventY);
        lastX = eventX;
        lastY = eventY;
    }

    /**
     * The up event's own coordinates are not added; the stroke ends at the last point accepted by
     * extendPath.
     */
    private void finishStroke() {
        flushPath();
    }


    private void disallowParentIntercept() {
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void updateScratchedPercent() {
        if (scratchBitmap != null) {
            int w = scratchBitmap.getWidth();
            int h = scratchBitmap.getHeight();
            int clearPixelCount = 0;
            // sample every 10th pixel in both directions
            for (int x = 0; x < w; x += 10) {
                for (int y = 0; y < h; y += 10) {
                    int pixel = scratchBitmap.getPixel(x, y);
                    // Pixels erased by the CLEAR paint read as fully transparent, that is 0.
                    if (pixel == Color.TRANSPARENT) {
                        clearPixelCount++;
                    }
                }
            }
            // Sample count is w / 10 by h / 10 rounded up, as sampling starts at 0, for example
            // 25 * 25 = 625 on 250 px and 26 * 26 on 255 px.
            scratchedPercent = clearPixelCount / ((float) ((w + 9) / 10) * ((h + 9) / 10)) * 100;
            // complete is set only when every sampled pixel is clear, and it is never reset here.
            if (scratchedPercent >= 100) {
                complete = true;
            }
            // Called on every flush, including replays during onSizeChanged.
            scratchCallback.onScratchProgress(scratchedPercent);
        }
    }


    private void extendPath(float eventX, float eventY) {
        float dX = Math.abs(eventX - lastX);
        float dY = Math.abs(eventY - lastY);
        // Moves under 2 px on both axes are ignored and leave lastX and lastY unchanged.
        if (dX >= 2 || dY >= 2) {
            // The previous point is the control point and the midpoint is the end, so (100,100)
            // then (110,104) curves to (105,102) and lastX becomes 110.
            scratchPath.quadTo(lastX, lastY,
                    (eventX + lastX) / 2, (lastY + eventY) / 2);

            lastX = eventX;
            lastY = eventY;
            flushPath();
        }
        circlePath.reset();
        circlePath.addCircle(lastX, lastY, 30, Path.Direction.CW);
    }

    /**
     * Does not add to motionEvents, so replaying saved events does not record them a second time.
     */
    public void replayMotionEvent(ScratchTouchEvent motionEvent) {
        float eventX = motionEvent.getX();
        float eventY = motionEvent.getY();
        handleTouch(motionEvent.getAction(), eventX, eventY);
    }

    @TargetApi(Build.VERSION_CODES.DONUT)
    public void initPaints() {
        circlePath = new Path();
        erasePaint = new Paint();
        erasePaint.setAntiAlias(true);
        erasePaint.setDither(true);
        erasePaint.setColor(0xFFFFFF00);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.BEVEL);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        // With the factor in setStrokeWidth this gives a 100 px wide stroke; it must come after
        // erasePaint is created.
        setStrokeWidth(10);
        gradientPaint = new Paint();
        scratchPath = new Path();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        erasePaint.setColor(0xFFFFFF00);
        placeholderDrawable = new BitmapDrawable();
        // The CLEAR mode makes strokes erase layer pixels to transparent instead of painting the
        // yellow color.
        initErasePaint();
    }

    /**
     * Needs scratchCanvas, so it works only after onSizeChanged has built the layer;
     * scratchedPercent and the callback are not updated here.
     */
    public void revealAll() {
        Rect sizeRect = new Rect(0, 0, measuredSize, measuredSize);
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        scratchCanvas.drawRect(sizeRect, clearPaint);
        placeholderDrawable.draw(scratchCanvas);
        invalidate();
        setScratchable(false);
    }

    /**
     * Drawing the path and then restarting it at the last point keeps the next segment joined to
     * this one, while the drawn part is not repainted.
     */
    public void flushPath() {
        scratchPath.lineTo(lastX, lastY);
        scratchCanvas.drawPath(scratchPath, erasePaint);

        circlePath.reset();
        scratchPath.reset();
        scratchPath.moveTo(lastX, lastY);
        // This scans the whole bitmap on every flush.
        updateScratchedPercent();
    }

    public void initErasePaint() {
        Paint paint = getErasePaint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public boolean isScratchable() {
        return scratchable;
    }

    public int getColor() {
        return erasePaint.getColor();
    }

    public Paint getErasePaint() {
        return erasePaint;
    }

    public int getMeasuredSize() {
        return measuredSize;
    }

    public List<ScratchTouchEvent> getMotionEvents() {
        return motionEvents;
    }

    public int getMyMeasuredWidth() {
        return myMeasuredWidth;
    }

    public int getPuzzleId() {
        return puzzleId;
    }

    /**
     * Appends, so calling it after layout has no effect on the layer until the next onSizeChanged.
     */
    public void addMotionEvents(List<ScratchTouchEvent> motionEvents) {
        this.motionEvents.addAll(motionEvents);
    }

    /**
     * When true, onSizeChanged builds no layer, so scratchBitmap stays null and onDraw shows only
     * the image.
     */
    private boolean scratched;

    public boolean isScratched() {
        return scratched;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keys are a prefix plus the puzzle id, so each puzzle keeps its own strokes and percent.
        ListStorage.saveScratchList(getContext(), motionEvents, Constants.motionEventsPrefix + getPuzzleId());
        Prefs.putFloat(Constants.scratchPercentagePrefix + getPuzzleId(), scratchedPercent,
                getContext());
        if (scratchBitmap != null) {
            scratchBitmap.recycle();
            scratchBitmap = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scratchBitmap != null) {
            // The layer is drawn over the image, and the stroke still in progress is drawn on top
            // of it.
            canvas.drawBitmap(scratchBitmap, 0, 0, bitmapPaint);

            canvas.drawPath(scratchPath, erasePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                setMeasuredDimension(0, 0);
            } else {
                int imgHeight = MeasureSpec.getSize(heightMeasureSpec);
                int imgWidth = MeasureSpec.getSize(widthMeasureSpec);
                int finalSize;
                if (imgHeight <= imgWidth) {
                    finalSize = imgHeight;
                } else {
                    finalSize = imgWidth;
                }
                setMeasuredDimension(finalSize, finalSize);
            }
        } catch (Exception e) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(!isScratched()) {
            if (scratchBitmap == null) {
                // Created only once, so a later size change keeps the first bitmap's size while
                // measuredSize takes the new width; ARGB_4444 keeps an alpha channel, which erased
                // pixels need.
                scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
            }
            measuredSize = w;
            widthCallback.onWidthChanged(w);
            scratchCanvas = new Canvas(scratchBitmap);
            Rect drawableBounds = new Rect(0, 0, scratchBitmap.getWidth(), scratchBitmap.getHeight());
            placeholderDrawable.setBounds(drawableBounds);

            int startCol = getContext().getResources().getColor(AppResourceIds.ColorIds.scratch_start_gradient);
            int endCol = getContext().getResources().getColor(AppResourceIds.ColorIds.scratch_end_gradient);
            // The gradient runs vertically from the top of the view to its height.
            gradientPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), startCol, endCol, Shader.TileMode.MIRROR));
            scratchCanvas.drawRect(drawableBounds, gradientPaint);

            placeholderDrawable.draw(scratchCanvas);
            // restore previously saved scratches
            for (ScratchTouchEvent motionEvent : motionEvents) {
                replayMotionEvent(motionEvent);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so touches are consumed even when scratching is off; when it is on,
        // the parent is asked not to intercept, which keeps a scrolling parent from taking the
        // gesture.
        if (isScratchable()) {
            disallowParentIntercept();
            float eventX = event.getX();
            float eventY = event.getY();
            // Each event is recorded before it is applied, so what is saved matches what was
            // drawn.
            motionEvents.add(new ScratchTouchEvent(eventX, eventY, event.getAction()));
            handleTouch(event.getAction(), eventX, eventY);
        }
        return true;
    }

    public void setOnChangeWidthCallback(WidthChangeCallback widthCallback) {
        this.widthCallback = widthCallback;
    }

    public void setOnScratchCallback(ScratchCallback callback) {
        this.scratchCallback = callback;
    }

    public void setPuzzleId(int puzzleId) {
        this.puzzleId = puzzleId;
    }

    public void setScratchable(boolean scratchable) {
        this.scratchable = scratchable;
    }

    public void setScratched(boolean scratched) {
        this.scratched = scratched;
    }

    public void setStrokeWidth(int strokeWidth) {
        // Multiplies by 10, so 10 gives 100 px.
        erasePaint.setStrokeWidth(strokeWidth * 10);
    }

    public static abstract class ScratchCallback {

        public abstract void onScratchProgress(float percent);

    }

    public static abstract class WidthChangeCallback {

        public abstract void onWidthChanged(int width);

    }

}
