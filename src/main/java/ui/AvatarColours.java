package ui;

import android.graphics.Color;

/**
 * A fixed palette that gives every name the same colour each time.
 */
public final class AvatarColours {

    public static final AvatarColours DEFAULT = new AvatarColours(new int[]{
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6, 0xFF4DB6AC,
            0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE});

    private final int[] colours;

    private AvatarColours(int[] colours) {
        this.colours = colours;
    }

    public int colourFor(String name) {
        // floorMod keeps the index between 0 and 10 even for a negative hash code; a null name
        // gets gray.
        return name == null ? Color.GRAY : colours[Math.floorMod(name.hashCode(), colours.length)];
    }
}
