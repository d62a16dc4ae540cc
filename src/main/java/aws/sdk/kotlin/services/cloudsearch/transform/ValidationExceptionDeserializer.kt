/*
 * Builds a ValidationException from an error response: the body is read in full and parsed as an
 * XML error document, and its code and message become the exception's.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.cloudsearch.model.ValidationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ValidationException {
        // A null body skips parsing and leaves both properties null.
        val errorDetails = response.body.readAll()?.let { parseRestXmlErrorResponse(it) }
        return ValidationException {
            code = errorDetails?.code
            message = errorDetails?.message
        }
    }
}
