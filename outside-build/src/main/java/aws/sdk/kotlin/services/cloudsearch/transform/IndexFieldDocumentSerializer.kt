/*
 * Writes an IndexField into the form-url body through the shared smithy Serializer. It builds one
 * field descriptor per member, each tagged with its FormUrlSerialName, and groups them under an
 * object descriptor named "IndexField". It then opens a struct and writes each member only when it
 * is non-null. Nested option structs are handed to their own serialize*Document functions, which
 * write into the same serializer. The struct is closed with endStruct after every field call.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.IndexField
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName

/**
 * All descriptors are local values, so they are rebuilt on each call and nothing is shared between
 * calls.
 */
internal fun serializeIndexFieldDocument(serializer: Serializer, input: IndexField) {
    val DATEARRAYOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("DateArrayOptions"))
    val DATEOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("DateOptions"))
    val DOUBLEARRAYOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("DoubleArrayOptions"))
    val DOUBLEOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("DoubleOptions"))
    // The name and type use SerialKind.String because they are written as scalars, while every
    // option block is a nested struct.
    val INDEXFIELDNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("IndexFieldName"))
    val INDEXFIELDTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("IndexFieldType"))
    val INTARRAYOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("IntArrayOptions"))
    val INTOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("IntOptions"))
    val LATLONOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LatLonOptions"))
    val LITERALARRAYOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LiteralArrayOptions"))
    val LITERALOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("LiteralOptions"))
    val TEXTARRAYOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("TextArrayOptions"))
    val TEXTOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("TextOptions"))
    // The fields are registered here in alphabetical order, while the writes below follow a
    // different order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("IndexField"))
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
    // run makes the struct serializer returned by beginStruct the receiver, so the field and
    // endStruct calls below target it.
    serializer.beginStruct(OBJ_DESCRIPTOR).run {
        input.indexFieldName?.let { field(INDEXFIELDNAME_DESCRIPTOR, it) }
        // The enum is written through its value string, so a type named DateArray is emitted as
        // that text.
        input.indexFieldType?.let { field(INDEXFIELDTYPE_DESCRIPTOR, it.value) }
        // A null option block is skipped rather than written as empty, so a field with only
        // intOptions set emits just the name, the type and that one struct.
        input.intOptions?.let { field(INTOPTIONS_DESCRIPTOR, it, ::serializeIntOptionsDocument) }
        input.doubleOptions?.let { field(DOUBLEOPTIONS_DESCRIPTOR, it, ::serializeDoubleOptionsDocument) }
        input.literalOptions?.let { field(LITERALOPTIONS_DESCRIPTOR, it, ::serializeLiteralOptionsDocument) }
        input.textOptions?.let { field(TEXTOPTIONS_DESCRIPTOR, it, ::serializeTextOptionsDocument) }
        input.dateOptions?.let { field(DATEOPTIONS_DESCRIPTOR, it, ::serializeDateOptionsDocument) }
        input.latLonOptions?.let { field(LATLONOPTIONS_DESCRIPTOR, it, ::serializeLatLonOptionsDocument) }
        input.intArrayOptions?.let { field(INTARRAYOPTIONS_DESCRIPTOR, it, ::serializeIntArrayOptionsDocument) }
        input.doubleArrayOptions?.let { field(DOUBLEARRAYOPTIONS_DESCRIPTOR, it, ::serializeDoubleArrayOptionsDocument) }
        input.literalArrayOptions?.let { field(LITERALARRAYOPTIONS_DESCRIPTOR, it, ::serializeLiteralArrayOptionsDocument) }
        input.textArrayOptions?.let { field(TEXTARRAYOPTIONS_DESCRIPTOR, it, ::serializeTextArrayOptionsDocument) }
        input.dateArrayOptions?.let { field(DATEARRAYOPTIONS_DESCRIPTOR, it, ::serializeDateArrayOptionsDocument) }
        // Ends the struct opened by beginStruct after all non-null members are written.
        endStruct()
    }
}
