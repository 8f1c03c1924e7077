package com.jz.jzkjapp.ui.academy.mine.checkin.replenish.list.result

/**
 * 补卡成功页: shows only what the caller passed, so its presenter reports nothing.
 */
interface ReplenishResultView
