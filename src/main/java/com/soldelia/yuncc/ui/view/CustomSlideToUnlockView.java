package com.soldelia.yuncc.ui.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soldelia.ycc.R;

/**
 * Slide-to-grab bar: a track with a text and a round thumb. Dragging the thumb to the end calls
 * onUnlocked; letting go earlier springs it back. While "back" (countdown) it cannot be dragged.
 */
public class CustomSlideToUnlockView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text = "";
    /**
     * True during the countdown and after unlocking: grey track, no dragging.
     */
    private boolean back = true;
    private boolean dragging;
    private float offset;
    private float downX;
    private CallBack mCallBack;

    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16 sp, scaled by the user's font size setting.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setmCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Locks the bar and shows the text (countdown).
     */
    public void setTextAndBack(String text) {
        this.text = text;
        back = true;
        // Unlike setEndText, this also moves the thumb back to the start.
        offset = 0;
        invalidate();
    }

    /**
     * Unlocks the bar with the given text.
     */
    public void setEndText(String text) {
        this.text = text;
        // Leaves offset untouched; the thumb stays where it was.
        back = false;
        invalidate();
    }

    /**
     * Puts the thumb back at the start and allows sliding again.
     */
    public void resetView() {
        back = false;
        offset = 0;
        invalidate();
    }

    /**
     * The thumb's diameter is the view's height, so it can travel width minus height; for example
     * 600 x 100 gives 0..500.
     */
    private float maxOffset() {
        return getWidth() - getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(getResources().getColor(back ? R.color.tintColor : R.color.primaryColor));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // Subtracting half of (descent + ascent) centres the text vertically around r.
        canvas.drawText(text, getWidth() / 2f, r - (paint.descent() + paint.ascent()) / 2, paint);
        // A radius of r - 4 leaves a 4 px ring of track colour around the thumb.
        canvas.drawCircle(offset + r, r, r - 4, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (back) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on or left of the thumb's right edge starts a drag; touches further
                // along the track are refused.
                if (event.getX() > offset + getHeight()) return false;
                dragging = true;
                // Stores where the finger sits relative to the thumb, so the thumb does not jump
                // under the finger.
                downX = event.getX() - offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // Clamped to 0..maxOffset.
                offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                // Reports progress as a percentage: offset 250 of 500 gives 50.
                if (mCallBack != null) mCallBack.onSlide((int) (offset * 100 / maxOffset()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // Only a release at the very end unlocks.
                if (offset >= maxOffset()) {
                    // Locks at once, so the thumb stays at the end and cannot unlock twice before
                    // the caller resets it.
                    back = true;
                    if (mCallBack != null) mCallBack.onUnlocked();
                } else {
                    springBack();
                }
                return true;
        }
        return false;
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        // Takes 200 ms back to 0, whatever the distance.
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public interface CallBack {
        void onSlide(int process);

        void onUnlocked();
    }
}
