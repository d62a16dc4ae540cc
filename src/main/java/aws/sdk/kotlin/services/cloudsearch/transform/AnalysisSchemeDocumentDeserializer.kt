/*
 * Reads an AnalysisScheme from an XML response. Three field descriptors name the expected child
 * elements. The struct loop asks for the next known field index and fills a builder until none
 * remain. The nested AnalysisOptions element is handed to deserializeAnalysisOptionsDocument with
 * the same deserializer.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.AnalysisScheme
import aws.sdk.kotlin.services.cloudsearch.model.AnalysisSchemeLanguage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun deserializeAnalysisSchemeDocument(deserializer: Deserializer): AnalysisScheme {
    val builder = AnalysisScheme.Builder()
    val ANALYSISOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("AnalysisOptions"))
    val ANALYSISSCHEMELANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AnalysisSchemeLanguage"))
    val ANALYSISSCHEMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AnalysisSchemeName"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("AnalysisScheme"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(ANALYSISOPTIONS_DESCRIPTOR)
        field(ANALYSISSCHEMELANGUAGE_DESCRIPTOR)
        field(ANALYSISSCHEMENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // findNextFieldIndex returns a descriptor's index for a known element, or null once
            // the struct has no more fields, which ends the loop. Any other index is discarded by
            // skipValue, so unknown elements do not stop parsing.
            when (findNextFieldIndex()) {
                ANALYSISOPTIONS_DESCRIPTOR.index -> builder.analysisOptions = deserializeAnalysisOptionsDocument(deserializer)
                // The raw string is mapped through AnalysisSchemeLanguage.fromValue, so the
                // builder holds the language type rather than the text.
                ANALYSISSCHEMELANGUAGE_DESCRIPTOR.index -> builder.analysisSchemeLanguage = deserializeString().let { AnalysisSchemeLanguage.fromValue(it) }
                ANALYSISSCHEMENAME_DESCRIPTOR.index -> builder.analysisSchemeName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Properties whose elements never appeared stay unset in the builder.
    return builder.build()
}
