// Library code that R8 merged into com.google.android.exoplayer2.extractor.flv.a_2; the served libraries run their own copy. Not compiled; see README.
package com.google.android.exoplayer2.extractor.flv;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.live.fox.ui.crop.CropController;
import java.util.List;
import java.util.Map;

/**
 * One class serving several library factory interfaces; the int field a picks which library
 * factory each call forwards to, and some methods ignore it.
 */
public final class a_2 implements ExtractorsFactory, Id3Decoder.FramePredicate,
        Bundleable.Creator, ChunkExtractor.Factory,
        LibraryVersionComponent.VersionExtractor,
        CropController.CropResultListener {
    @Override
    public final Extractor[] createExtractors() {
        // Values 0 to 5 of a pick FLV, MP3, MP4, Ogg, AC-4 and PS in that order; any other value
        // falls through to WAV, so a = 9 or a = -1 both yield WAV extractors.
        switch (this.a) {
        case 0:
            return FlvExtractor.FACTORY.createExtractors();
        case 1:
            return Mp3Extractor.FACTORY.createExtractors();
        case 2:
            return Mp4Extractor.FACTORY.createExtractors();
        case 3:
            return OggExtractor.FACTORY.createExtractors();
        case 4:
            return Ac4Extractor.FACTORY.createExtractors();
        case 5:
            return PsExtractor.FACTORY.createExtractors();
        default:
            return WavExtractor.FACTORY.createExtractors();
        }
    }

    /**
     * Every kind takes the same path: the uri and response headers are not used, and the
     * extractors come from createExtractors().
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.a) {
        case 0:
            return createExtractors();
        case 1:
            return createExtractors();
        case 2:
            return createExtractors();
        case 3:
            return createExtractors();
        case 4:
            return createExtractors();
        case 5:
            return createExtractors();
        default:
            return createExtractors();
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Only a = 8 reads an ad group from the bundle; every other value, including 0, decodes
        // the bundle as a Cue, so an unexpected kind gives a Cue rather than an error.
        switch (this.a) {
        case 8:
            return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
        default:
            return Cue.CREATOR.fromBundle(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Ignores a: every kind answers with the library's no-frames predicate, passing the ID3
        // major version and the four frame id bytes through unchanged.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format,
            boolean enableEventMessageTrack, List closedCaptionFormats,
            TrackOutput trackOutput, PlayerId playerId) {
        // Also ignores a; all six arguments pass straight to the MediaParser-based chunk extractor
        // factory, so this class adds no behaviour of its own here.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats,
                trackOutput, playerId);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        // a = 11 reads the version through FirebaseCommonRegistrar.b and any other value through
        // d; the argument is cast to Context first, so passing anything else throws
        // ClassCastException before either helper runs.
        switch (this.a) {
        case 11:
            return FirebaseCommonRegistrar.b((Context) context);
        default:
            return FirebaseCommonRegistrar.d((Context) context);
        }
    }
}
