package network;

import app.gif.ApiService;

/**
 * The Retrofit service of the registration avatar upload, built on first use by
 * ModifyUserInfoFragment and shared by later uploads.
 */
public final class RetrofitClient {

    public static ApiService service;

    private RetrofitClient() {
    }
}
