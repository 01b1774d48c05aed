/*
 * Translates player data between the native-layer structures of the core packages and the public
 * API types, in both directions. Converters named to... build an API object from a native one,
 * while the toNative... converters and toPostProcessFrame build native objects from API ones. They
 * copy plain fields, translate enumerated codes and some bit-flag sets through TPNativeKeyMap
 * tables via TPNativeKeyMapUtil, and rescale timestamps between native microseconds and API
 * milliseconds. Every converter is static, needs no call order and keeps no shared state. Most
 * return null for a null argument, but toDrmInfo and toVideoFrameBuffer read their argument at
 * once; IntPair is a small immutable pair of ints that uses -1 as its unset marker.
 */
package com.tencent.thumbplayer.adapter.convert;

import com.tencent.thumbplayer.adapter.strategy.utils.TPNativeKeyMap;
import com.tencent.thumbplayer.adapter.strategy.utils.TPNativeKeyMapUtil;
import com.tencent.thumbplayer.api.TPAudioAttributes;
import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPDashFormat;
import com.tencent.thumbplayer.api.TPDrmInfo;
import com.tencent.thumbplayer.api.TPJitterBufferConfig;
import com.tencent.thumbplayer.api.TPPlayerDetailInfo;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPRemoteSdpInfo;
import com.tencent.thumbplayer.api.TPSubtitleFrameBuffer;
import com.tencent.thumbplayer.api.TPSubtitleRenderModel;
import com.tencent.thumbplayer.api.TPSurfaceDolbyVisionInfo;
import com.tencent.thumbplayer.api.TPSurfaceRenderInfo;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.TPVideoPacketBuffer;
import com.tencent.thumbplayer.core.common.TPAudioFrame;
import com.tencent.thumbplayer.core.common.TPDetailInfo;
import com.tencent.thumbplayer.core.common.TPMediaTrackDashFormat;
import com.tencent.thumbplayer.core.common.TPNativeAudioAttributes;
import com.tencent.thumbplayer.core.common.TPPostProcessFrame;
import com.tencent.thumbplayer.core.common.TPSubtitleFrame;
import com.tencent.thumbplayer.core.common.TPVideoFrame;
import com.tencent.thumbplayer.core.common.TPVideoPacket;
import com.tencent.thumbplayer.core.demuxer.TPNativeJitterBufferConfig;
import com.tencent.thumbplayer.core.demuxer.TPNativeRemoteSdpInfo;
import com.tencent.thumbplayer.core.player.ITPNativePlayerMessageCallback;
import com.tencent.thumbplayer.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.core.player.TPNativePlayerSurfaceDolbyVisionInfo;
import com.tencent.thumbplayer.core.player.TPNativePlayerSurfaceRenderInfo;
import com.tencent.thumbplayer.core.subtitle.TPNativeSubtitleRenderParams;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class TPNativeDataConverter {

    private static String TAG = "TPThumbPlayerUtils";

    // Maps each set TP flag bit to its native counterpart.
    private static long toNativeRenderParamFlags(long paramFlags) {
        // Starts from zero, so TP bits with no table entry are dropped, and an empty table gives
        // 0.
        long nativeParamFlags = 0;
        Iterator iterator = TPNativeKeyMapUtil
                .getEntrySetOfToNativeMap(TPNativeKeyMap.MapSubtitleRenderParams.class).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            long key = ((Number) entry.getKey()).longValue();
            long value = ((Number) entry.getValue()).longValue();
            // An entry matches when its key shares any set bit with the input, and the native
            // values of all matches are ORed together. Example: input 0b101 with entries 0b001->A,
            // 0b010->B, 0b100->C gives A|C; two keys that share one native value set that value
            // only once.
            if ((paramFlags & key) > 0) {
                nativeParamFlags = nativeParamFlags | value;
            }
        }
        return nativeParamFlags;
    }

    /**
     * Returns null for null input; otherwise builds a fresh buffer whose sample format goes
     * through the audio sample format table and whose other fields are copied, with the native
     * linesize becoming size.
     */
    public static TPAudioFrameBuffer toAudioFrameBuffer(TPAudioFrame frame) {
        if (frame == null) {
            return null;
        }

        TPAudioFrameBuffer audioFrameBuffer = new TPAudioFrameBuffer();
        audioFrameBuffer.format = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapAudioSampleFormat.class, frame.format);
        // The data is handed over by assignment, not copied here, so the buffer and the native
        // frame refer to the same object.
        audioFrameBuffer.data = frame.data;
        audioFrameBuffer.size = frame.linesize;
        audioFrameBuffer.sampleRate = frame.sampleRate;
        audioFrameBuffer.channelLayout = frame.channelLayout;
        // Integer division truncates toward zero, so sub-millisecond precision is lost: 1_234_567
        // us becomes 1234 ms.
        audioFrameBuffer.ptsMs = frame.ptsUs / 1_000;
        audioFrameBuffer.nbSamples = frame.nbSamples;
        audioFrameBuffer.channels = frame.channels;

        return audioFrameBuffer;
    }

    /**
     * Field-by-field copy of the DASH track description; no value is translated or checked, and
     * null input gives null.
     */
    public static TPDashFormat toDashFormat(TPMediaTrackDashFormat mediaTrackDashFormat) {
        if (mediaTrackDashFormat == null) {
            return null;
        }

        TPDashFormat tpDashFormat = new TPDashFormat();
        tpDashFormat.representationId = mediaTrackDashFormat.representationId;
        tpDashFormat.codecs = mediaTrackDashFormat.codecs;
        tpDashFormat.mimeType = mediaTrackDashFormat.mimeType;
        tpDashFormat.language = mediaTrackDashFormat.language;
        tpDashFormat.label = mediaTrackDashFormat.label;
        tpDashFormat.width = mediaTrackDashFormat.width;
        tpDashFormat.height = mediaTrackDashFormat.height;
        tpDashFormat.bandwidth = mediaTrackDashFormat.bandwidth;
        tpDashFormat.audioChannels = mediaTrackDashFormat.audioChannels;
        tpDashFormat.audioSamplingRate = mediaTrackDashFormat.audioSamplingRate;
        tpDashFormat.frameRate = mediaTrackDashFormat.frameRate;

        return tpDashFormat;
    }

    /**
     * drmParams must not be null: there is no guard, so a null argument throws
     * NullPointerException on the first field read. Only the DRM type goes through a table
     * (MapReportDrmType); the secure level, component name and every start and end time of the
     * prepare, session, provision and key steps are copied unchanged.
     */
    public static TPDrmInfo toDrmInfo(TPGeneralPlayFlowParams.TPPlayerDrmParams drmParams) {
        TPDrmInfo drmInfo = new TPDrmInfo();
        drmInfo.drmSecureLevel = drmParams.mSecureLevel;
        drmInfo.drmSupportSecureDecoder = drmParams.mSupportSecureDecoder;
        drmInfo.drmSupportSecureDecrypt = drmParams.mSupportSecureDecrypt;
        drmInfo.drmComponentName = drmParams.mComponentName;
        drmInfo.drmType = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapReportDrmType.class, drmParams.mDrmType);
        drmInfo.drmPrepareStartTimeMs = drmParams.mPrepareSTimeMs;
        drmInfo.drmPrepareEndTimeMs = drmParams.mPrepareETimeMs;
        drmInfo.drmOpenSessionStartTimeMs = drmParams.mOpenSessionSTimeMs;
        drmInfo.drmOpenSessionEndTimeMs = drmParams.mOpenSessionETimeMs;
        drmInfo.drmGetProvisionReqStartTimeMs = drmParams.mGetProvisionReqSTimeMs;
        drmInfo.drmGetProvisionReqEndTimeMs = drmParams.mGetProvisionReqETimeMs;
        drmInfo.drmSendProvisionReqTimeMs = drmParams.mSendProvisionReqTimeMs;
        drmInfo.drmRecvProvisionRespTimeMs = drmParams.mRecvProvisionRespTimeMs;
        drmInfo.drmProvideProvisionRespStartTimeMs = drmParams.mProvideProvisionRespSTimeMs;
        drmInfo.drmProvideProvisionRespEndTimeMs = drmParams.mProvideProvisionRespETimeMs;
        drmInfo.drmGetKeyReqStartTimeMs = drmParams.mGetKeyReqSTimeMs;
        drmInfo.drmGetKeyReqEndTimeMs = drmParams.mGetKeyReqETimeMs;
        drmInfo.drmSendKeyReqTimeMs = drmParams.mSendKeyReqTimeMs;
        drmInfo.drmRecvKeyRespTimeMs = drmParams.mRecvKeyRespTimeMs;
        drmInfo.drmProvideKeyRespStartTimeMs = drmParams.mProvideKeyRespSTimeMs;
        drmInfo.drmProvideKeyRespEndTimeMs = drmParams.mProvideKeyRespETimeMs;
        return drmInfo;
    }

    public static TPPlayerDetailInfo toPlayerDetailInfo(TPDetailInfo detailInfo) {
        if (detailInfo == null) {
            return null;
        }
        // The detail type is translated through its table and the microsecond time is truncated to
        // milliseconds, so 5_000_999 us becomes 5_000 ms.
        TPPlayerDetailInfo playerDetailInfo = new TPPlayerDetailInfo(
                TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapDetailInfoType.class, detailInfo.type),
                detailInfo.timeSince1970Us / 1000
        );
        return playerDetailInfo;
    }

    /**
     * Unlike the table-driven converters, this one maps codes with explicit switches, so any
     * native code not listed lands on an UNKNOWN constant instead of failing. The message text is
     * copied unchanged.
     */
    public static TPPlayerMsg.TPMediaCodecInfo toMediaCodecInfo(ITPNativePlayerMessageCallback.MediaCodecInfo mediaCodecInfo) {
        if(mediaCodecInfo == null) {
            return null;
        }
        TPPlayerMsg.TPMediaCodecInfo tpMediaCodecInfo = new TPPlayerMsg.TPMediaCodecInfo();
        // Native media type 0 maps to video and 1 maps to audio; any other value, such as 2 or -1,
        // falls to TP_DEC_MEDIA_TYPE_UNKNOWN.
        switch (mediaCodecInfo.mediaType) {
            case 0:
                tpMediaCodecInfo.mediaType = TPPlayerMsg.TPMediaCodecInfo.TP_DEC_MEDIA_TYPE_VIDEO;
                break;
            case 1:
                tpMediaCodecInfo.mediaType = TPPlayerMsg.TPMediaCodecInfo.TP_DEC_MEDIA_TYPE_AUDIO;
                break;
            default:
                tpMediaCodecInfo.mediaType = TPPlayerMsg.TPMediaCodecInfo.TP_DEC_MEDIA_TYPE_UNKNOWN;
                break;
        }

        // Native info type 0 reports that the codec is ready and 1 reports an exception; other
        // values give TP_INFO_UNKNOWN.
        switch (mediaCodecInfo.infoType) {
            case 0:
                tpMediaCodecInfo.infoType = TPPlayerMsg.TPMediaCodecInfo.TP_INFO_MEDIA_CODEC_READY;
                break;
            case 1:
                tpMediaCodecInfo.infoType = TPPlayerMsg.TPMediaCodecInfo.TP_INFO_MEDIA_CODEC_EXCEPTION;
                break;
            default:
                tpMediaCodecInfo.infoType = TPPlayerMsg.TPMediaCodecInfo.TP_INFO_UNKNOWN;
                break;
        }
        tpMediaCodecInfo.msg = mediaCodecInfo.msg;

        return tpMediaCodecInfo;
    }

    /**
     * Null gives null; the two secure-support flags and the component name are copied, and the DRM
     * type goes through MapDrmType, which is a different table from the MapReportDrmType used by
     * toDrmInfo.
     */
    public static TPPlayerMsg.TPMediaDrmInfo toMediaDrmInfo(ITPNativePlayerMessageCallback.MediaDrmInfo mediaDrmInfo) {
        if(mediaDrmInfo == null) {
            return null;
        }
        TPPlayerMsg.TPMediaDrmInfo tpMediaDrmInfo = new TPPlayerMsg.TPMediaDrmInfo();
        tpMediaDrmInfo.supportSecureDecoder = mediaDrmInfo.supportSecureDecoder;
        tpMediaDrmInfo.supportSecureDecrypt = mediaDrmInfo.supportSecureDecrypt;
        tpMediaDrmInfo.componentName = mediaDrmInfo.componentName;
        tpMediaDrmInfo.drmType = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapDrmType.class, mediaDrmInfo.drmType);

        return tpMediaDrmInfo;
    }

    /**
     * Plain copy of the frame size and the four crop edges; null input gives null.
     */
    public static TPPlayerMsg.TPVideoCropInfo toVideoCropInfo(ITPNativePlayerMessageCallback.VideoCropInfo videoCropInfo) {
        if(videoCropInfo == null) {
            return null;
        }

        TPPlayerMsg.TPVideoCropInfo tpVideoCropInfo = new TPPlayerMsg.TPVideoCropInfo();
        tpVideoCropInfo.width = videoCropInfo.width;
        tpVideoCropInfo.height = videoCropInfo.height;
        tpVideoCropInfo.cropLeft = videoCropInfo.cropLeft;
        tpVideoCropInfo.cropRight = videoCropInfo.cropRight;
        tpVideoCropInfo.cropTop = videoCropInfo.cropTop;
        tpVideoCropInfo.cropBottom = videoCropInfo.cropBottom;

        return tpVideoCropInfo;
    }

    /**
     * The codec type is translated first because the SEI type translation below picks its table
     * from the translated codec value.
     */
    public static TPPlayerMsg.TPVideoSeiInfo toVideoSeiInfo(ITPNativePlayerMessageCallback.VideoSeiInfo videoSeiInfo) {
        if(videoSeiInfo == null) {
            return null;
        }
        TPPlayerMsg.TPVideoSeiInfo tpVideoSeiInfo = new TPPlayerMsg.TPVideoSeiInfo();
        tpVideoSeiInfo.videoCodecType = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapCodecType.class, videoSeiInfo.videoCodecType);
        // A special-type SEI carries a type number that is passed on as it is, with no table
        // lookup.
        if (videoSeiInfo.isSpecialType) {
            tpVideoSeiInfo.videoSeiType = videoSeiInfo.videoSeiType;
        } else {
            // TP codec ids: 26 is H.264, 172 is HEVC
            if (tpVideoSeiInfo.videoCodecType == 26) {
                // For codecs other than the two handled here, videoSeiType is not assigned and
                // keeps whatever value a new TPVideoSeiInfo starts with.
                tpVideoSeiInfo.videoSeiType = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapVideoH264SeiType.class, videoSeiInfo.videoSeiType);
            } else if (tpVideoSeiInfo.videoCodecType == 172) {
                tpVideoSeiInfo.videoSeiType = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapVideoHevcSeiType.class, videoSeiInfo.videoSeiType);
            }
        }

        tpVideoSeiInfo.seiDataSize = videoSeiInfo.dataSize;

        // Arrays.copyOf puts the first dataSize elements into a new array and pads with default
        // values if dataSize exceeds data.length. A negative size throws
        // NegativeArraySizeException and null data throws NullPointerException. Example: data of
        // 10 elements with dataSize 4 gives a 4-element copy.
        tpVideoSeiInfo.seiData = Arrays.copyOf(videoSeiInfo.data, tpVideoSeiInfo.seiDataSize);

        return tpVideoSeiInfo;
    }

    /**
     * One converter serves both video and audio post-process frames. The media type is translated
     * first because it decides which format table is used. Video fields (width, height, aspect
     * ratio, rotation) and audio fields (sample rate, layout, samples, channels) are copied
     * whatever the type. Null gives null.
     */
    public static TPPostProcessFrameBuffer toPostProcessFrameBuffer(TPPostProcessFrame postProcessFrame) {
        if(postProcessFrame == null) {
            return null;
        }

        TPPostProcessFrameBuffer postProcessFrameBuffer = new TPPostProcessFrameBuffer();
        postProcessFrameBuffer.mediaType = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapMediaType.class, postProcessFrame.mediaType);
        // media type 0 is video, 1 is audio
        if(postProcessFrameBuffer.mediaType == 0) {
            postProcessFrameBuffer.format = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapPixelFormat.class, postProcessFrame.format);
        } else if (postProcessFrameBuffer.mediaType == 1) {
            postProcessFrameBuffer.format = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapAudioSampleFormat.class, postProcessFrame.format);
        }
        // When the translated media type is neither 0 nor 1, neither branch above runs and format
        // keeps the new buffer's initial value. Data is shared by assignment and linesize is
        // renamed size.
        postProcessFrameBuffer.data = postProcessFrame.data;
        postProcessFrameBuffer.size = postProcessFrame.linesize;
        postProcessFrameBuffer.sampleRate = postProcessFrame.sampleRate;
        postProcessFrameBuffer.channelLayout = postProcessFrame.channelLayout;
        // Truncating division to milliseconds; toPostProcessFrame multiplies back, so a round trip
        // turns 1_234_567 us into 1_234_000 us.
        postProcessFrameBuffer.ptsMs = postProcessFrame.ptsUs / 1_000;
        postProcessFrameBuffer.nbSamples = postProcessFrame.nbSamples;
        postProcessFrameBuffer.channels = postProcessFrame.channels;
        postProcessFrameBuffer.width = postProcessFrame.width;
        postProcessFrameBuffer.height = postProcessFrame.height;
        postProcessFrameBuffer.sampleAspectRatioNum = postProcessFrame.sampleAspectRatioNum;
        postProcessFrameBuffer.sampleAspectRatioDen = postProcessFrame.sampleAspectRatioDen;
        postProcessFrameBuffer.rotation = postProcessFrame.rotation;
        postProcessFrameBuffer.perfData = postProcessFrame.perfData;

        return postProcessFrameBuffer;
    }

    /**
     * Null gives null. No scaling is done here, so the chained assignments start the destination
     * height and width equal to the source size read once from the native frame; pts is truncated
     * from microseconds to milliseconds.
     */
    public static TPSubtitleFrameBuffer toSubtitleFrameBuffer(TPSubtitleFrame tpSubtitleFrame) {
        if (tpSubtitleFrame == null) {
            return null;
        }
        TPSubtitleFrameBuffer subtitleFrameBuffer = new TPSubtitleFrameBuffer();
        subtitleFrameBuffer.data = tpSubtitleFrame.data;
        subtitleFrameBuffer.lineSize = tpSubtitleFrame.linesize;
        subtitleFrameBuffer.format = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapSubtitleFormat.class, tpSubtitleFrame.format);
        subtitleFrameBuffer.dstHeight = subtitleFrameBuffer.srcHeight = tpSubtitleFrame.height;
        subtitleFrameBuffer.dstWidth = subtitleFrameBuffer.srcWidth = tpSubtitleFrame.width;
        subtitleFrameBuffer.rotation = tpSubtitleFrame.rotation;
        subtitleFrameBuffer.ptsMs = tpSubtitleFrame.ptsUs / 1_000;
        return subtitleFrameBuffer;
    }

    /**
     * Copies profile, level and base-layer compatibility id; null input yields null, which lets
     * toVideoPacketBuffer pass on a packet that has no Dolby Vision data.
     */
    public static TPSurfaceDolbyVisionInfo toSurfaceDolbyVisionInfo(TPNativePlayerSurfaceDolbyVisionInfo info) {
        if (info == null) {
            return null;
        }
        TPSurfaceDolbyVisionInfo dvInfo = new TPSurfaceDolbyVisionInfo();
        dvInfo.mProfile = info.mProfile;
        dvInfo.mLevel = info.mLevel;
        dvInfo.mBlSignalCompatibilityId = info.mBlSignalCompatibilityId;
        return dvInfo;
    }

    /**
     * Helper for toSurfaceRenderInfo; a null crop record stays null rather than becoming an empty
     * crop.
     */
    private static TPSurfaceRenderInfo.TPVideoCropInfo toSurfaceVideoCropInfo(TPNativePlayerSurfaceRenderInfo.TPVideoCropInfo videoCropInfo) {
        if (videoCropInfo == null) {
            return null;
        }
        TPSurfaceRenderInfo.TPVideoCropInfo videoCropInfo1 = new TPSurfaceRenderInfo.TPVideoCropInfo();
        videoCropInfo1.cropLeft = videoCropInfo.cropLeft;
        videoCropInfo1.cropRight = videoCropInfo.cropRight;
        videoCropInfo1.cropTop = videoCropInfo.cropTop;
        videoCropInfo1.cropBottom = videoCropInfo.cropBottom;
        videoCropInfo1.width = videoCropInfo.width;
        videoCropInfo1.height = videoCropInfo.height;
        return videoCropInfo1;
    }

    public static TPSurfaceRenderInfo toSurfaceRenderInfo(TPNativePlayerSurfaceRenderInfo tpNativePlayerSurfaceRenderInfo) {
        if (tpNativePlayerSurfaceRenderInfo == null) {
            return null;
        }
        TPSurfaceRenderInfo tpSurfaceRenderInfo = new TPSurfaceRenderInfo();
        tpSurfaceRenderInfo.displayWidth = tpNativePlayerSurfaceRenderInfo.displayWidth;
        tpSurfaceRenderInfo.displayHeight = tpNativePlayerSurfaceRenderInfo.displayHeight;
        // A native render info without crop data produces an API object whose videoCropInfo is
        // null, so readers must check it.
        tpSurfaceRenderInfo.videoCropInfo = toSurfaceVideoCropInfo(tpNativePlayerSurfaceRenderInfo.videoCropInfo);
        return tpSurfaceRenderInfo;
    }

    /**
     * tpVideoFrame must not be null: there is no guard, and the first field read throws
     * NullPointerException.
     */
    public static TPVideoFrameBuffer toVideoFrameBuffer(TPVideoFrame tpVideoFrame) {
        TPVideoFrameBuffer videoFrameBuffer = new TPVideoFrameBuffer();
        videoFrameBuffer.data = tpVideoFrame.data;
        videoFrameBuffer.lineSize = tpVideoFrame.linesize;
        videoFrameBuffer.format = TPNativeKeyMapUtil.toTPIntValue(TPNativeKeyMap.MapPixelFormat.class, tpVideoFrame.format);
        videoFrameBuffer.srcHeight = tpVideoFrame.height;
        videoFrameBuffer.srcWidth = tpVideoFrame.width;
        // The destination size defaults to the source size, and only the width may be corrected
        // below for non-square pixels; the height is never changed.
        videoFrameBuffer.dstHeight = videoFrameBuffer.srcHeight;
        videoFrameBuffer.dstWidth =  videoFrameBuffer.srcWidth;
        int sampleAspectRatioDen = tpVideoFrame.sampleAspectRatioDen;
        // The correction needs both a positive denominator and a positive numerator, which also
        // rules out division by zero and an unset 0/0 ratio.
        if (sampleAspectRatioDen > 0) {
            int sampleAspectRatioNum = tpVideoFrame.sampleAspectRatioNum;
            if (sampleAspectRatioNum > 0) {
                // The float ratio scales the width and Math.round gives the nearest int: a width
                // of 720 with ratio 32/27 gives 720 * 1.1852 = 853.33, so dstWidth becomes 853.
                videoFrameBuffer.dstWidth = Math.round((((float) sampleAspectRatioNum / sampleAspectRatioDen) * videoFrameBuffer.srcWidth));
            }
        }
        videoFrameBuffer.rotation = tpVideoFrame.rotation;
        videoFrameBuffer.ptsMs = tpVideoFrame.ptsUs / 1_000;
        return videoFrameBuffer;
    }

    /**
     * Null gives null. Data and size are passed on, and both pts and dts are truncated from
     * microseconds to milliseconds (dts 40_500 us becomes 40 ms). The Dolby Vision info goes
     * through toSurfaceDolbyVisionInfo and stays null when the packet has none.
     */
    public static TPVideoPacketBuffer toVideoPacketBuffer(TPVideoPacket tpVideoPacket) {
        if (tpVideoPacket == null) {
            return null;
        }
        TPVideoPacketBuffer videoPacketBuffer = new TPVideoPacketBuffer();
        videoPacketBuffer.mData = tpVideoPacket.mData;
        videoPacketBuffer.mSize = tpVideoPacket.mSize;
        videoPacketBuffer.mPtsMs = tpVideoPacket.mPtsUs / 1_000;
        videoPacketBuffer.mDtsMs = tpVideoPacket.mDtsUs / 1_000;
        videoPacketBuffer.mDolbyVisionInfo = toSurfaceDolbyVisionInfo(tpVideoPacket.mDolbyVisionInfo);
        return videoPacketBuffer;
    }

    /**
     * Null attributes give null; otherwise usage and content type are looked up through
     * TPNativeKeyMapUtil and the native object is assembled with its Builder.
     */
    public static TPNativeAudioAttributes toNativeAudioAttributes(TPAudioAttributes audioAttributes) {
        TPNativeAudioAttributes tpNativeAudioAttributes = null;
        if (audioAttributes != null) {
            int usage = TPNativeKeyMapUtil.toNativeIntValue(TPNativeKeyMap.MapTPAudioAttributeUsage.class,
                    audioAttributes.getUsage());
            int contentType = TPNativeKeyMapUtil.toNativeIntValue(TPNativeKeyMap.MapTPAudioAttributeUsage.class,
                    audioAttributes.getContentType());
            // flag bits 0x1, 0x10 and 0x100 are passed through unchanged
            int flags = 0;
            // Each bit is tested separately and ORed in, and every other bit of the input is
            // dropped, so input flags 0x1011 give 0x11.
            if ((audioAttributes.getFlags() & 0x1) != 0) {
                flags = 0x1;
            }
            if ((audioAttributes.getFlags() & 0x10) != 0) {
                flags = flags | 0x10;
            }
            if ((audioAttributes.getFlags() & 0x100) != 0) {
                flags = flags | 0x100;
            }
            tpNativeAudioAttributes = new TPNativeAudioAttributes.Builder()
                    .setUsage(usage)
                    .setContentType(contentType)
                    .setFlags(flags)
                    .build();
        }
        return tpNativeAudioAttributes;
    }

    /**
     * Reverse of toPostProcessFrameBuffer. The media type is translated to its native value first
     * so that the matching native format table can be chosen, and the remaining fields are copied
     * back, with size becoming linesize.
     */
    public static TPPostProcessFrame toPostProcessFrame(TPPostProcessFrameBuffer frameBuffer) {
        if(null == frameBuffer) {
            return null;
        }

        TPPostProcessFrame postProcessFrame = new TPPostProcessFrame();
        postProcessFrame.mediaType = TPNativeKeyMapUtil.toNativeIntValue(TPNativeKeyMap.MapMediaType.class, frameBuffer.mediaType);
        // media type 0 is video, 1 is audio
        if(postProcessFrame.mediaType == 0) {
            postProcessFrame.format = TPNativeKeyMapUtil.toNativeIntValue(TPNativeKeyMap.MapPixelFormat.class, frameBuffer.format);
        } else if (postProcessFrame.mediaType == 1) {
            postProcessFrame.format = TPNativeKeyMapUtil.toNativeIntValue(TPNativeKeyMap.MapAudioSampleFormat.class, frameBuffer.format);
        }
        // For a native media type that is neither 0 nor 1, the format stays at the new frame's
        // initial value.
        postProcessFrame.data = frameBuffer.data;
        postProcessFrame.linesize = frameBuffer.size;
        postProcessFrame.sampleRate = frameBuffer.sampleRate;
        postProcessFrame.channelLayout = frameBuffer.channelLayout;
        // The long literal makes the multiplication 64-bit. The sub-millisecond part lost on the
        // way to the API is not recovered: 1234 ms becomes 1_234_000 us.
        postProcessFrame.ptsUs = frameBuffer.ptsMs * 1_000L;
        postProcessFrame.nbSamples = frameBuffer.nbSamples;
        postProcessFrame.channels = frameBuffer.channels;
        postProcessFrame.width = frameBuffer.width;
        postProcessFrame.height = frameBuffer.height;
        postProcessFrame.sampleAspectRatioNum = frameBuffer.sampleAspectRatioNum;
        postProcessFrame.sampleAspectRatioDen = frameBuffer.sampleAspectRatioDen;
        postProcessFrame.rotation = frameBuffer.rotation;
        postProcessFrame.perfData = frameBuffer.perfData;

        return postProcessFrame;
    }

    /**
     * Null gives null; the six duration and threshold settings are copied one to one into the
     * native builder, with no checks and no change of unit.
     */
    public static TPNativeJitterBufferConfig toNativeJitterBufferConfig(TPJitterBufferConfig jitterBufferConfig) {
        if(jitterBufferConfig == null) {
            return null;
        }
        return new TPNativeJitterBufferConfig.Builder()
                .setMinDecreaseDurationMs(jitterBufferConfig.getMinDecreaseDurationMs())
                .setMaxIncreaseDurationMs(jitterBufferConfig.getMaxIncreaseDurationMs())
                .setPerIncreaseDurationMs(jitterBufferConfig.getPerIncreaseDurationMs())
                .setPerDecreaseDurationMs(jitterBufferConfig.getPerDecreaseDurationMs())
                .setAdjustIntervalThresholdMs(jitterBufferConfig.getAdjustIntervalThresholdMs())
                .setFrozenThresholdMs(jitterBufferConfig.getFrozenThresholdMs())
                .build();
    }

    /**
     * Null gives null; the success flag and the remote SDP text are copied unchanged.
     */
    public static TPNativeRemoteSdpInfo toNativeRemoteSdpInfo(TPRemoteSdpInfo remoteSdpInfo) {
        if(remoteSdpInfo == null) {
            return null;
        }

        TPNativeRemoteSdpInfo nativeRemoteSdpInfo = new TPNativeRemoteSdpInfo();
        nativeRemoteSdpInfo.isSuccess = remoteSdpInfo.isSuccess;
        nativeRemoteSdpInfo.remoteSdp =  remoteSdpInfo.remoteSdp;

        return nativeRemoteSdpInfo;
    }

    /**
     * Canvas size, font, colour, outline, spacing, margin and scale values are copied as they are,
     * and only the three flag sets are rewritten. A flag added to the model therefore also needs
     * an entry in its table to reach native code.
     */
    public static TPNativeSubtitleRenderParams toNativeSubtitleRenderParams(TPSubtitleRenderModel model) {
        if (model == null) {
            return null;
        }
        TPNativeSubtitleRenderParams nativeSubtitleRenderParams = new TPNativeSubtitleRenderParams();
        nativeSubtitleRenderParams.canvasWidth = model.canvasWidth;
        nativeSubtitleRenderParams.canvasHeight = model.canvasHeight;

        // The parameter flags and their priority flags go through the same subtitle render
        // parameter table, so the two stay bit-compatible with each other.
        nativeSubtitleRenderParams.paramFlags = toNativeRenderParamFlags(model.paramFlags);
        nativeSubtitleRenderParams.paramPriorityFlags = toNativeRenderParamFlags(model.paramPriorityFlags);
        nativeSubtitleRenderParams.familyName = model.familyName;
        nativeSubtitleRenderParams.fontSize = model.fontSize;
        nativeSubtitleRenderParams.fontColor = model.fontColor;
        // Font style bits use a separate table, MapSubtitleFontStyle.
        nativeSubtitleRenderParams.fontStyleFlags = toNativeFontStyleFlags(model.fontStyleFlags);
        nativeSubtitleRenderParams.outlineWidth = model.outlineWidth;
        nativeSubtitleRenderParams.outlineColor = model.outlineColor;
        nativeSubtitleRenderParams.lineSpace = model.lineSpace;
        nativeSubtitleRenderParams.startMargin = model.startMargin;
        nativeSubtitleRenderParams.endMargin = model.endMargin;
        nativeSubtitleRenderParams.verticalMargin = model.verticalMargin;
        nativeSubtitleRenderParams.fontScale = model.fontScale;
        return nativeSubtitleRenderParams;
    }

    // Maps each set TP font style bit to its native counterpart.
    private static int toNativeFontStyleFlags(long fontStyleFlags) {
        // Works like toNativeRenderParamFlags but yields an int; input bits with no entry are
        // dropped, and an empty table gives 0.
        int nativeFontStyleFlags = 0;
        Iterator iterator = TPNativeKeyMapUtil
                .getEntrySetOfToNativeMap(TPNativeKeyMap.MapSubtitleFontStyle.class).iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys and values are narrowed with intValue, and the int key is widened back to long
            // for the AND. For example, a style entry 0x2 matches input 0x6, and its native value
            // is ORed in.
            int key = ((Number) entry.getKey()).intValue();
            int value = ((Number) entry.getValue()).intValue();
            if ((fontStyleFlags & key) > 0) {
                nativeFontStyleFlags = nativeFontStyleFlags | value;
            }
        }
        return nativeFontStyleFlags;
    }


    /**
     * Immutable pair of ints; the no-argument constructor sets both halves to -1, which isUnset
     * treats as the empty state.
     */
    public static class IntPair {
        private final int first;
        private final int second;

        public IntPair() {
            first = -1;
            second = -1;
        }

        public IntPair(final int first, final int second) {
            this.first = first;
            this.second = second;
        }

        /**
         * True when either half is -1, so a half-filled pair such as (3, -1) counts as unset.
         */
        public boolean isUnset() {
            return first == -1 || second == -1;
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }
    }
}
