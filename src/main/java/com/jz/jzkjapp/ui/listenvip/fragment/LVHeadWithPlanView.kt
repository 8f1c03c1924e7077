/*
 * Empty view contract implemented by LVHeadWithPlanFragment.
 */
package com.jz.jzkjapp.ui.listenvip.fragment

interface LVHeadWithPlanView {

}
