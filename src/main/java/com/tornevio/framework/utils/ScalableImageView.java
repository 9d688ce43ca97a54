/*
 * Measures the image view as a square whose side is the smaller of the two sizes offered by the
 * parent, whatever the measure-spec modes. With no drawable it measures 0 by 0. If measuring
 * throws, it clears the public scalingEnabled flag and measures the way ImageView normally does.
 */
package com.tornevio.framework.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScalableImageView extends ImageView {
    public boolean scalingEnabled = true;

    public ScalableImageView(Context context) {
        super(context);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable d = getDrawable();
            if (d == null) {
                setMeasuredDimension(0, 0);
            } else {
                int nh = MeasureSpec.getSize(heightMeasureSpec);
                int nw = MeasureSpec.getSize(widthMeasureSpec);

                // For example, a width of 300 and a height of 500 give 300 by 300, and equal sizes
                // keep both.
                if (nh > nw) {
                    nh = nw;
                } else {
                    nw = nh;
                }
                setMeasuredDimension(nw, nh);
            }
        } catch (Exception e) {
            scalingEnabled=false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
