// Stand-in for the Facebook SDK's com.facebook.appevents.FlushResult: written from its callers in this app
// (math.galois.ScratchHolder), which only read SUCCESS.
package com.facebook.appevents;

public enum FlushResult {
    SUCCESS
}
