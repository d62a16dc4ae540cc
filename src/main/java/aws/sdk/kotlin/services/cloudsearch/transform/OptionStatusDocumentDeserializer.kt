/*
 * Reads an OptionStatus element from XML, converting its text children into typed values. The two
 * dates become java.time Instants, State becomes an OptionState, PendingDeletion a boolean, and
 * UpdateVersion an Int. deserializeExpressionStatusDocument calls it for the Status child, and the
 * result is built once the element's fields are exhausted.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.OptionState
import aws.sdk.kotlin.services.cloudsearch.model.OptionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import java.time.Instant

internal fun deserializeOptionStatusDocument(deserializer: Deserializer): OptionStatus {
    val builder = OptionStatus.Builder()
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("CreationDate"))
    val PENDINGDELETION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("PendingDeletion"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("State"))
    val UPDATEDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("UpdateDate"))
    val UPDATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("UpdateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("OptionStatus"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(CREATIONDATE_DESCRIPTOR)
        field(PENDINGDELETION_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(UPDATEDATE_DESCRIPTOR)
        field(UPDATEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The timestamp text is read as a string and parsed with Instant.parse, which
                // throws DateTimeParseException for text it cannot parse, so one malformed date
                // stops the whole read.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = Instant.parse(deserializeString())
                PENDINGDELETION_DESCRIPTOR.index -> builder.pendingDeletion = deserializeBoolean()
                // The State text goes through OptionState.fromValue rather than being stored as a
                // plain string.
                STATE_DESCRIPTOR.index -> builder.state = OptionState.fromValue(deserializeString())
                UPDATEDATE_DESCRIPTOR.index -> builder.updateDate = Instant.parse(deserializeString())
                // UpdateVersion is read as an Int, unlike the Long default values in the Int
                // options readers. A null index then ends the loop, and unregistered children are
                // skipped.
                UPDATEVERSION_DESCRIPTOR.index -> builder.updateVersion = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
