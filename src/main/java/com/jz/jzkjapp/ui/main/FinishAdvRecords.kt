/*
 * Suspending helper that clears the ad records through AdvManager.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.utils.adv.AdvManager

suspend fun finishAdvRecords() {
    AdvManager.clearAdvRecordBeanDao()
}
