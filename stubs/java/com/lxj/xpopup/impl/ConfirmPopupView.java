// Stand-in for XPopup's confirm and input-confirm popups (not served): title, content, an optional input and
// the buttons "取消" / "确定" (or the given texts), built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, hint, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final OnInputConfirmListener inputListener;
    private boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence hint,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, OnInputConfirmListener inputListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.inputListener = inputListener;
        this.isHideCancel = isHideCancel;
    }

    public ConfirmPopupView hideCancelBtn() {
        isHideCancel = true;
        return this;
    }

    @Override
    protected void onCreate() {
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(20 * dp, 20 * dp, 20 * dp, 8 * dp);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView t = text(title, 18);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setGravity(Gravity.CENTER);
            box.addView(t);
        }
        if (!TextUtils.isEmpty(content)) box.addView(text(content, 15));
        EditText input = new EditText(getContext());
        if (inputListener != null) {
            input.setHint(hint);
            box.addView(input);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView cancel = text(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, 15);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        if (!isHideCancel) buttons.addView(cancel);
        TextView confirm = text(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 15);
        confirm.setTextColor(0xFF2196F3);
        confirm.setOnClickListener(v -> {
            if (inputListener != null) inputListener.onConfirm(input.getText().toString());
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        buttons.addView(confirm);
        box.addView(buttons);
        addView(box);
    }

    private TextView text(CharSequence s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(0xFF333333);
        int dp = (int) getResources().getDisplayMetrics().density;
        t.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        return t;
    }
}
