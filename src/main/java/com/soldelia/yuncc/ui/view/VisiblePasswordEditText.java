/*
 * An EditText for passwords that uses an eye icon as its right compound drawable. Tapping that
 * icon flips mHide, and update() then switches the input type between masked and plain text and
 * swaps the icon. init loads and sizes both icons before the first update, which starts in hidden
 * mode, and the layout's left, top and bottom drawables are kept. Layout previews skip init
 * entirely.
 */
package com.soldelia.yuncc.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.soldelia.ycc.R;

@SuppressLint("AppCompatCustomView")
public class VisiblePasswordEditText extends EditText {

    /**
     * true means masked input with the closed-eye icon.
     */
    private boolean mHide = true;

    private Drawable mPasswordHide;
    private Drawable mPasswordShow;

    public VisiblePasswordEditText(Context context) {
        super(context);
        if (isInEditMode())
            return;
        init();
    }

    public VisiblePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init();
    }

    public VisiblePasswordEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode())
            return;
        init();
    }

    private void init() {
        mPasswordShow = getResources().getDrawable(R.drawable.user_psd_see_open);
        mPasswordHide = getResources().getDrawable(R.drawable.user_psd_see_close);

        // setCompoundDrawables draws with the bounds as given, so without setBounds the icons
        // would have zero size.
        mPasswordShow.setBounds(0, 0, mPasswordShow.getIntrinsicWidth(), mPasswordShow.getIntrinsicHeight());
        mPasswordHide.setBounds(0, 0, mPasswordHide.getIntrinsicWidth(), mPasswordHide.getIntrinsicHeight());

        update();
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Only the right strip counts as a tap on the icon. For example, with
                        // width 600, paddingRight 20 and an icon 48 wide, any x above 532 toggles;
                        // the hidden icon's width is used in both states.
                        if (event.getX() > (getWidth() - getPaddingRight() - mPasswordHide.getIntrinsicWidth())) {
                            mHide = !mHide;
                            update();
                        }
                    }
                }

                // Returning false lets EditText still process the touch, so focus and cursor
                // placement work alongside the toggle.
                return false;
            }
        });
    }

    private void update() {
        Drawable[] cd = getCompoundDrawables();

        if (mHide) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setCompoundDrawables(cd[0], cd[1], mPasswordHide, cd[3]);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT);
            setCompoundDrawables(cd[0], cd[1], mPasswordShow, cd[3]);
        }
        //setInputType后光标重置在0位
        setSelection(getText().length());
    }

}
