package app.ui;

public final class SoundRes {

    /**
     * Raw sound used by UiHelper.playSound.
     */
    public final static int soundResId = 2131886080;
}
