/*
 * Reads one TextArrayOptions structure from a serde Deserializer. Five field descriptors give the
 * XML element names and their kinds, and the object descriptor registers them under the
 * TextArrayOptions element. A loop then copies each element it finds into the matching builder
 * property. Elements it does not describe are skipped, and any that never appear stay unset on the
 * builder.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.TextArrayOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeTextArrayOptionsDocument(deserializer: Deserializer): TextArrayOptions {
    val builder = TextArrayOptions.Builder()
    val ANALYSISSCHEME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AnalysisScheme"))
    val DEFAULTVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("DefaultValue"))
    val HIGHLIGHTENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("HighlightEnabled"))
    val RETURNENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("ReturnEnabled"))
    val SOURCEFIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SourceFields"))
    // The field calls give each descriptor the index that findNextFieldIndex reports and that the
    // when below compares against, so a descriptor left out here would never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("TextArrayOptions"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(ANALYSISSCHEME_DESCRIPTOR)
        field(DEFAULTVALUE_DESCRIPTOR)
        field(HIGHLIGHTENABLED_DESCRIPTOR)
        field(RETURNENABLED_DESCRIPTOR)
        field(SOURCEFIELDS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the struct has no more elements, and it ends the loop. An index
            // with no branch goes to skipValue, so reading moves past that element.
            when (findNextFieldIndex()) {
                ANALYSISSCHEME_DESCRIPTOR.index -> builder.analysisScheme = deserializeString()
                DEFAULTVALUE_DESCRIPTOR.index -> builder.defaultValue = deserializeString()
                HIGHLIGHTENABLED_DESCRIPTOR.index -> builder.highlightEnabled = deserializeBoolean()
                RETURNENABLED_DESCRIPTOR.index -> builder.returnEnabled = deserializeBoolean()
                SOURCEFIELDS_DESCRIPTOR.index -> builder.sourceFields = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A repeated element overwrites the earlier value, so the last one wins.
    return builder.build()
}
