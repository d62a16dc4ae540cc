/*
 * Builds the DefineExpression HTTP request as a form-urlencoded POST to "/". serialize sets the
 * method and path, then takes its body bytes from serializeDefineExpressionOperationBody. That
 * function always writes the fixed Action and Version fields, followed by the domain name and
 * expression when they are present.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.DefineExpressionRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class DefineExpressionOperationSerializer : HttpSerialize<DefineExpressionRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: DefineExpressionRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeDefineExpressionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any Content-Type
        // that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

internal fun serializeDefineExpressionOperationBody(context: ExecutionContext, input: DefineExpressionRequest): ByteArray {
    val serializer = FormUrlSerializer()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Action"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Version"))
    val DOMAINNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("DomainName"))
    val EXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("Expression"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("DefineExpressionRequest"))
        field(ACTION_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(DOMAINNAME_DESCRIPTOR)
        field(EXPRESSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // These two fixed values name the operation and API version for the query-style endpoint,
        // since the request path is only "/".
        field(ACTION_DESCRIPTOR, "DefineExpression")
        field(VERSION_DESCRIPTOR, "2013-01-01")
        // Null inputs are left out of the body entirely. For example, with only domainName set,
        // the body holds just Action, Version and DomainName, and a non-null expression is nested
        // through serializeExpressionDocument.
        input.domainName?.let { field(DOMAINNAME_DESCRIPTOR, it) }
        input.expression?.let { field(EXPRESSION_DESCRIPTOR, it, ::serializeExpressionDocument) }
    }
    return serializer.toByteArray()
}
