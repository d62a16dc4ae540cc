/*
 * Builds the HTTP request for the CloudSearch DescribeIndexFields call as a form-url-encoded POST
 * to "/". serialize sets the method and path, then takes its body from
 * serializeDescribeIndexFieldsOperationBody. That function writes the fixed Action and Version
 * pairs, followed by whichever optional request members are non-null.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.DescribeIndexFieldsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

 class DescribeIndexFieldsOperationSerializer : HttpSerialize<DescribeIndexFieldsRequest> {
   
    override suspend fun serialize(context: ExecutionContext, input: DescribeIndexFieldsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
            builder.url {
                path = "/"
            }
        // The whole form body is built in memory and wrapped as a byte array.
        builder.body = ByteArrayContent(serializeDescribeIndexFieldsOperationBody(context, input))
            if (builder.body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type already present on the builder instead of
                // overwriting it.
                builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
            }
        return builder
    }
}

internal fun serializeDescribeIndexFieldsOperationBody(context: ExecutionContext, input: DescribeIndexFieldsRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Action"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Version"))
    val DEPLOYED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Deployed"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DomainName"))
    val FIELDNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("FieldNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DescribeIndexFieldsRequest"))
        field(ACTION_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(DEPLOYED_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(FIELDNAMES_DESCRIPTOR)
    }
    // Action and Version are always written, while each optional member is written only when
    // non-null. For example, an input with only domainName set produces the Action, Version and
    // DomainName pairs.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ACTION_DESCRIPTOR, "DescribeIndexFields")
        field(VERSION_DESCRIPTOR, "2013-01-01")
        input.deployed?.let { field(DEPLOYED_DESCRIPTOR, it) }
        input.domainName?.let { field(DOMAINNAME_DESCRIPTOR, it) }
        // Each field name is written as one list entry under FieldNames, and FormUrlSerializer
        // decides the key layout for the members.
        input.fieldNames?.let { fieldNames -> listField(FIELDNAMES_DESCRIPTOR) { fieldNames.forEach { serializeString(it) } } }
    }
    return serializer.toByteArray()
}
