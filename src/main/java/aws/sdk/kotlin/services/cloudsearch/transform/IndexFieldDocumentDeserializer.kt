/*
 * Reads one IndexField XML element by opening it as a struct and looping over its children until
 * none remain. The two scalar children are read as strings in place. Each options child is passed,
 * with the same deserializer, to its own nested document deserializer. Values collect in an
 * IndexField.Builder that is built only after the loop ends, and children not described here are
 * skipped rather than rejected.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.IndexField
import aws.sdk.kotlin.services.cloudsearch.model.IndexFieldType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeIndexFieldDocument(deserializer: Deserializer): IndexField {
    // The builder takes values in document order; if a child appears twice, the later value
    // overwrites the earlier, because each branch simply reassigns.
    val builder = IndexField.Builder()
    // These descriptors are created anew on every call. Each pairs an XML element name with its
    // kind: Struct for the nested option blocks and String for the two scalar children.
    val DATEARRAYOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DateArrayOptions"))
    val DATEOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DateOptions"))
    val DOUBLEARRAYOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DoubleArrayOptions"))
    val DOUBLEOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DoubleOptions"))
    val INDEXFIELDNAME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("IndexFieldName"))
    val INDEXFIELDTYPE_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, XmlSerialName("IndexFieldType"))
    val INTARRAYOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("IntArrayOptions"))
    val INTOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("IntOptions"))
    val LATLONOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LatLonOptions"))
    val LITERALARRAYOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LiteralArrayOptions"))
    val LITERALOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("LiteralOptions"))
    val TEXTARRAYOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TextArrayOptions"))
    val TEXTOPTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TextOptions"))
    // Names the enclosing IndexField element and its XML namespace, and registers every field
    // descriptor. Registration is what lets findNextFieldIndex report a child's index for the
    // match below; a descriptor left out here would never match.
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("IndexField"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(DATEARRAYOPTIONS_DESCRIPTOR)
        field(DATEOPTIONS_DESCRIPTOR)
        field(DOUBLEARRAYOPTIONS_DESCRIPTOR)
        field(DOUBLEOPTIONS_DESCRIPTOR)
        field(INDEXFIELDNAME_DESCRIPTOR)
        field(INDEXFIELDTYPE_DESCRIPTOR)
        field(INTARRAYOPTIONS_DESCRIPTOR)
        field(INTOPTIONS_DESCRIPTOR)
        field(LATLONOPTIONS_DESCRIPTOR)
        field(LITERALARRAYOPTIONS_DESCRIPTOR)
        field(LITERALOPTIONS_DESCRIPTOR)
        field(TEXTARRAYOPTIONS_DESCRIPTOR)
        field(TEXTOPTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Gives the index of the next recognized child, or null once the element has no more
            // children; any other index falls to the else branch, which skips that value so
            // parsing continues.
            when (findNextFieldIndex()) {
                // The nested reader gets the outer deserializer, so it consumes the whole child
                // block and leaves the stream positioned for the next findNextFieldIndex call.
                DATEARRAYOPTIONS_DESCRIPTOR.index -> builder.dateArrayOptions = deserializeDateArrayOptionsDocument(deserializer)
                DATEOPTIONS_DESCRIPTOR.index -> builder.dateOptions = deserializeDateOptionsDocument(deserializer)
                DOUBLEARRAYOPTIONS_DESCRIPTOR.index -> builder.doubleArrayOptions = deserializeDoubleArrayOptionsDocument(deserializer)
                DOUBLEOPTIONS_DESCRIPTOR.index -> builder.doubleOptions = deserializeDoubleOptionsDocument(deserializer)
                INDEXFIELDNAME_DESCRIPTOR.index -> builder.indexFieldName = deserializeString()
                // The string text goes through IndexFieldType.fromValue, so the builder holds the
                // typed value rather than the raw text.
                INDEXFIELDTYPE_DESCRIPTOR.index -> builder.indexFieldType = IndexFieldType.fromValue(deserializeString())
                INTARRAYOPTIONS_DESCRIPTOR.index -> builder.intArrayOptions = deserializeIntArrayOptionsDocument(deserializer)
                INTOPTIONS_DESCRIPTOR.index -> builder.intOptions = deserializeIntOptionsDocument(deserializer)
                LATLONOPTIONS_DESCRIPTOR.index -> builder.latLonOptions = deserializeLatLonOptionsDocument(deserializer)
                LITERALARRAYOPTIONS_DESCRIPTOR.index -> builder.literalArrayOptions = deserializeLiteralArrayOptionsDocument(deserializer)
                LITERALOPTIONS_DESCRIPTOR.index -> builder.literalOptions = deserializeLiteralOptionsDocument(deserializer)
                TEXTARRAYOPTIONS_DESCRIPTOR.index -> builder.textArrayOptions = deserializeTextArrayOptionsDocument(deserializer)
                TEXTOPTIONS_DESCRIPTOR.index -> builder.textOptions = deserializeTextOptionsDocument(deserializer)
                // Only a null index ends parsing; the label makes break leave the while loop, not
                // just the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
