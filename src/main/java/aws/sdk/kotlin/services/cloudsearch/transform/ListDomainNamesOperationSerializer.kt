/*
 * Builds the HTTP request for ListDomainNames: a POST to the root path whose body is a fixed
 * form-encoded string naming the action and the API version.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class ListDomainNamesOperationSerializer : HttpSerialize<ListDomainNamesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListDomainNamesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }
        val content = "Action=ListDomainNames&Version=2013-01-01"
        // encodeToByteArray produces UTF-8 bytes, which for this ASCII-only text are the same as
        // the characters.
        builder.body = ByteArrayContent(content.encodeToByteArray())
        return builder
    }
}
