/*
 * Wraps its children in a RelativeLayout that reacts to taps. On an ACTION_UP inside its bounds it
 * records the point and the start time. dispatchDraw then grows a translucent circle there over
 * 200 ms, and a delayed runnable clears the circle and calls the listener.
 */
package com.mivaren.collpay.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that plays a short ripple where it is tapped, then tells its listener. Taps on its
 * children reach them as usual.
 */
public class RippleView extends RelativeLayout {

    private static final long RIPPLE_DURATION = 200;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRippleCompleteListener onCompletionListener;

    private float rippleX;
    private float rippleY;
    private long rippleStart = -1;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ripplePaint.setColor(Color.WHITE);
        // Alpha 90 of 255 makes the ripple about a third opaque; setWillNotDraw(false) makes the
        // layout run its own drawing pass.
        ripplePaint.setAlpha(90);
        setWillNotDraw(false);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Looking at the event before the children see it catches taps that a child goes on to
        // handle.
        handleTouch(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        super.onTouchEvent(event);
        // Returning true claims the gesture, so the layout keeps receiving events up to ACTION_UP
        // when no child took the touch.
        return true;
    }

    // A tap ends with ACTION_UP inside the view.
    private void handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= getWidth()
                && event.getY() >= 0 && event.getY() <= getHeight()) {
            startRipple(event.getX(), event.getY());
        }
    }

    private void startRipple(float x, float y) {
        rippleX = x;
        rippleY = y;
        // A rippleStart of -1 means no ripple is running; uptimeMillis is the same clock that
        // dispatchDraw measures against.
        rippleStart = SystemClock.uptimeMillis();
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                rippleStart = -1;
                invalidate();
                if (onCompletionListener != null) {
                    onCompletionListener.onComplete(RippleView.this);
                }
            }
        }, RIPPLE_DURATION);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (rippleStart >= 0) {
            // For a 400 x 200 view, 100 ms in gives a fraction of 0.5 and a radius of 200. The
            // circle is drawn after the children, so it sits on top of them.
            float fraction = Math.min(1f, (SystemClock.uptimeMillis() - rippleStart) / (float) RIPPLE_DURATION);
            float radius = fraction * Math.max(getWidth(), getHeight());
            canvas.drawCircle(rippleX, rippleY, radius, ripplePaint);
            if (fraction < 1f) {
                // Asks for the next frame until the full duration has passed.
                postInvalidateOnAnimation();
            }
        }
    }

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }
}
