/*
 * Holds shared OkHttp media types; octetStream labels the raw file parts of multipart uploads.
 */
package net.jalvovia;

import okhttp3.MediaType;

public final class HttpMediaTypes {

    public static final MediaType octetStream =  MediaType.parse("application/octet-stream");
}
