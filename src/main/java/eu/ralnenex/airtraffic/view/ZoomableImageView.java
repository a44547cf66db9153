/*
 * An image view that fits its drawable to the measured size, then lets the user pinch-zoom and
 * drag it and reports single and double taps to optional callbacks. onTouchEvent hands every event
 * to the scale and gesture detectors, then pans by the movement of the average pointer position
 * kept in lastTouch. All zooming and panning edit the shared imageMatrix, and constrainTranslation
 * clamps its offset after each change using imageWidth and imageHeight times scale. So onMeasure
 * must have set those fitted sizes before the bounds mean anything.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.BaseImageView;
import unnamed.ThunkSupplier;

public final class ZoomableImageView extends BaseImageView implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public final Matrix imageMatrix = new Matrix();
    public final PointF lastTouch = new PointF();

    /**
     * Called with no arguments from onDoubleTap and onSingleTapConfirmed; either may be null, and
     * the tap is still consumed.
     */
    public ThunkSupplier doubleTapListener;
    public ThunkSupplier singleTapListener;

    public int viewWidth, viewHeight;
    public float imageWidth, imageHeight;
    /**
     * Bounds that onScale clamps scale to; 1 is the fitted size from onMeasure, so the defaults
     * allow zooming up to 20% past the fit and never below it.
     */
    public float minScale = 1, maxScale = 1.2f;
    public final float[] matrixValues = new float[9];
    /**
     * Zoom relative to the fitted image; multiplying imageWidth or imageHeight by it gives the
     * on-screen size.
     */
    public float scale = 1;
    /**
     * 0 with no finger down, 1 while one finger drags, 2 once a second pointer or a scale gesture
     * starts; moves pan only in 1 or 2.
     */
    public int touchMode;
    public int lastMeasuredHeight; // Cached from the last measurement

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);

        setClickable(true);
        // This is the GestureDetector method, registering the view for double-tap callbacks, not
        // this class's setter of the same name.
        gestureDetector.setOnDoubleTapListener(this);
        setImageMatrix(imageMatrix);
        // Makes the view draw through imageMatrix, so each translate and scale applied to it shows
        // on screen.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Returns the shift that brings an offset back into its allowed range, or 0 if it is inside. A
     * 1500-wide image in a 1000-wide view may sit from -500 to 0, so 100 gives -100 and -600 gives
     * 100; an 800-wide image may sit from 0 to 200, so 250 gives -50.
     */
    public static float clampDelta(float value, float viewSize, float contentSize) {
        float min, max;
        if (contentSize <= viewSize) {
            // Smaller content may sit anywhere inside the view
            min = 0;
            max = viewSize - contentSize;
        } else {
            // Otherwise, the image bound
            min = viewSize - contentSize;
            max = 0;
        }

        if (value < min)
            return -value + min;
        else if (value > max)
            return -value + max;
        return 0;
    }

    // Clamps the offset in order to keep the image within the view bounds
    public final void constrainTranslation() {
        Matrix matrix = imageMatrix;
        float[] vals = matrixValues;
        matrix.getValues(vals);

        float transX = vals[Matrix.MTRANS_X];
        float transY = vals[Matrix.MTRANS_Y];
        // The offset read above already includes any scaling, so only the translation is corrected
        // here.
        float deltaTransX = clampDelta(transX, viewWidth, imageWidth * scale);
        float deltaTransY = clampDelta(transY, viewHeight, imageHeight * scale);

        if (deltaTransX != 0 || deltaTransY != 0)
            matrix.postTranslate(deltaTransX, deltaTransY);
    }

    public final float getMaxScale() {
        return maxScale;
    }

    public final void setMaxScale(float value) {
        maxScale = value;
    }

    public final float getMinScale() {
        return minScale;
    }

    public final void setMinScale(float value) {
        minScale = value;
    }

    public final ThunkSupplier getOnDoubleTapListener() {
        return doubleTapListener;
    }

    public final void setOnDoubleTapListener(ThunkSupplier newDoubleTapListener) {
        doubleTapListener = newDoubleTapListener;
    }

    public final ThunkSupplier getOnSingleTapListener() {
        return singleTapListener;
    }

    public final void setOnSingleTapListener(ThunkSupplier newSingleTapListener) {
        singleTapListener = newSingleTapListener;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motion) {
        ThunkSupplier l = doubleTapListener;
        if (l != null)
            l.invoke();
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motion) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motion) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motion1, MotionEvent motion2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motion) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int sMW = lastMeasuredHeight;
        // Runs unless both sizes equal the cached height, and never for a zero size; a 1080 by
        // 1920 view with 1920 cached still runs because the width differs.
        if ((sMW != viewWidth || sMW != viewHeight) && viewWidth != 0 && viewHeight != 0) {
            lastMeasuredHeight = viewHeight;
            // Refits only while unzoomed, so a remeasure during a zoom keeps the user's matrix and
            // only reclamps it.
            if (scale == 1) {
                Drawable drawable = getDrawable();
                // This also avoids dividing by zero, and the clamp below is skipped as well. The
                // cached size is dropped so that the next measure fits the image that arrives.
                if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                    lastMeasuredHeight = 0;
                    return;
                }

                int bmWidth = drawable.getIntrinsicWidth();
                int bmHeight = drawable.getIntrinsicHeight();

                // Fit to screen.
                float scaleX = (float) viewWidth / bmWidth;
                float scaleY = (float) viewHeight / bmHeight;
                // This local shadows the field, which stays 1 so later zoom is relative to this
                // fit. For a 1000 by 800 view and a 500 by 500 image, 2 and 1.6 give 1.6, an 800
                // by 800 image.
                float scale = Math.min(scaleX, scaleY);

                Matrix matrix = imageMatrix;
                matrix.setScale(scale, scale);

                // Center the image
                float redundantYSpace = (float) viewHeight - scale * bmHeight;
                float redundantXSpace = (float) viewWidth - scale * bmWidth;
                // The leftover space is split evenly: in that example 200 spare pixels of width
                // give a 100 pixel left offset and no vertical offset.
                redundantYSpace /= 2f;
                redundantXSpace /= 2f;
                matrix.postTranslate(redundantXSpace, redundantYSpace);

                // This equals the fitted bitmap size, 800 by 800 in the example.
                imageWidth = viewWidth - 2 * redundantXSpace;
                imageHeight = viewHeight - 2 * redundantYSpace;
                setImageMatrix(matrix);
            }
            constrainTranslation();
        }
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float origScale = scale;
        scale *= scaleFactor;

        // Clamps the accumulated zoom and recomputes the factor actually applied: at scale 1.1 a
        // factor of 1.2 would give 1.32, so scale becomes 1.2 and the factor 1.2 / 1.1, about
        // 1.09.
        if (scale > maxScale) {
            scale = maxScale;
            scaleFactor = maxScale / origScale;
        } else if (scale < minScale) {
            scale = minScale;
            scaleFactor = minScale / origScale;
        }

        Matrix matrix = imageMatrix;
        // While the zoomed image fits the view on either axis it scales about the view center,
        // otherwise about the fingers' focus point; the clamp below removes any drift past the
        // edges.
        if (imageWidth * scale <= viewWidth || imageHeight * scale <= viewHeight)
            matrix.postScale(scaleFactor, scaleFactor, (float) viewWidth / 2, (float) viewHeight / 2);
        else
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());

        constrainTranslation();
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // Marks a scale gesture so the move handling keeps panning with the pointer average.
        touchMode = 2;
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public final boolean onScroll(MotionEvent motion1, MotionEvent motion2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motion) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motion) {
        ThunkSupplier l = singleTapListener;
        if (l != null)
            l.invoke();
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motion) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motion) {
        // Both detectors see every event before the pan handling, so a pinch can zoom and pan in
        // the same move.
        scaleDetector.onTouchEvent(motion);
        gestureDetector.onTouchEvent(motion);
        // The pan follows the average of all pointers; since adding or lifting a finger shifts
        // that average, the pointer cases below reset lastTouch to avoid a jump.
        int count = motion.getPointerCount();
        float fx = 0f;
        float fy = 0f;
        for (int i = 0; i < count; ++i) {
            fx += motion.getX(i);
            fy += motion.getY(i);
        }
        PointF point = new PointF(fx / count, fy / count);

        switch (motion.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode != 1 && touchMode != 2)
                    break;

                fx = point.x - lastTouch.x;
                fy = point.y - lastTouch.y;
                // No panning on an axis where the zoomed image fits inside the view.
                fx = imageWidth * scale <= viewWidth ? 0f : fx;
                fy = imageHeight * scale <= viewHeight ? 0f : fy;
                imageMatrix.postTranslate(fx, fy);
                constrainTranslation();

                lastTouch.set(point.x, point.y);
                break;

            case MotionEvent.ACTION_DOWN:
                lastTouch.set(point);
                touchMode = 1;
                break;

            case 3:
            case 4:
            default:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                lastTouch.set(point);
                touchMode = 2;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // getPointerCount still includes the lifting finger. With three down and index 1
                // lifting, pointers 0 and 2 are summed and divided by 2, so the next move starts
                // from the remaining fingers.
                if (motion.getPointerCount() - 1 > 0) {
                    int index = motion.getActionIndex();
                    fx = 0f;
                    fy = 0f;
                    int pointerCount = motion.getPointerCount();

                    // Average of the pointers that stay down
                    for (int i = 0; i < pointerCount; ++i) {
                        if (i != index) {
                            fx += motion.getX(i);
                            fy += motion.getY(i);
                        }
                    }

                    count = motion.getPointerCount();
                    float x = fx / (count - 1);
                    float y = fy / (count - 1);
                    lastTouch.set(x, y);
                } else this.touchMode = 0;
                break;
        }

        // Applied after every event so the view draws the updated matrix; returning true keeps the
        // view receiving the rest of the gesture.
        setImageMatrix(imageMatrix);
        invalidate();
        return true;
    }
}
