/*
 * Reads a Limits structure from a serde Deserializer. Two integer field descriptors are registered
 * on an object descriptor, and the struct is then walked field by field. Each recognized index is
 * written to a Limits builder and any other field is skipped, until no field remains and the
 * builder is built. Fields absent from the input stay unset on the builder.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.Limits
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeLimitsDocument(deserializer: Deserializer): Limits {
    val builder = Limits.Builder()
    val MAXIMUM_PARTITION_COUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaximumPartitionCount"))
    val MAXIMUM_REPLICATION_COUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaximumReplicationCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Limits"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(MAXIMUM_PARTITION_COUNT_DESCRIPTOR)
        field(MAXIMUM_REPLICATION_COUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the struct has no more fields. Calling skipValue on
        // unknown fields keeps the reader aligned, so later known fields are still found.
        iter@ while(true) {
            when (findNextFieldIndex()) {
                MAXIMUM_PARTITION_COUNT_DESCRIPTOR.index -> builder.maximumPartitionCount = deserializeInt()
                MAXIMUM_REPLICATION_COUNT_DESCRIPTOR.index -> builder.maximumReplicationCount = deserializeInt()
                null -> break@iter
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
