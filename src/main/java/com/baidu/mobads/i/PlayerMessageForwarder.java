package com.baidu.mobads.i;

/**
 * Forwards player messages to the video view.
 */
class PlayerMessageForwarder implements j {
    final BaiduVideoView owner;

    PlayerMessageForwarder(BaiduVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void a(int what) {
        // Passes every code unchanged, and handleMessage ignores codes it does not handle.
        owner.handleMessage(what);
    }
}
