package br.com.solvezo.sdkandroid.service

import com.google.gson.GsonBuilder
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client factory for REST API services.
 *
 * Creates a Retrofit instance with Gson converter, header logging,
 * timeouts and an optional bearer token interceptor.
 */
object RetrofitClient {

    private const val TIMEOUT_SECONDS = 30
    /**
     * setBaseUrl must run before any createService call. If it has not, reading this property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var BASE_URL: String

    /**
     * Creates an unauthenticated service.
     *
     * @param serviceClass the Retrofit interface class
     * @param <T> the service type
     * @return a service instance
     */
    @JvmStatic
    fun <T> createService(serviceClass: Class<T>?): T {
        return createServiceWithToken(serviceClass, null)
    }

    /**
     * Creates an authenticated service with the given token.
     *
     * @param serviceClass the Retrofit interface class
     * @param token authentication token (null for unauthenticated)
     * @param <T> the service type
     * @return a service instance
     */
    @JvmStatic
    fun <T> createServiceWithToken(serviceClass: Class<T>?, token: String?): T {
        // Dates in JSON are parsed and written as day/month/year, for example "05/03/2024". Any
        // other format fails to deserialize.
        val gson = GsonBuilder()
            .setDateFormat("dd/MM/yyyy")
            .create()

        // Every call builds a new OkHttpClient and Retrofit, so interceptors and timeouts are
        // never shared between services.
        val okHttpBuilder = OkHttpClient.Builder()

        // Logging interceptor
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        // HEADERS level would otherwise log the bearer token. Redaction keeps the Authorization
        // value out of the logs.
        logging.redactHeader("Authorization")
        okHttpBuilder.addInterceptor(logging)

        // Token interceptor for authentication
        if (!token.isNullOrEmpty()) {
            // The header is added only for a non-empty token. Null or "" gives an unauthenticated
            // client, which createService relies on.
            okHttpBuilder.addInterceptor { chain ->
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                    .header("Authorization", "Bearer $token")
                val request = requestBuilder.build()
                chain.proceed(request)
            }
        }

        // Connect, read and write each time out separately after 30 seconds.
        okHttpBuilder.connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // A null serviceClass is passed straight to Retrofit, which rejects it at runtime.
        return retrofit.create(serviceClass)
    }

    /**
     * Sets the base URL for the Retrofit client.
     *
     * @param baseUrl the base URL
     */
    @JvmStatic
    fun setBaseUrl(baseUrl: String) {
        BASE_URL = baseUrl
    }

    /**
     * Creates an SSL socket factory that verifies certificates against the default trust store.
     *
     * @return SSLSocketFactory or null if creation fails
     */
    private fun createSslSocketFactory(): SSLSocketFactory? {
        return try {
            // This is never called within this object, so the OkHttp client keeps its default
            // socket factory.
            val sslContext = SSLContext.getInstance("SSL")
            // Null trust managers select the platform's default certificate validation
            sslContext.init(null, null, SecureRandom())
            sslContext.socketFactory
        } catch (e: KeyManagementException) {
            // Any init or algorithm failure returns null instead of throwing, so callers must
            // handle null.
            null
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
