package com.galrito.utils;

import android.content.res.Resources;

/**
 * Unit conversion.
 */
public class SizeUtils {

    /**
     * Uses the system density, not the activity's. The +0.5f rounds positive values: 10dp at
     * density 2.625 gives 26.75, which becomes 26.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
