/*
 * Reads an IntOptions element from XML into its model through a builder. DefaultValue is a Long,
 * four flags including SortEnabled are booleans, and SourceField is a single string. The six
 * descriptors are registered on an object descriptor named IntOptions in the service namespace.
 * The loop pulls the next known field index, assigns the value to the builder, and stops at the
 * end of the element before build() runs.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.IntOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeIntOptionsDocument(deserializer: Deserializer): IntOptions {
    val builder = IntOptions.Builder()
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, XmlSerialName("DefaultValue"))
    val FACETENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("FacetEnabled"))
    val RETURNENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ReturnEnabled"))
    val SEARCHENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("SearchEnabled"))
    val SORTENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("SortEnabled"))
    val SOURCEFIELD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SourceField"))
    // Each descriptor must appear in this block to be given an index; otherwise its branch in the
    // when below could never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("IntOptions"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(DEFAULTVALUE_DESCRIPTOR)
        field(FACETENABLED_DESCRIPTOR)
        field(RETURNENABLED_DESCRIPTOR)
        field(SEARCHENABLED_DESCRIPTOR)
        field(SORTENABLED_DESCRIPTOR)
        field(SOURCEFIELD_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The element text is read as a Long, so a DefaultValue of 10 sets defaultValue to
                // 10L. Absent elements leave the builder's initial value in place.
                DEFAULTVALUE_DESCRIPTOR.index -> builder.defaultValue = deserializeLong()
                FACETENABLED_DESCRIPTOR.index -> builder.facetEnabled = deserializeBoolean()
                RETURNENABLED_DESCRIPTOR.index -> builder.returnEnabled = deserializeBoolean()
                SEARCHENABLED_DESCRIPTOR.index -> builder.searchEnabled = deserializeBoolean()
                SORTENABLED_DESCRIPTOR.index -> builder.sortEnabled = deserializeBoolean()
                SOURCEFIELD_DESCRIPTOR.index -> builder.sourceField = deserializeString()
                // The end of the element yields a null index and breaks the loop. Unrecognised
                // children are skipped with skipValue, and a repeated child keeps only its last
                // value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
