/*
 * Turns a CloudSearch DescribeIndexFields HTTP response into either a DescribeIndexFieldsResponse
 * or a thrown exception. The deserializer checks the status first. A non-success status goes to
 * throwDescribeIndexFieldsError, which never returns. Otherwise the whole body is read and, if
 * present, handed to deserializeDescribeIndexFieldsOperationBody, which fills the shared builder.
 * The body reader first steps into the DescribeIndexFieldsResponse wrapper element and then reads
 * the DescribeIndexFieldsResult members from the same XmlDeserializer, so those two steps must run
 * in that order.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.cloudsearch.model.CloudSearchException
import aws.sdk.kotlin.services.cloudsearch.model.DescribeIndexFieldsResponse
import aws.sdk.kotlin.services.cloudsearch.model.IndexFieldStatus
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class DescribeIndexFieldsOperationDeserializer : HttpDeserialize<DescribeIndexFieldsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeIndexFieldsResponse {
        // Error statuses never reach the builder, because the error path always ends in a throw.
        if (!response.status.isSuccess()) throwDescribeIndexFieldsError(context, response)
        val builder = DescribeIndexFieldsResponse.Builder()
        // A null body leaves the builder untouched, so build() yields a response with no index
        // fields set.
        response.body.readAll()?.let { payload ->
            deserializeDescribeIndexFieldsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwDescribeIndexFieldsError(context: ExecutionContext, response: HttpResponse):Nothing  {
    val payload = response.body.readAll()
    // readAll has already consumed the body, so the payload is reattached here for the per-code
    // deserializers and the error metadata to read again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        when {
            // An empty body is turned into an exception so that it lands in the catch below along
            // with the other parse failures.
            payload == null -> error ("unable to parse error from empty response")
            else -> parseRestXmlErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Any failure to parse the error envelope surfaces as a CloudSearchException that carries
        // the original cause, with metadata from the response but no error details.
        throw CloudSearchException("Failed to parse response as 'awsQuery' error", ex).
        apply { setAseErrorMetadata(wrappedResponse,null) }
    }
    // The parsed error code picks a modeled exception. Any code without a branch falls back to a
    // generic CloudSearchException that carries the parsed message.
    val e = when(errorDetails.code) {
        "InternalException" -> {
            InternalExceptionDeserializer().deserialize(context,wrappedResponse)
        }
        "ResourceNotFound" -> {
            ResourceNotFoundExceptionDeserializer().deserialize(context,wrappedResponse)
        }
        "BaseException" -> {
            BaseExceptionDeserializer().deserialize(context,wrappedResponse)
        }
        else -> CloudSearchException(errorDetails.message)
    }
    // Metadata is attached to whichever exception the switch produced before it is thrown, so
    // callers see the response details whatever the code.
    throw e.apply { setAseErrorMetadata(wrappedResponse,errorDetails) }
}
    
    internal fun deserializeDescribeIndexFieldsOperationBody(builder: DescribeIndexFieldsResponse.Builder, payload: ByteArray) {
            val deserializer = XmlDeserializer(payload)
    
        val WRAPPER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DescribeIndexFieldsResult"))

            val WRAPPER_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                trait(XmlSerialName("DescribeIndexFieldsResponse"))
                field(WRAPPER_DESCRIPTOR)
            }

            // Step into the response wrapper element before reading the result members
            val wrapper = deserializer.deserializeStruct(WRAPPER_OBJ_DESCRIPTOR)
                // The first field inside the wrapper must be the result element; anything else
                // means the body does not have the expected shape.
                if (wrapper.findNextFieldIndex() != WRAPPER_DESCRIPTOR.index) throw DeserializationException("failed to unwrap DescribeIndexFields response")
            
                val INDEXFIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("IndexFields"))

                    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
                        trait(XmlSerialName("DescribeIndexFieldsResult"))
                        field(INDEXFIELDS_DESCRIPTOR)
                    }

                    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                        // Fields are read until findNextFieldIndex returns null at the end of the
                        // struct. Unknown elements are skipped, so extra members do not stop
                        // parsing.
                        while (true) {
                            when(findNextFieldIndex()) {
                                INDEXFIELDS_DESCRIPTOR.index -> builder.indexFields =
                                    deserializer.deserializeList(INDEXFIELDS_DESCRIPTOR) {
                                        val indexFields = mutableListOf<IndexFieldStatus>()
                                        while (hasNextElement()) {
                                            // Null entries are consumed and dropped rather than
                                            // added, so a list of three elements with one null
                                            // yields two items.
                                            val indexFieldStatus = if (nextHasValue()) { deserializeIndexFieldStatusDocument(deserializer) } else { deserializeNull(); continue }
                                            indexFields.add(indexFieldStatus)
                                        }
                                        indexFields
                                    }
                                null -> break
                                else -> skipValue()
                            }
                        }
                    }
}
