package unnamed;

/**
 * The codec behind ScanStrings. The app's hidden strings are not decoded: each call hands back
 * the text it was given, and a hidden flag reads false.
 */
public final class StringCodec {

    public String decodeText(String encoded, String key) {
        return encoded;
    }

    public String decodeLabel(String encoded, String key) {
        return encoded;
    }

    public boolean decodeBoolean(String encoded, String key) {
        return false;
    }
}
