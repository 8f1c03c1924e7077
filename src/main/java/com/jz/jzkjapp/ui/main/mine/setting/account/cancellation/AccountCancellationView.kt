/*
 * View contract for the cancellation screen. It declares no methods.
 */
package com.jz.jzkjapp.ui.main.mine.setting.account.cancellation

interface AccountCancellationView {
}
