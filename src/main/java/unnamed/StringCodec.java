/*
 * Three methods that take the same pair of arguments; key is never read.
 */
package unnamed;

/**
 * Reader of the strings that the code keeps hidden. It decodes nothing: each call hands back the
 * text it was given, and a flag reads as false.
 */
public final class StringCodec {

    public String decodeText(String encoded, String key) {
        return encoded;
    }

    public String decodeLabel(String encoded, String key) {
        return encoded;
    }

    /**
     * Both arguments are ignored, so any branch on this result takes the false path.
     */
    public boolean decodeBoolean(String encoded, String key) {
        return false;
    }
}
