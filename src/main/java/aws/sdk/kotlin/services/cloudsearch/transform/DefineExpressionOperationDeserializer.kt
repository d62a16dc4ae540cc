/*
 * Turns a DefineExpression HTTP response into a DefineExpressionResponse, or throws a
 * CloudSearchException when the call failed. The status check comes first: a failing status goes
 * to throwDefineExpressionError, which reads the body once, parses the XML error, and picks an
 * exception deserializer by error code. A successful body is read whole and passed to
 * deserializeDefineExpressionOperationBody, which unwraps the DefineExpressionResult element and
 * fills the builder's expression.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.cloudsearch.model.CloudSearchException
import aws.sdk.kotlin.services.cloudsearch.model.DefineExpressionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class DefineExpressionOperationDeserializer : HttpDeserialize<DefineExpressionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DefineExpressionResponse {
        // throwDefineExpressionError returns Nothing, so on a failing status no builder is ever
        // created.
        if (!response.status.isSuccess()) throwDefineExpressionError(context, response)
        val builder = DefineExpressionResponse.Builder()
        // When readAll yields null, parsing is skipped and build() returns a response with no
        // expression set.
        response.body.readAll()?.let { payload ->
            deserializeDefineExpressionOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwDefineExpressionError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed into payload, so the per-code deserializers below get
    // this wrapped response carrying those bytes.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        // A null body makes checkNotNull throw, and the catch turns that into a
        // CloudSearchException that has no parsed error details.
        parseRestXmlErrorResponse(checkNotNull(payload) { "unable to parse error from empty response" })
    } catch (ex: Exception) {
        val e = CloudSearchException("Failed to parse response as 'awsQuery' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // For example, the code "LimitExceeded" goes to LimitExceededExceptionDeserializer, and any
    // unlisted code falls back to a plain CloudSearchException built from the parsed message
    // alone.
    val e: CloudSearchException = when (errorDetails.code) {
        "InternalException" -> InternalExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFound" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidType" -> InvalidTypeExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceeded" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "BaseException" -> BaseExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> CloudSearchException(errorDetails.message)
    }

    // The metadata is attached after the branch is chosen, so the fallback exception gets the
    // parsed error details as well.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDefineExpressionOperationBody(
    builder: DefineExpressionResponse.Builder,
    payload: ByteArray,
) {

    val deserializer = XmlDeserializer(payload)
    val WRAPPER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DefineExpressionResult"))
    val OBJECT_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("DefineExpressionResponse"))
        field(WRAPPER_DESCRIPTOR)
    }
    // The response body is wrapped in a DefineExpressionResult element that must come first
    val wrapperDeserializer = deserializer.deserializeStruct(OBJECT_DESCRIPTOR)
    // Only the wrapper element is accepted as the first child, and any other first element makes
    // the whole body fail.
    if (wrapperDeserializer.findNextFieldIndex() != WRAPPER_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap DefineExpression response")
    }

    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Expression"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        trait(XmlSerialName("DefineExpressionResult"))
        field(EXPRESSION_DESCRIPTOR)
    }

    // The same deserializer is reused, now positioned inside the wrapper. The loop ends when
    // findNextFieldIndex returns null, and unknown elements are skipped so that extra fields do
    // not cause a failure.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXPRESSION_DESCRIPTOR.index -> builder.expression = deserializeExpressionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
