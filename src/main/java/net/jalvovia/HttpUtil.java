/*
 * Shares one OkHttp client across helpers for tagged GETs, blocking downloads and form or
 * multipart posts. The client is built once in the static initializer with the platform's default
 * certificate checks and fixed timeouts. The download path derives a per-call client that adds an
 * interceptor. postRequest turns a RequestParam into a form body, or a multipart body when files
 * are attached, optionally wraps it for upload progress, and enqueues the call.
 */
package net.jalvovia;

import android.util.Log;

import app.dispatch2.DownloadCallback;
import app.dispatch2.ProgressCallback;
import app.dispatch2.ResultCallback;
import app.progress.ProgressRequestBody;

import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.network.okhttp.RequestParam;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tools.RequestFactory;

/**
 * Http工具类，实现get，post等方法
 */
public final class HttpUtil
{

	public static final OkHttpClient client;

	static {
		// If any step below throws, the exception is printed and client is left null.
		OkHttpClient okHttpClient = null;

		try {
			// 使用系统默认的证书校验
			TrustManagerFactory trustManagerFactory =
					TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trusted certificates; the
			// first manager returned is cast to X509TrustManager.
			trustManagerFactory.init((KeyStore) null);
			final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

			final TrustManager[] trustManagers = new TrustManager[]{
					trustManager
			};

			final SSLContext sslContext = SSLContext.getInstance("SSL");
			sslContext.init(null, trustManagers, new SecureRandom());

			okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(15, TimeUnit.SECONDS)
					.readTimeout(15, TimeUnit.SECONDS)
					.writeTimeout(20, TimeUnit.SECONDS)
					.sslSocketFactory(sslContext.getSocketFactory(), trustManager)
					.build();
		} catch (Exception e) {
			e.printStackTrace();
		}

		client = okHttpClient;
	}


	/**
	 * An OkGo GET of the url, tagged for cancelling; the caller adds headers and executes it.
	 */
	public static GetRequest<Object> buildTaggedRequest(String url, String tag)
	{
		return RequestFactory.get(url, tag);
	}

	/**
	 * @param url      请求的接口地址
	 * @param callback 请求回调
	 */
	public static void requestGet(String url, DownloadCallback callback)
	{
		Request request = new Request.Builder()
				.url(url)
				.get()
				.build();

		// newBuilder shares the settings and connection pool of client, so the download
		// interceptor applies to this call only.
		Call call = client.newBuilder()
				.addNetworkInterceptor(new DownloadInterceptor(callback))
				.build()
				.newCall(request);


		try {
			// execute blocks the calling thread until the response arrives, so Android forbids
			// running this on the main thread.
			Response response = call.execute();
			callback.onResponse(call, response);
		} catch (IOException e) {
			// I/O failures go to onFailure. On success the open response is handed to the
			// callback, which must then close it.
			callback.onFailure(call, e);
		}
	}





	/**
	 * 请求数据，获取Json数据
	 *
	 * @param requestParam 请求参数
	 * @param callback     请求回调
	 */
	public static void postRequest(RequestParam requestParam, ResultCallback<UploadUserIconBean> callback) {
		RequestBody requestBody;
		if (requestParam.hasFile()) {
			Map<String, File> fileMap = requestParam.getFileMap();

			try {
				MultipartBody.Builder multipartClient = new MultipartBody.Builder();
				multipartClient.setType(MultipartBody.FORM);

				// RequestParam is itself the map of text fields, separate from its file map.
				Map<String, String> params = requestParam;
				for (Map.Entry<String, String> entry : params.entrySet()) {
					multipartClient.addFormDataPart(entry.getKey(), entry.getValue());
				}

				for (Map.Entry<String, File> file : fileMap.entrySet()) {
					File value = file.getValue();
					// Missing paths and directories are skipped silently, so the request goes out
					// without that part.
					if (value.exists() && value.isFile()) {
						multipartClient.addFormDataPart(file.getKey(),
								value.getName(), RequestBody.create(value, HttpMediaTypes.octetStream));
					}
				}

				requestBody = multipartClient.build();
			} catch (Exception e) {
				e.printStackTrace();
				// With a null body no POST is set below, so the request is built with OkHttp's
				// default GET method.
				requestBody = null;
			}
		} else {
			FormBody.Builder formClient = new FormBody.Builder();
			for (Map.Entry<String, String> entry : requestParam.entrySet()) {
				Log.e("HttpUtil", entry.getKey());
				formClient.add(entry.getKey(), entry.getValue());
			}

			requestBody = formClient.build();
		}

		String url = requestParam.getUrl();

		//设置其他请求头
		Headers headers = requestParam.getHeaders();
		// The wrapper is applied after the form or multipart body is chosen, so either kind
		// reports progress to a ProgressCallback.
		if (callback instanceof ProgressCallback) {
			requestBody = new ProgressRequestBody(requestBody, callback);
		}

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);

		// Replaces the builder's header set; none are added earlier, so these are all the headers
		// sent.
		if (headers != null) {
			requestBuilder.headers(headers);
		}
		if (requestBody != null) {
			requestBuilder.post(requestBody);
		}
		Request request = requestBuilder.build();

        // enqueue runs asynchronously and always needs a callback, so one that ignores the outcome
        // stands in when none is given.
        if (callback != null) {
            client.newCall(request).enqueue(callback);
        } else {
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing releases the connection, since nothing reads this response.
                    response.close();
                }
            });
        }
	}
}
