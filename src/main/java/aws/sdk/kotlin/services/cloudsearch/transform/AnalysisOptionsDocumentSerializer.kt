/*
 * Writes an AnalysisOptions value as a form-url struct named AnalysisOptions. Each of its five
 * properties gets a field descriptor keyed by its serial name, and those descriptors are
 * registered on one object descriptor. serializeStruct then emits only the properties that are
 * set. serializeAnalysisSchemeDocument calls this function for nested options.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.AnalysisOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAnalysisOptionsDocument(serializer: Serializer, input: AnalysisOptions) {
    val ALGORITHMICSTEMMING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AlgorithmicStemming"))
    val JAPANESETOKENIZATIONDICTIONARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("JapaneseTokenizationDictionary"))
    val STEMMINGDICTIONARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("StemmingDictionary"))
    val STOPWORDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Stopwords"))
    val SYNONYMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Synonyms"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AnalysisOptions"))
        field(ALGORITHMICSTEMMING_DESCRIPTOR)
        field(JAPANESETOKENIZATIONDICTIONARY_DESCRIPTOR)
        field(STEMMINGDICTIONARY_DESCRIPTOR)
        field(STOPWORDS_DESCRIPTOR)
        field(SYNONYMS_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // Null properties are skipped, so an AnalysisOptions with all five unset writes no fields.
        // The order written here, Synonyms first, differs from the order the descriptors were
        // registered above.
        input.synonyms?.let { field(SYNONYMS_DESCRIPTOR, it) }
        input.stopwords?.let { field(STOPWORDS_DESCRIPTOR, it) }
        input.stemmingDictionary?.let { field(STEMMINGDICTIONARY_DESCRIPTOR, it) }
        input.japaneseTokenizationDictionary?.let { field(JAPANESETOKENIZATIONDICTIONARY_DESCRIPTOR, it) }
        // The string value of algorithmicStemming is written, not the object itself, to match the
        // String kind of its descriptor.
        input.algorithmicStemming?.let { field(ALGORITHMICSTEMMING_DESCRIPTOR, it.value) }
    }
}
