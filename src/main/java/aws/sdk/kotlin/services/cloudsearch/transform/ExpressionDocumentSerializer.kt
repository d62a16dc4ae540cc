/*
 * Writes an Expression through a form-URL serializer as a struct named Expression with
 * ExpressionName and ExpressionValue fields. It mirrors the field names that
 * deserializeExpressionDocument reads from XML.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.Expression
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeExpressionDocument(serializer: Serializer, input: Expression) {
    val EXPRESSIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ExpressionName"))
    val EXPRESSIONVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ExpressionValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("Expression"))
        field(EXPRESSIONNAME_DESCRIPTOR)
        field(EXPRESSIONVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written, so an Expression with only a name set
        // produces just the ExpressionName field, and one with neither set writes an empty struct.
        input.expressionName?.let { field(EXPRESSIONNAME_DESCRIPTOR, it) }
        input.expressionValue?.let { field(EXPRESSIONVALUE_DESCRIPTOR, it) }
    }
}
