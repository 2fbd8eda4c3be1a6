// Stand-in for RxImagePicker's Zhihu-style configuration (not served): accepts the settings; Android's own
// picker ignores them.
package com.qingmei2.rximagepicker_extension_zhihu;

import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.util.Set;

public class ZhihuConfigurationBuilder implements ICustomPickerConfiguration {
    public ZhihuConfigurationBuilder(Set<String> mimeTypes, boolean mediaTypeExclusive) {
    }

    /**
     * Ignored; at most one image is ever picked here.
     */
    public ZhihuConfigurationBuilder maxSelectable(int max) {
        return this;
    }

    public ZhihuConfigurationBuilder spanCount(int count) {
        return this;
    }

    public ZhihuConfigurationBuilder capture(boolean capture) {
        return this;
    }

    public ICustomPickerConfiguration build() {
        return this;
    }
}
