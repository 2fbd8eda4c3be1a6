/*
 * Centered popup dialog whose content is the dialog_tip layout, handed to the popup library
 * through getImplLayoutId.
 */
package com.soldelia.yuncc.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.soldelia.ycc.R;
import com.lxj.xpopup.core.CenterPopupView;

public class HomeTip extends CenterPopupView {
    public HomeTip(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }
}
