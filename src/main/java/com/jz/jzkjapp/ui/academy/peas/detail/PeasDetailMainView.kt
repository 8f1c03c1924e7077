/*
 * An interface that declares no methods, so implementing it requires nothing.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

interface PeasDetailMainView {


}
