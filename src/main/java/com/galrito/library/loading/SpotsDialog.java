package com.galrito.library.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.galrito.base.R;

/**
 * Progress dialog: a spinner and a message.
 */
public class SpotsDialog extends Dialog {

    public SpotsDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.galrito_dialog_spots);
        // A transparent window shows only the layout's own background.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) findViewById(R.id.galrito_message)).setText(message);
    }
}
