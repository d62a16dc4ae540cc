package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListDomainNamesOperationDeserializer : HttpDeserialize<ListDomainNamesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListDomainNamesResponse {
        // Error statuses never reach body parsing, because throwListDomainNamesError returns
        // Nothing.
        if (!response.status.isSuccess()) throwListDomainNamesError(context, response)
        val builder = ListDomainNamesResponse.Builder()
        // A null payload leaves the builder empty rather than failing.
        response.body.readAll()?.let { payload ->
            deserializeListDomainNamesOperationBody(builder, payload)
        }
        return builder.build()
    }
}
