/*
 * Turns an error HTTP response into a ResourceNotFoundException: the whole body is read, parsed as
 * an XML error document, and the parsed code and message are copied onto the new exception.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.cloudsearch.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        // When readAll gives null, parsing is skipped, so code and message both stay null.
        val errorDetails = response.body.readAll()?.let { parseRestXmlErrorResponse(it) }
        return ResourceNotFoundException {
            code = errorDetails?.code
            message = errorDetails?.message
        }
    }
}
