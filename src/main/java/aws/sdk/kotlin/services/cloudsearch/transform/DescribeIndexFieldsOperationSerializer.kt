package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.DescribeIndexFieldsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

 class DescribeIndexFieldsOperationSerializer : HttpSerialize<DescribeIndexFieldsRequest> {
   
    override suspend fun serialize(context: ExecutionContext, input: DescribeIndexFieldsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
            builder.url {
                // The request always goes to the root path.
                path = "/"
            }
        builder.body = ByteArrayContent(serializeDescribeIndexFieldsOperationBody(context, input))
            if (builder.body !is HttpBody.Empty) {
                // Only set when absent, so a Content-Type already on the request is kept.
                builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        return builder
    }
}
