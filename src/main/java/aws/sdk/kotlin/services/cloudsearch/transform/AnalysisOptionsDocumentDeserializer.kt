/*
 * Reads an AnalysisOptions element from the service's XML: each child element is matched to a
 * descriptor, its text is stored on a fresh Builder, and the built object is returned. Unknown
 * children are skipped, and children that never appear leave their properties null.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.AlgorithmicStemming
import aws.sdk.kotlin.services.cloudsearch.model.AnalysisOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeAnalysisOptionsDocument(deserializer: Deserializer): AnalysisOptions {
    val builder = AnalysisOptions.Builder()
    // Each descriptor pairs a string kind with the XML element name it matches.
    val ALGORITHMICSTEMMING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AlgorithmicStemming"))
    val JAPANESETOKENIZATIONDICTIONARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("JapaneseTokenizationDictionary"))
    val STEMMINGDICTIONARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("StemmingDictionary"))
    val STOPWORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Stopwords"))
    val SYNONYMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Synonyms"))
    // field() registers each descriptor with the object descriptor, giving it the index
    // findNextFieldIndex reports, so registration must come before deserializeStruct reads.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("AnalysisOptions"))
        trait(XmlNamespace("http://cloudsearch.amazonaws.com/doc/2013-01-01/"))
        field(ALGORITHMICSTEMMING_DESCRIPTOR)
        field(JAPANESETOKENIZATIONDICTIONARY_DESCRIPTOR)
        field(STEMMINGDICTIONARY_DESCRIPTOR)
        field(STOPWORDS_DESCRIPTOR)
        field(SYNONYMS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // fromValue throws NoSuchElementException on a value outside the enum, which ends
                // this whole read.
                ALGORITHMICSTEMMING_DESCRIPTOR.index -> builder.algorithmicStemming = AlgorithmicStemming.fromValue(deserializeString())
                JAPANESETOKENIZATIONDICTIONARY_DESCRIPTOR.index -> builder.japaneseTokenizationDictionary = deserializeString()
                STEMMINGDICTIONARY_DESCRIPTOR.index -> builder.stemmingDictionary = deserializeString()
                STOPWORDS_DESCRIPTOR.index -> builder.stopwords = deserializeString()
                SYNONYMS_DESCRIPTOR.index -> builder.synonyms = deserializeString()
                // Null marks the end of the element; any other index is an unlisted child whose
                // value is skipped. A repeated child overwrites the earlier value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
