/*
 * Empty contract that the joined fragment implements for its presenter.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

interface CatalogueJoinActivityView {

}
