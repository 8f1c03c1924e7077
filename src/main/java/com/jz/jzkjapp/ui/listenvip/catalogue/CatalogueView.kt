/*
 * Empty view type that CatalogueActivity implements for its presenter.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue

interface CatalogueView {
}
