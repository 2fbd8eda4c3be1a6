package com.galrito.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.galrito.base.R;

/**
 * EditText with a clear icon at its end while it holds text; tapping the icon clears the text.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds must be set because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        mClear = ContextCompat.getDrawable(context, R.drawable.galrito_ic_clear);
        mClear.setBounds(0, 0, mClear.getIntrinsicWidth(), mClear.getIntrinsicHeight());
        updateClear();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClear();
    }

    private void updateClear() {
        // also called from the super constructor, before mClear is set
        if (mClear != null) {
            // Keeps the other three drawables. Only the right slot toggles with the text length.
            Drawable[] d = getCompoundDrawables();
            setCompoundDrawables(d[0], d[1], length() > 0 ? mClear : null, d[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test on release: an x inside the icon's width, just left of the right padding,
        // clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClear.getIntrinsicWidth()) {
            setText("");
        }
        // The event still reaches super, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }
}
