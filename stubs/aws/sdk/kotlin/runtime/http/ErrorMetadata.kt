// Stand-in for the maker's runtime error details and the functions that attach them to an exception.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/** Records the error code, message and request id, when known, and the response. */
public fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    val attributes = sdkErrorMetadata.attributes
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
    errorDetails?.requestId?.let { attributes[ServiceErrorMetadata.RequestId] = it }
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
}

@JvmName("setAseErrorMetadataOn")
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.setAseErrorMetadata(response, errorDetails)
}

/** The same response with its body replaced by the bytes already read from it. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)
