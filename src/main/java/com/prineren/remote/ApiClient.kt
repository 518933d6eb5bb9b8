package com.prineren.remote

import android.os.Handler
import android.os.Looper
import com.prineren.shared.error.StandardizedError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The one Retrofit client that every data contract is built from. */
object ApiClient {
    /** The school server's address, the one setting of the data layer. */
    var baseUrl = "http://localhost:8080/"

    private var retrofit: Retrofit? = null

    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * The cached client is rebuilt whenever baseUrl no longer matches it, so a new address applies
     * from the next create. baseUrl must end in "/", or Retrofit.Builder throws.
     */
    fun retrofit(): Retrofit =
        retrofit?.takeIf { it.baseUrl().toString() == baseUrl } ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainThread.post(it) }
            .build()
            .also { retrofit = it }

    /**
     * Being reified, the contract interface is taken from the type at the call site.
     */
    inline fun <reified T> create(): T = retrofit().create(T::class.java)
}

/** Makes the call and hands its answer to the callback on the main thread; a failed call or an HTTP error becomes a StandardizedError. */
fun <T> Call<T>.deliverTo(callBack: ApiResponseCallBack<T>) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            callBack.onSuccess(response.body())
        } else {
            // For example, a 404 becomes "Error 404" with the error body's text, or an empty
            // string when the body is absent.
            callBack.onError(StandardizedError("Error ${response.code()}", response.errorBody()?.string().orEmpty()))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // The Throwable's message may be null, and then the detail is an empty string.
        callBack.onError(StandardizedError("Could not reach the server.", t.message.orEmpty()))
    }
})
