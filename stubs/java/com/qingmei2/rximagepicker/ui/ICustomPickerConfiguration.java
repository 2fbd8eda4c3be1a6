// Stand-in for RxImagePicker's ICustomPickerConfiguration (not served): the picker's settings (Android's own
// picker is used, so none are read).
package com.qingmei2.rximagepicker.ui;

public interface ICustomPickerConfiguration {
}
