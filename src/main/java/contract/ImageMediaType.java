package contract;

/** The kind of media the report sheet's picker offers: images only. */
public final class ImageMediaType {
    public static final ImageMediaType INSTANCE = new ImageMediaType();

    /** The MIME type the picker filters by. */
    public final String mimeType = "image/*";

    private ImageMediaType() {
    }
}
