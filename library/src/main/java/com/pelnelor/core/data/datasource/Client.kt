/*
 * Wraps one shared Ktor HttpClient that every request goes through, with JSON:API headers, lenient
 * JSON decoding, caching, compression, retries and sanitized logging set up once. Two pipeline
 * interceptors registered at construction tie it to UserStore. The send interceptor adds cookie,
 * authorization, origin, profiling and user-agent values from the current user state to each
 * request. The receive interceptor captures a session id from a Set-Cookie header while none is
 * stored. The inline get, post, patch and delete helpers call the client, decode the body into the
 * reified type, and log any failure before rethrowing it, so callers still see the exception.
 */
package com.pelnelor.core.data.datasource

import com.pelnelor.core.di.MiamDI
import com.pelnelor.core.handler.LogHandler
import com.pelnelor.core.notifier.user.UserNotification
import com.pelnelor.core.operatingSystem
import com.pelnelor.core.store.PointOfSaleStore
import com.pelnelor.core.store.UserStore
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.request.delete
import io.ktor.client.request.headers
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.userAgent
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// noinspection GrazieInspection,GrazieInspection
/**
 * The Client class.
 * A client to handle the network requests.
 */
class Client(private val userStore: UserStore, private val pointOfSaleStore: PointOfSaleStore) {

    /**
     * Header names and values shared by the client configuration and the interceptors;
     * CONTENT_TYPE is sent as both Accept and Content-Type.
     */
    companion object {
        const val CONTENT_TYPE = "application/vnd.api+json"
        const val FRONT_TYPE_HEADER_NAME = "miam-front-type"
        const val FRONT_TYPE_VALUE = "app"
        const val FRONT_VERSION_HEADER_NAME = "miam-front-version"
        const val API_VERSION_HEADER_NAME = "miam-api-version"

        const val MIAM_ORIGIN_HEADER = "miam-origin"

        const val SET_COOKIE_HEADER = "set-cookie"
        const val COOKIE_HEADER = "Cookie"

        const val PROFILING = "profiling"
        const val INCLUDE_PARAMETER = "include"

        /**
         * The base url of the environment.
         */
        internal val baseUrl: String
            get() = MiamDI.environment.environmentURl
    }

