/*
 * Empty view contract, so the help screen gets no presenter callbacks.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.help

interface WalletHelpView {
}
