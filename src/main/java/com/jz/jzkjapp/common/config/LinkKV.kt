/*
 * Key names and the exchange type value used for link parameters.
 */
package com.jz.jzkjapp.common.config

object LinkKV {
    const val K_TYPE = "link_type"
    const val K_ID = "id"
    const val K_EXCHANGE_CODE = "code"

    const val V_TYPE_EXCHANGE = 1000
}
