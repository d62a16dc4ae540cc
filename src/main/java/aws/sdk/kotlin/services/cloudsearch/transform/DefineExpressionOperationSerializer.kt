package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.DefineExpressionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

public class DefineExpressionOperationSerializer : HttpSerialize<DefineExpressionRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: DefineExpressionRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request goes as a POST to "/" with a form-encoded body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeDefineExpressionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already set, and an empty body gets no Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}
