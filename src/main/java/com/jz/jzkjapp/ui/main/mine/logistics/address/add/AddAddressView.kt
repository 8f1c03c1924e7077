/*
 * The view contract that AddAddressActivity implements for its presenter.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.address.add

interface AddAddressView
