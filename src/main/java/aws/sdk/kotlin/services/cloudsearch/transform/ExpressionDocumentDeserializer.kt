/*
 * Reads an Expression element from XML, copying the ExpressionName and ExpressionValue child texts
 * into the model's builder. deserializeExpressionStatusDocument also calls it for the Options
 * child of an ExpressionStatus.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.Expression
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeExpressionDocument(deserializer: Deserializer): Expression {
    val builder = Expression.Builder()
    val EXPRESSIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ExpressionName"))
    val EXPRESSIONVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ExpressionValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Expression"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(EXPRESSIONNAME_DESCRIPTOR)
        field(EXPRESSIONVALUE_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the element. Both children
    // are read as plain strings; if either is missing, its builder property keeps its initial
    // value, and any other child is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXPRESSIONNAME_DESCRIPTOR.index -> builder.expressionName = deserializeString()
                EXPRESSIONVALUE_DESCRIPTOR.index -> builder.expressionValue = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
