/*
 * Empty contract that AddClassActivity implements for its presenter.
 */
package com.jz.jzkjapp.ui.pay.result

interface AddClassView
