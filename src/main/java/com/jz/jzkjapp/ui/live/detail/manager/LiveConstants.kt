package com.jz.jzkjapp.ui.live.detail.manager

/**
 * Constants of the live room.
 */
class LiveConstants {

    /**
     * Stream definitions a room offers: 流畅 (LC), 标清 (BQ), 高清 (GQ) and the original 原画 (YH),
     * each mapped by the players to its own play url of the live info.
     */
    enum class LiveDefinitionType {
        TYPE_DEFINITION_LC,
        TYPE_DEFINITION_BQ,
        TYPE_DEFINITION_GQ,
        TYPE_DEFINITION_YH
    }
}
