/*
 * Holds one process-wide flag in a single instance, created on first access.
 */
package com.jz.jzkjapp.ui.listenvip.config

class VipActivityConfig {
    var vipActivityIsStart = false

    companion object {
        val instance: VipActivityConfig by lazy { VipActivityConfig() }
    }
}
