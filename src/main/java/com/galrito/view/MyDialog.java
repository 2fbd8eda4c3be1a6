package com.galrito.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galrito.base.R;

/**
 * Confirm dialog: the content text, a left "取消" and a right "确定" button; both close it.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, String content) {
        super(context);
        // Must come before setContentView. Requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.galrito_dialog_my);
        // A transparent window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) findViewById(R.id.galrito_content)).setText(content);
        findViewById(R.id.galrito_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeft();
            }
        });
        findViewById(R.id.galrito_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRight();
            }
        });
    }

    /**
     * Subclasses override this for the left button and call super to keep the dismiss.
     */
    public void onLeft() {
        dismiss();
    }

    public void onRight() {
        dismiss();
    }
}
