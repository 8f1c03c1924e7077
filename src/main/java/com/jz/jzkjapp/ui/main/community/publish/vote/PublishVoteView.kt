package com.jz.jzkjapp.ui.main.community.publish.vote

/**
 * Callback contract for the vote publishing screen. It declares no methods.
 */
interface PublishVoteView {
}
