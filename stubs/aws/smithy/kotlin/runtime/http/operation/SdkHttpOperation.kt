// Stand-in for the maker's runtime operation runner: serialize, install, send over java.net.http, deserialize.
package aws.smithy.kotlin.runtime.http.operation

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

public class SdkHttpOperation<I, O>(
    private val serializer: HttpSerialize<I>,
    private val deserializer: HttpDeserialize<O>,
    private val contentType: ((MutateHeaders) -> Unit)? = null,
    private val userAgent: ((UserAgent.Config) -> Unit)? = null,
) {
    /**
     * This stub makes a fresh, empty ExecutionContext on every call, unlike the library's
     * operation, which carries a context built together with it.
     */
    public suspend fun roundTrip(httpClient: HttpClient, endpointUrl: String, input: I): O {
        val context = ExecutionContext()
        val builder = serializer.serialize(context, input)
        contentType?.invoke(MutateHeaders(builder.headers))
        userAgent?.let { UserAgent(UserAgent.Config().apply(it)).install(builder) }

        val request = HttpRequest.newBuilder(URI(endpointUrl).resolve(builder.url.path))
            .method(builder.method.name, HttpRequest.BodyPublishers.ofByteArray(builder.body.readAll() ?: ByteArray(0)))
        // java.net.http sets Host and Content-Length itself and refuses them from the caller.
        builder.headers.entries.filterKeys { it.lowercase() !in setOf("host", "content-length") }
            .forEach { (name, value) -> request.header(name, value) }
        val answer = httpClient.sendAsync(request.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()

        val body = answer.body()
        val response = HttpResponse(
            HttpStatusCode(answer.statusCode()),
            answer.headers().map(),
            if (body.isEmpty()) HttpBody.Empty else ByteArrayContent(body),
        )
        return deserializer.deserialize(context, response)
    }
}
