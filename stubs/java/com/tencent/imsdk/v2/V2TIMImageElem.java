// Stand-in for Tencent IM (com.tencent.imsdk.v2): an image element: the uploaded picture's URL.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    final List<V2TIMImage> imageList = new ArrayList<>();

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
