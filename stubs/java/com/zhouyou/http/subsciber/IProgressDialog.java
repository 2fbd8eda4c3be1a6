// Stand-in for RxEasyHttp's IProgressDialog (not served): supplies the dialog shown during a request.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
