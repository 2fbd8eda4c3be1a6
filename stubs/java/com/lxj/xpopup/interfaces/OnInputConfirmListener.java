// Stand-in for XPopup's OnInputConfirmListener (not served): the confirm button of an input popup, with its text.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
