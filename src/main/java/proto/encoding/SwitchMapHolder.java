/*
 * Builds a lookup array sized to the number of Priority constants, setting position 2 to 1,
 * position 1 to 2 and position 0 to 3; any other position stays 0.
 */
package proto.encoding;

import transport.Priority;

public final class SwitchMapHolder {
    public static final int[] $SwitchMap$transport$Priority = new int[Priority.values().length];

    static {
        try {
            $SwitchMap$transport$Priority[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$transport$Priority[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$transport$Priority[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
