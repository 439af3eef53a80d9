/*
 * Builds the Retrofit services for every remote API and publishes them as companion properties
 * that only create() can set. create() calls createRetrofit once per service, and each call builds
 * its own Retrofit and its own OkHttpClient through createHttpClient. Five services resolve
 * against the url passed in, while retailerAgreementsService uses the application's API address.
 * create() must run before any property is read, and a second call replaces them all.
 */
package com.example.contactlesspaymentapp.repository.api

import android.content.Context

import com.example.contactlesspaymentapp.repository.api.service.AgreementsService
import com.example.contactlesspaymentapp.repository.api.service.InitApiService
import com.example.contactlesspaymentapp.repository.api.service.InstallmentApiService
import com.example.contactlesspaymentapp.repository.api.service.PaymentApiService
import com.example.contactlesspaymentapp.repository.api.service.TransactionApiService
import com.example.contactlesspaymentapp.utils.CustomTrustContactless
import com.telnedex.beymen.BeymenApplication

import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder {
    companion object {
        @Volatile
        private var instance: RetrofitBuilder? = null
        /**
         * Reading this or any sibling property before create() has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var transactionApiService: TransactionApiService
            private set
        lateinit var installmentApiService: InstallmentApiService
            private set
        lateinit var paymentApiService: PaymentApiService
            private set

        lateinit var agreementsService: AgreementsService
            private set
        /**
         * Same interface as agreementsService, but built in create() against a different base
         * address.
         */
        lateinit var retailerAgreementsService: AgreementsService
            private set

        lateinit var initApiService: InitApiService
            private set

        /**
         * Assigns the properties in the order written. If a step throws, properties assigned
         * before it keep their new values and later ones keep their old values, or stay
         * uninitialized on a first call.
         */
        fun create(context: Context, url: String): RetrofitBuilder {
            transactionApiService =
                createRetrofit(context, url).create(TransactionApiService::class.java)
            installmentApiService =
                createRetrofit(context, url).create(InstallmentApiService::class.java)
            paymentApiService =
                createRetrofit(context, url).create(PaymentApiService::class.java)
            agreementsService =
                createRetrofit(context, url).create(AgreementsService::class.java)


            // This agreements service always uses the app's main API address instead of the given base URL
            try {
                val retrofit = Retrofit.Builder()
                    .client(createHttpClient(context))
                    .baseUrl(BeymenApplication.getApiAddress())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retailerAgreementsService = retrofit.create(AgreementsService::class.java)
            } catch (e: GeneralSecurityException) {
                // Rethrown unchecked with the original as its cause, so callers of create() see a
                // RuntimeException.
                throw RuntimeException(e)
            }

            initApiService =
                createRetrofit(context, url).create(InitApiService::class.java)

            // The returned object holds no state; callers reach the services through the companion
            // properties.
            return RetrofitBuilder()
        }


        private fun createHttpClient(context: Context): OkHttpClient {

            val customTrust = CustomTrustContactless(context)
            val logging = HttpLoggingInterceptor()
            // BASIC logs only request and response lines, not headers or bodies.
            logging.level = HttpLoggingInterceptor.Level.BASIC
            val unit = TimeUnit.SECONDS
            // Changes the builder from CustomTrustContactless in place, adding the three 60-second
            // timeouts and the logger before build().
            val okHttpClient = customTrust.httpClientBuilder.apply {
                connectTimeout(60, unit)
                writeTimeout(60, unit)
                readTimeout(60, unit)
                addInterceptor(logging)
            }
            return okHttpClient.build()

        }

        /**
         * Retrofit throws IllegalArgumentException unless baseURL ends with a slash, and this
         * catch does not handle that. Relative paths resolve under the base, so a base ending in
         * api/ with code 42 gives api/transactions/42.
         */
        private fun createRetrofit(context: Context, baseURL: String): Retrofit {
            try {
                return Retrofit.Builder()
                    .client(createHttpClient(context))
                    .baseUrl(baseURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            } catch (e: GeneralSecurityException) {
                throw RuntimeException(e)
            }

        }
    }
}
