/*
 * Turns an error HTTP response into an InternalException by reading the full body and copying the
 * code and message parsed from its XML error document.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.cloudsearch.model.InternalException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class InternalExceptionDeserializer : HttpDeserialize<InternalException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalException {
        // If the body reads as null, no parsing is done, so the exception is built with both code
        // and message null.
        val errorDetails = response.body.readAll()?.let { parseRestXmlErrorResponse(it) }
        return InternalException {
            code = errorDetails?.code
            message = errorDetails?.message
        }
    }
}
