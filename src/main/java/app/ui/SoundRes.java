/*
 * Raw sound id that UiHelper.playSound plays when sounds are enabled.
 */
package app.ui;

import com.prisavia.biblequiz.R;

public final class SoundRes {

    public final static int soundResId = R.raw.click;
}