    /**
     * The http Client.
     */
    @PublishedApi
    internal val http = HttpClient {
        install(DefaultRequest)
        // Relative urls passed to the helpers resolve against baseUrl, which is read from
        // MiamDI.environment.
        defaultRequest {
            url(baseUrl)
            headers {
                append(HttpHeaders.Accept, CONTENT_TYPE)
                append(HttpHeaders.ContentType, CONTENT_TYPE)
                append(FRONT_TYPE_HEADER_NAME, FRONT_TYPE_VALUE)
                append(FRONT_VERSION_HEADER_NAME, "4.0.0")
                append(API_VERSION_HEADER_NAME, "4.8.0")
            }
        }
        // With expectSuccess set, non-2xx responses surface as ResponseException subclasses, which
        // the catch blocks in the helpers rely on.
        expectSuccess = true
        install(ContentNegotiation) {
            json(
                json = Json {
                    // Decoding accepts loosely formatted JSON and skips fields the target classes
                    // do not declare, so extra server fields do not fail a call.
                    isLenient = true
                    ignoreUnknownKeys = true
                },
            )
        }
        install(HttpCache)
        install(ContentEncoding) {
            // These are the Accept-Encoding quality values, so the server is told deflate (1.0) is
            // preferred over gzip (0.9).
            gzip(0.9f)
            deflate(1.0f)
        }
        install(HttpRequestRetry) {
            // A request is sent at most six times: the first attempt plus five retries.
            maxRetries = 5
            retryIf { _, response ->
                //token expired
                val tokenExpired = response.status.value == 401 && response.headers.contains("expired-signature", "true")
                //notify the token expiry on the first retry only
                if (retryCount == 1 && tokenExpired) {
                    // Checking retryCount == 1 pushes TokenExpired once per request, even if the
                    // token stays expired across all five retries.
                    MiamDI.userNotifier.push(UserNotification.TokenExpired)
                }
                // Any other status returns false, so the failure is passed on instead of retried.
                response.status.value == 429 || tokenExpired
            }
            delayMillis {
                // For 429 the delay grows with the retry number, for example 800 ms on the first
                // retry and 2400 ms on the third; expired-token retries wait a fixed 500 ms.
                if (response?.status?.value == 429) {
                    it * 800L
                } else {
                    500L
                }
            }
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    LogHandler.info(message)
                }
            }
            // ALL logs headers and bodies, so Authorization, Cookie and Set-Cookie values are
            // masked before messages reach LogHandler.
            level = LogLevel.ALL
            sanitizeHeader { header ->
                header.equals(HttpHeaders.Authorization, ignoreCase = true) ||
                    header.equals(HttpHeaders.Cookie, ignoreCase = true) ||
                    header.equals(HttpHeaders.SetCookie, ignoreCase = true)
            }
        }
    }

    /**
     * Both interceptors use http, which is already built here because property initializers run
     * before init in declaration order.
     */
    init {
        initInterceptResponseProcess()
        initBeforeSendProcess()
    }

    /**
     * The initInterceptResponseProcess function.
     * Initialize the response state intercept.
     */
    private fun initInterceptResponseProcess() {
        http.receivePipeline.intercept(HttpReceivePipeline.State) {
            // A session id is captured only while none is stored; once it is set, later Set-Cookie
            // headers are ignored here.
            if (userStore.sessionId == null) {
                val sequence = it.headers[SET_COOKIE_HEADER] ?: return@intercept
                // Keeps the part before the first ';', so "abc=1; Path=/; HttpOnly" becomes
                // "abc=1". That name=value pair is what the send interceptor later sends as the
                // Cookie header.
                val newSessionId = sequence.split(';')[0]
                // When sameSession reports a match, the store is left unchanged.
                if (userStore.sameSession(newSessionId)) return@intercept
                userStore.sessionId = newSessionId
            }
        }
    }

    /**
     * The initBeforeSendProcess function.
     * Initialize required headers before send request.
     */
    private fun initBeforeSendProcess() {
        http.sendPipeline.intercept(HttpSendPipeline.State) {
            // Any Cookie header set by the caller is removed first, so only the stored session
            // value is sent.
            userStore.state.value.sessionId?.run {
                context.headers.remove(COOKIE_HEADER)
                context.headers.append(HttpHeaders.Cookie, this)
            }
            val userId = userStore.state.value.userId
            // The header value is the authorization value and the userId joined by one space, both
            // read from the current state on every request.
            context.headers.append(
                HttpHeaders.Authorization,
                "${userStore.state.value.authorization.value} $userId"
            )

            context.headers.append(HttpHeaders.Origin, MiamDI.environment.origin)
            context.headers.append(MIAM_ORIGIN_HEADER, MiamDI.environment.miamOrigin)

            // Adds profiling=off to the query only when the store forbids profiling; otherwise no
            // profiling parameter is sent.
            if (userStore.ProfilingForbiden()) context.url.parameters[PROFILING] = "off"

            // The user agent is built from a fixed client tag and version plus the name of
            // operatingSystem.
            context.userAgent("ktor,4.0.0," + operatingSystem.name)
        }
    }

    /**
     * The errorCatcher function.
     * The error catcher.
     * @param function The function to execute.
     * @return T The result of the function.
     */
    private inline fun <T> errorCatcher(function: () -> T): T {
        return try {
            function()
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    /**
     * The get function.
     * Get an object request.
     */
    internal suspend inline fun <reified T> get(url: String): T? {
        // The three specific catches come first, so redirect, client and server errors are logged
        // with their status description. Anything else, including a failure while decoding the
        // body, is logged with its message. Every branch rethrows.
        return try {
            val response: HttpResponse = http.get(url)
            response.body<T>()
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    /**
     * The post function.
     * Post an object request.
     */
    internal suspend inline fun <reified T> post(url: String, data: Any): T? {
        return try {
            // Same logging and rethrow as get; only the verb and the request body taken from data
            // differ.
            val response: HttpResponse = http.post(url) {
                setBody(data)
            }
            response.body<T>()
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    /**
     * The patch function.
     * Patch an object request.
     */
    internal suspend inline fun <reified T> patch(url: String, data: Any): T? {
        return try {
            // Same flow as post, using PATCH.
            val response: HttpResponse = http.patch(url) {
                setBody(data)
            }
            response.body<T>()
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
    }

    /**
     * The delete function.
     * Delete an object request.
     */
    internal suspend inline fun <reified T> delete(url: String): T? {
        // Only the request itself is inside the try here, unlike get, post and patch.
        val response: HttpResponse = try {
            http.delete(url)
        } catch (e: RedirectResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ClientRequestException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: ServerResponseException) {
            LogHandler.error("Error: ${e.response.status.description}")
            throw e
        } catch (e: Exception) {
            LogHandler.error("Error: ${e.message}")
            throw e
        }
        // Decoding runs outside the try, so a body that cannot be read as T propagates without
        // being logged by this method.
        return response.body<T>()
    }

}
