// Stand-in for RxImagePicker's MimeType (not served): the image mime types.
package com.qingmei2.rximagepicker_extension;

import java.util.Collections;
import java.util.Set;

public final class MimeType {
    public static final MimeType INSTANCE = new MimeType();

    public Set<String> ofImage() {
        return Collections.singleton("image/*");
    }
}
