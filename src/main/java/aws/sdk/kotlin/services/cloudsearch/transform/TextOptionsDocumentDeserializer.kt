/*
 * Builds TextOptions from a serde Deserializer. Six field descriptors give the XML element names
 * and kinds, and an object descriptor registers them under TextOptions in the service namespace. A
 * read loop copies each recognised element into the builder, then build returns the result.
 * Unrecognised elements are skipped, and missing ones stay unset.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.TextOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTextOptionsDocument(deserializer: Deserializer): TextOptions {
    val builder = TextOptions.Builder()
    val ANALYSISSCHEME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AnalysisScheme"))
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DefaultValue"))
    val HIGHLIGHTENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("HighlightEnabled"))
    val RETURNENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ReturnEnabled"))
    // SortEnabled is read as a boolean, and SourceField here holds a single field name as one
    // string.
    val SORTENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("SortEnabled"))
    val SOURCEFIELD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SourceField"))
    // Registration order sets each descriptor's index. The when branches compare against those
    // indexes, so every descriptor used below must be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TextOptions"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(ANALYSISSCHEME_DESCRIPTOR)
        field(DEFAULTVALUE_DESCRIPTOR)
        field(HIGHLIGHTENABLED_DESCRIPTOR)
        field(RETURNENABLED_DESCRIPTOR)
        field(SORTENABLED_DESCRIPTOR)
        field(SOURCEFIELD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null after the last element, which breaks the labelled
            // loop. Any other unmatched index goes to skipValue.
            when (findNextFieldIndex()) {
                ANALYSISSCHEME_DESCRIPTOR.index -> builder.analysisScheme = deserializeString()
                DEFAULTVALUE_DESCRIPTOR.index -> builder.defaultValue = deserializeString()
                HIGHLIGHTENABLED_DESCRIPTOR.index -> builder.highlightEnabled = deserializeBoolean()
                RETURNENABLED_DESCRIPTOR.index -> builder.returnEnabled = deserializeBoolean()
                SORTENABLED_DESCRIPTOR.index -> builder.sortEnabled = deserializeBoolean()
                SOURCEFIELD_DESCRIPTOR.index -> builder.sourceField = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A duplicated element keeps its last value, since each branch just assigns.
    return builder.build()
}
