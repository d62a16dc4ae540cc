/*
 * Hands canned 400 responses straight to the operation deserializers and checks which exception
 * each error code produces. It also checks what that exception carries: code, message, request id,
 * the response, and whether the fault is the client's or the server's. The byte-body fail helper
 * runs one deserialize call and returns the CloudSearchException it throws. The string form wraps
 * a code in a fixed ErrorResponse document with the message "it failed" and request id req-1.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.BaseException
import aws.sdk.kotlin.services.cloudsearch.model.CloudSearchException
import aws.sdk.kotlin.services.cloudsearch.model.InternalException
import aws.sdk.kotlin.services.cloudsearch.model.InvalidTypeException
import aws.sdk.kotlin.services.cloudsearch.model.LimitExceededException
import aws.sdk.kotlin.services.cloudsearch.model.ResourceNotFoundException
import aws.sdk.kotlin.services.cloudsearch.model.ValidationException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorResponseTest {
    /**
     * assertThrows takes its type from the return type, so no throw, or a throw that is not a
     * CloudSearchException, fails the test.
     */
    private fun fail(deserializer: HttpDeserialize<*>, body: HttpBody): CloudSearchException = assertThrows {
        runBlocking { deserializer.deserialize(ExecutionContext(), HttpResponse(HttpStatusCode(400), emptyMap(), body)) }
    }

    private fun fail(deserializer: HttpDeserialize<*>, code: String) = fail(deserializer, ByteArrayContent(
        "<ErrorResponse><Error><Code>$code</Code><Message>it failed</Message></Error><RequestId>req-1</RequestId></ErrorResponse>".encodeToByteArray(),
    ))

    @Test
    fun `each code DefineExpression models gives its exception with code, message and metadata`() {
        // Each pair is a wire code and a cast to the expected subtype, and a wrong class makes the
        // cast throw and the test fail. The codes do not always match the class names, as
        // ResourceNotFound shows.
        val expected = listOf(
            "InternalException" to { e: Any -> (e as InternalException).code },
            "ResourceNotFound" to { e: Any -> (e as ResourceNotFoundException).code },
            "InvalidType" to { e: Any -> (e as InvalidTypeException).code },
            "LimitExceeded" to { e: Any -> (e as LimitExceededException).code },
            "ValidationException" to { e: Any -> (e as ValidationException).code },
            "BaseException" to { e: Any -> (e as BaseException).code },
        )
        for ((code, codeOf) in expected) {
            val e = fail(DefineExpressionOperationDeserializer(), code)
            assertEquals(code, codeOf(e))
            assertEquals("it failed", e.message)
            val attributes = e.sdkErrorMetadata.attributes
            assertEquals(code, attributes[ServiceErrorMetadata.ErrorCode])
            assertEquals("req-1", attributes[ServiceErrorMetadata.RequestId])
            // The response itself is kept in the metadata, with the 400 status that fail built.
            assertEquals(400, (attributes[ServiceErrorMetadata.ProtocolResponse] as HttpResponse).status.value)
        }
        val errorType = ServiceErrorMetadata.ErrorType
        // The fault side follows the error: InternalException is marked Server and InvalidType is
        // marked Client.
        assertEquals(ErrorType.Server, fail(DefineExpressionOperationDeserializer(), "InternalException").sdkErrorMetadata.attributes[errorType])
        assertEquals(ErrorType.Client, fail(DefineExpressionOperationDeserializer(), "InvalidType").sdkErrorMetadata.attributes[errorType])
    }

    @Test
    fun `an unknown code gives CloudSearchException with the server's message`() {
        val e = fail(DefineExpressionOperationDeserializer(), "Throttling")
        // The class is compared exactly because a subclass would also satisfy assertThrows.
        assertEquals(CloudSearchException::class, e::class)
        assertEquals("it failed", e.message)
    }

    @Test
    fun `an empty or unparseable body is a parse failure`() {
        // An empty body and a non-XML one both end in the plain exception with a fixed message,
        // rather than a parser error escaping.
        for (body in listOf(HttpBody.Empty, ByteArrayContent("not xml".encodeToByteArray()))) {
            val e = fail(DefineExpressionOperationDeserializer(), body)
            assertEquals(CloudSearchException::class, e::class)
            assertEquals("Failed to parse response as 'awsQuery' error", e.message)
        }
    }

    @Test
    fun `DescribeIndexFields and ListDomainNames map their own codes`() {
        val describe = fail(DescribeIndexFieldsOperationDeserializer(), "ResourceNotFound") as ResourceNotFoundException
        assertEquals("req-1", describe.sdkErrorMetadata.attributes[ServiceErrorMetadata.RequestId])
        // DescribeIndexFields does not model InvalidType.
        assertEquals(CloudSearchException::class, fail(DescribeIndexFieldsOperationDeserializer(), "InvalidType")::class)

        // ListDomainNames maps BaseException too, with the code both on the exception and in the
        // metadata.
        val list = fail(ListDomainNamesOperationDeserializer(), "BaseException") as BaseException
        assertEquals("BaseException", list.code)
        assertEquals("BaseException", list.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }
}
