/*
 * Reads an IndexFieldStatus XML element by looping over its children. Options is decoded through
 * deserializeIndexFieldDocument and Status through deserializeOptionStatusDocument, both on the
 * shared deserializer. The builder is built once the loop reaches the end of the element, and
 * unrecognized children are skipped.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.IndexFieldStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeIndexFieldStatusDocument(deserializer: Deserializer): IndexFieldStatus {
    val builder = IndexFieldStatus.Builder()
    val OPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Options"))
    val STATUS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Status"))
    // Both field descriptors must be registered here for findNextFieldIndex to report their
    // indexes; the name and namespace traits identify the enclosing IndexFieldStatus element.
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("IndexFieldStatus"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(OPTIONS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                OPTIONS_DESCRIPTOR.index -> builder.options = deserializeIndexFieldDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeOptionStatusDocument(deserializer)
                // Null marks the end of the element's children, so the labeled break leaves the
                // loop and build runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
