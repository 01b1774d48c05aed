/*
 * Asks each image header parser, in list order, for an orientation or an image type, and returns
 * the first answer that is not the unknown value (-1 or UNKNOWN). The stream methods mark the
 * stream once and reset it after every parser. The buffer method passes the buffer to rewind after
 * every parser. A null source, an empty list or no decisive parser gives the unknown value, and
 * parser exceptions propagate after the reset.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.BufferPool;
import stream.ApplicationHolder;

public final class a_2 {
    /**
     * The raw list's elements are cast to ImageHeaderParser, so any other element type throws
     * ClassCastException when it is reached.
     */
    public static int a(BufferPool arrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) return -1;
        // Streams that cannot mark are wrapped with the pool before mark is called, because every
        // parser attempt below is followed by reset.
        if (!is.markSupported()) {
            is = new ApplicationHolder(is, arrayPool);
        }

        // The read limit is 5 * 1024 * 1024 bytes; under the InputStream contract, reset may fail
        // once a parser has read further than this past the mark.
        is.mark(5242880);

        var i = parsers.iterator();
        while (i.hasNext()) {
            var parser = (ImageHeaderParser)i.next();
            try {
                int orientation = parser.getOrientation(is, arrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) return ImageHeaderParser.ImageType.UNKNOWN;

        var i = parsers.iterator();
        while (i.hasNext()) {
            var parser = (ImageHeaderParser)i.next();
            try {
                var type = parser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // This runs in finally, so it follows every parser call, whether that call returns
                // a type or throws.
                util.ErrorHandler.rewind(byteBuffer);
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(BufferPool arrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!is.markSupported()) {
                is = new ApplicationHolder(is, arrayPool);
            }

            is.mark(5242880);

            var i = parsers.iterator();
            while (i.hasNext()) {
                var parser = (ImageHeaderParser) i.next();

                try {
                    var type = parser.getType(is);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    is.reset();
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}
