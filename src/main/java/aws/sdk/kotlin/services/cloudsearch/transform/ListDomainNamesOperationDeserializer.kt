/*
 * Turns a ListDomainNames HTTP response into either a response object or a thrown exception. The
 * deserializer class checks the status first: a non-success status goes to
 * throwListDomainNamesError, which never returns. A success reads the whole body and, if there is
 * one, passes it to deserializeListDomainNamesOperationBody to fill the builder. The error path
 * parses the body for an error code, maps BaseException to its own exception type and everything
 * else to CloudSearchException, and attaches error metadata in each case. The body reader first
 * enters the response wrapper element, then walks the result element and collects DomainNames
 * entries into a map.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.cloudsearch.model.CloudSearchException
import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class ListDomainNamesOperationDeserializer : HttpDeserialize<ListDomainNamesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListDomainNamesResponse {
        if (!response.status.isSuccess()) throwListDomainNamesError(context, response)
        val builder = ListDomainNamesResponse.Builder()
        // If readAll yields null, nothing is parsed and the response is built with domainNames
        // unset.
        response.body.readAll()?.let { payload ->
            deserializeListDomainNamesOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwListDomainNamesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Wrapping the already-read payload gives later readers, the BaseException deserializer and
    // the metadata setter, a response whose body still holds those bytes.
    val wrappedResponse = response.withPayload(payload)
    // Any parse failure becomes a CloudSearchException that carries the cause, with metadata set
    // but no error details. This includes the empty-payload check.
    val errorDetails = try {
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (e: Exception) {
        val ex = CloudSearchException("Failed to parse response as 'awsQuery' error", e)
        setAseErrorMetadata(ex, wrappedResponse, null)
        throw ex
    }

    when (errorDetails.code) {
        "BaseException" -> {
            val ex = BaseExceptionDeserializer().deserialize(context, wrappedResponse)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        else -> {
            val ex = CloudSearchException(errorDetails.message)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }
}

internal fun deserializeListDomainNamesOperationBody(builder: ListDomainNamesResponse.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val WRAPPER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("ListDomainNamesResult"))
    val WRAPPER_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ListDomainNamesResponse"))
        field(WRAPPER_DESCRIPTOR)
    }
    // the result element must come first inside the response wrapper
    val wrapperIter = deserializer.deserializeStruct(WRAPPER_OBJ_DESCRIPTOR)
    // If the wrapper's first field is anything else, or is absent (null), parsing stops with a
    // DeserializationException instead of reading the wrong element.
    if (wrapperIter.findNextFieldIndex() != WRAPPER_DESCRIPTOR.index) {
        throw DeserializationException("failed to unwrap ListDomainNames response")
    }
    val DOMAIN_NAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, XmlSerialName("DomainNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        trait(XmlSerialName("ListDomainNamesResult"))
        field(DOMAIN_NAMES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        iter@ while(true) {
            when (findNextFieldIndex()) {
                DOMAIN_NAMES_DESCRIPTOR.index -> builder.domainNames = deserializer.deserializeMap(DOMAIN_NAMES_DESCRIPTOR) {
                    val domainNames = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val domainName = key()
                        // An entry with no value is consumed with deserializeNull and dropped by
                        // continue, so the map holds only keys that have a string value. A
                        // repeated key keeps the last value read.
                        val apiVersion = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        domainNames[domainName] = apiVersion
                    }
                    domainNames
                }
                null -> break@iter
                else -> skipValue()
            }
        }
    }
}
