/*
 * An empty contract that the detail fragment implements for its presenter.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail.fragment

interface CatalogueActivityDetailView {

}
