// Stand-in for Lebo cast (com.hpplay.sdk.source): receiver search results.
package com.hpplay.sdk.source.browse.api;

import java.util.List;

/** Receives the devices found by a browse, with a result code. */
public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
