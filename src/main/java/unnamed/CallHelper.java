/*
 * Adapts a Retrofit call to two Kotlin functions; either of them runs on the main thread through
 * MainThread.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Sends a call and hands its body, or its failure (an HTTP error status included), to the main thread. */
public final class CallHelper {
    public static <T> void enqueue(Call<T> call, Function1<? super T, ?> onSuccess, Function1<? super Throwable, ?> onFailure) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // onResponse fires for every HTTP status, so isSuccessful (2xx) picks the path; a
                // non-2xx response becomes an HttpException for onFailure.
                MainThread.post(() -> response.isSuccessful() ? onSuccess.invoke(response.body()) : onFailure.invoke(new HttpException(response)));
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                // Failures with no HTTP response, such as network errors, arrive here and are
                // passed on as they are.
                MainThread.post(() -> onFailure.invoke(error));
            }
        });
    }
}
