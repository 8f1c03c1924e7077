/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.jz.jzkjapp.ui.main.home.listenvip.fragment;

public interface LVHeadWithPlanView {
}
