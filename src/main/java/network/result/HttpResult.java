/*
 * Carries the outcome of an OkHttp call. success fills data, call and response and leaves
 * throwable null, while failure fills call, response and throwable and leaves data null.
 */
package network.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

public final class HttpResult<T> {

  @Nullable
  public T data;
  @Nullable
  public Call call;
  @Nullable
  public Response response;
  @Nullable
  public Throwable throwable;

  public static HttpResult success(@Nullable Object data, @NonNull Call call, @NonNull Response response) {
    HttpResult httpResult = new HttpResult();
    httpResult.data = data;
    httpResult.call = call;
    httpResult.response = response;
    return httpResult;
  }

  public static HttpResult failure(@Nullable Call call, @Nullable Response response, @Nullable Throwable throwable) {
    HttpResult httpResult = new HttpResult();
    httpResult.call = call;
    httpResult.response = response;
    httpResult.throwable = throwable;
    return httpResult;
  }


  public final int getCode() {
    // Without a response the code is -1 and the message is null, so a failure that never got a
    // response can still be queried.
    return response == null ? -1 : response.code();
  }

  @Nullable
  public final String getMessage() {
    return response == null ? null : response.message();
  }


}
