/*
 * A LinearLayout that ignores the height it is offered and sizes itself from its width. Its height
 * is the width scaled by 620/456, and it measures its children inside that exact box.
 */
package com.soldelia.yuncc.ui.update;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UpdateLinearLayout extends LinearLayout {

    public UpdateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UpdateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpdateLinearLayout(Context context) {
        super(context);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns 0 when the width spec is UNSPECIFIED, so in that case the whole
        // layout measures to 0 by 0.
        int widthSize = getDefaultSize(0, widthMeasureSpec);//默认为正方形
        int heightSize = getDefaultSize(0, widthMeasureSpec);//高度的SpecSize为宽SpecSize
        // The provisional size is set only so getMeasuredWidth can read it back; the
        // super.onMeasure call below sets the final size.
        setMeasuredDimension(widthSize, heightSize);
        int realWidthSize = getMeasuredWidth();//真实的宽度
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(realWidthSize, MeasureSpec.EXACTLY);
        // Integer division truncates: a width of 1080 gives 1080*620/456 = 1468 pixels high, and a
        // width of 456 gives exactly 620.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(realWidthSize*620/456, MeasureSpec.EXACTLY);
        //实际对应的有各自的子view的measure去测量宽高，并设置给自己，在这里进行宽度传递
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
