/*
 * Holds an optional group of eleven nullable domain strings.
 */
package com.jz.jzkjapp.model

/**
 * list defaults to null, so readers must check it before reaching any domain.
 */
data class DnsDomainListBean(
    var list: ListBean? =  null
) {
    /**
     * Each field defaults to null, allowing a no-argument instance with every domain missing.
     */
    data class ListBean(
        var nr_domain: String? = null,
        var sq_domain:String? = null,
        var jxz_domain: String? = null,
        var yx_domain: String? = null,
        var dsh_domain: String? = null,
        var zb_domain: String? = null,
        var tj_domain: String? = null,
        var study_domain: String? = null,
        var base_tool_domain:String? = null,
        var jxz_online_domain:String? = null,
        var service_gateway_domain: String? = null
    )
}
