/*
 * Declares no callbacks, because each tab's fragment loads its own data.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.detail

interface WalletDetailView
