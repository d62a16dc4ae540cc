/*
 * Reads an ExpressionStatus element from XML by handing off its two struct children. Options goes
 * through deserializeExpressionDocument and Status through deserializeOptionStatusDocument, and
 * each nested result is stored in the builder before build() runs.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.ExpressionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeExpressionStatusDocument(deserializer: Deserializer): ExpressionStatus {
    val builder = ExpressionStatus.Builder()
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Options"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ExpressionStatus"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(OPTIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested readers are passed the same deserializer, so each one reads its child
                // element before this loop asks for the next field index. A missing Options or
                // Status child leaves that builder property at its initial value.
                OPTIONS_DESCRIPTOR.index -> builder.options = deserializeExpressionDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeOptionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
