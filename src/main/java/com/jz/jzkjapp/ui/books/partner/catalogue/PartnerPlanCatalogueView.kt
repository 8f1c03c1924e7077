/*
 * Callbacks for the catalogue presenter: the loaded catalogue, or an error message.
 */
package com.jz.jzkjapp.ui.books.partner.catalogue

import com.jz.jzkjapp.model.PartnerPlanCatalogueBean

interface PartnerPlanCatalogueView {
    fun failure(msg: String)
    fun getCatalogueSuccess(bean: PartnerPlanCatalogueBean)
}
