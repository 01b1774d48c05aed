package com.google.android.exoplayer2.extractor.flv;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.adjust.sdk.OnDeviceIdsRead;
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
import com.live.fox.LoginModeSelActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.common.DialogRegistry;
import com.live.fox.ui.crop.CropController;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.login.LoginByPhoneFragment;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.usdthome.agent.XiajiDailiActivity;
import com.live.fox.utils.CacheStore;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One class serves many unrelated callback interfaces. The kind in a picks the branch each method
 * takes, and kinds a method does not list fall to its default branch.
 */
public final class a_2 implements ExtractorsFactory, Id3Decoder.FramePredicate,
        Bundleable.Creator, ChunkExtractor.Factory,
        LibraryVersionComponent.VersionExtractor,
        TipDialog.ButtonClickListener, ConfirmDialog.ConfirmDialogListener,
        OnDeviceIdsRead, CropController.CropResultListener,
        listener.ClickListener, OnTimeSelectListener, CustomListener {
    // Selects which of the merged implementations runs.
    public final int a;

    /**
     * The kind is final, so an instance keeps one behaviour for its whole life.
     */
    public a_2(int kind) {
        this.a = kind;
    }

    /**
     * Kinds 0 to 5 give FLV, MP3, MP4, Ogg, AC-4 and PS extractors. Any other value, including
     * negative ones, gives WAV.
     */
    @Override
    public final Extractor[] createExtractors() {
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

    /**
     * Only kind 8 builds an ad group. Every other kind decodes the bundle as a Cue.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.a) {
        case 8:
            return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
        default:
            return Cue.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public final void onTimeSelect(java.util.Date date, View v) {
        switch (this.a) {
        case 26:
            int state = XiajiDailiActivity.INITIAL_STATE;
            return;
        default:
            int fallbackState = XiajiDailiActivity.INITIAL_STATE;
            return;
        }
    }

    @Override
    public final void customLayout(View v) {
        switch (this.a) {
        case 25:
            int state = XiajiDailiActivity.INITIAL_STATE;
            return;
        default:
            int fallbackState = XiajiDailiActivity.INITIAL_STATE;
            return;
        }
    }

    /**
     * Every kind ends by dismissing the dialog, whichever view was clicked.
     */
    @Override
    public final void onButtonClick(View view, TipDialog tipDialog) {
        switch (this.a) {
        case 13:
            int flag = LoginModeSelActivity.NO_FLAG;
            tipDialog.dismiss();
            return;
        case 15:
            ArrayList<DialogFragment> arrayList = DialogRegistry.entries;
            tipDialog.dismiss();
            return;
        case 17:
            tipDialog.dismiss();
            return;
        case 19:
            tipDialog.dismiss();
            return;
        case 20:
            tipDialog.dismiss();
            return;
        case 21:
            int type = LoginByPhoneFragment.Companion.getTYPE_PHONE();
            tipDialog.dismiss();
            return;
        case 22:
            tipDialog.dismiss();
            return;
        case 23:
            int state = RechargeNewActivity.INITIAL_STATE;
            tipDialog.dismiss();
            return;
        case 24:
            int initialState = RechargeNewActivity.INITIAL_STATE;
            tipDialog.dismiss();
            return;
        default:
            tipDialog.dismiss();
            return;
        }
    }

    /**
     * kind 20 (DeductPayCallback's "balance too low" dialog): its cancel button closes the dialog.
     */
    @Override
    public final void onButtonClick(View view, ConfirmDialog confirmDialog) {
        switch (this.a) {
        case 20:
            confirmDialog.dismiss();
            return;
        default:
            confirmDialog.dismiss();
            return;
        }
    }

    /**
     * The kind is ignored, so every instance applies the same ID3 frame filter.
     */
    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
    }

    /**
     * The kind is ignored, so every instance creates the same MediaParser-based chunk extractor.
     */
    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format,
            boolean enableEventMessageTrack, List closedCaptionFormats,
            TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats,
                trackOutput, playerId);
    }

    /**
     * The context must be a Context, or the cast throws ClassCastException. Kind 11 reads through
     * b, and all other kinds read through d.
     */
    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object context) {
        switch (this.a) {
        case 11:
            return FirebaseCommonRegistrar.b((Context) context);
        default:
            return FirebaseCommonRegistrar.d((Context) context);
        }
    }

    /**
     * Whatever the kind, the ad id is stored under "adjust_gps_adid" in the "google" cache store,
     * replacing any earlier value.
     */
    @Override // com.adjust.sdk.OnDeviceIdsRead
    public final void onGoogleAdIdRead(String adId) {
        WeakReference<Activity> weakReference = CommonApp.currentActivity;
        CacheStore.getInstance("google").put("adjust_gps_adid", adId);
    }
}
