/*
 * Decodes a GIF from an InputStream by checking its header and then buffering the whole stream for
 * a ByteBuffer-based gifDecoder. a() accepts a stream only when the h_2.b option is false and the
 * header parsers report a GIF. b() reads all remaining bytes, wraps them and delegates the decode.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.gif.a_2;
import app.gif.c_2;
import app.gif.h_2;
import n2.e_2;
import n2.f_2;
import p2.u_2;

public final class StreamGifDecoder implements f_2 {
    public final f_2<ByteBuffer, c_2> gifDecoder;
    public final q2.b_2 byteArrayPool;
    public final List<ImageHeaderParser> parsers;

    public StreamGifDecoder(
            List parsers,
            a_2 gifDecoder,
            q2.b_2 byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean a(Object obj, e_2 options) throws IOException {
        InputStream source = (InputStream) obj;
        // The && short-circuits, so when the option is true the stream header is never read.
        return !options.c(h_2.b).booleanValue()
                && ImageHeaderParserUtils.c(this.byteArrayPool, source, this.parsers) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public u_2 b(Object source, int width, int height, e_2 options) throws IOException {
        InputStream is = (InputStream) source;
        // Both the buffer and the read chunk start at 16,384 bytes; a 40,000-byte stream takes at
        // least three reads and the buffer grows as needed.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
        byte[] data;

        try {
            byte[] chunk = new byte[16384];

            int nRead;
            // read returns -1 only at end of stream.
            while ((nRead = is.read(chunk)) != -1) {
                buffer.write(chunk, 0, nRead);
            }

            buffer.flush();
            data = buffer.toByteArray();
        } catch (IOException e) {
            // The IOException is swallowed and data is set to null, so the caller receives null
            // rather than an exception.
            Log.isLoggable("StreamGifDecoder", 5);
            data = null;
        }

        // ByteBuffer.wrap does not copy the array, and the input stream is left open for the
        // caller.
        return data == null ? null : this.gifDecoder.b(ByteBuffer.wrap(data), width, height, options);
    }
}
