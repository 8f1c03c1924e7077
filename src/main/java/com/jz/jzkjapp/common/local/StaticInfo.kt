/*
 * Keeps a cached payment address in memory for the life of the process.
 */
package com.jz.jzkjapp.common.local

import com.jz.jzkjapp.model.LogisticsAddress

object StaticInfo {

    var payCacheAddress: PayCacheAddress? = null

    class PayCacheAddress {
        var cacheAddress: LogisticsAddress? = null
    }


}
