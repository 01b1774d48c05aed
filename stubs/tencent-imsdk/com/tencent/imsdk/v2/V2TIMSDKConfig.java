// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): start-up options of
// V2TIMManager.initSDK, written for the in-process IM stand-in this app's IM code talks to.
package com.tencent.imsdk.v2;

/** The in-process stand-in has no options; the class is kept for the initSDK signature. */
public class V2TIMSDKConfig {
}
