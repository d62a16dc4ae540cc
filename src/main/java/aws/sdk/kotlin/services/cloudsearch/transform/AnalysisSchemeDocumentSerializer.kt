/*
 * Writes an AnalysisScheme as a form-url struct. The name and language are emitted as strings,
 * with the language taken from its value. The nested options are written by passing
 * serializeAnalysisOptionsDocument as the field's serializer. Any property left null is omitted.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.AnalysisScheme
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAnalysisSchemeDocument(serializer: Serializer, input: AnalysisScheme) {
    val ANALYSISOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("AnalysisOptions"))
    val ANALYSISSCHEMELANGUAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AnalysisSchemeLanguage"))
    val ANALYSISSCHEMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AnalysisSchemeName"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("AnalysisScheme"))
        field(ANALYSISOPTIONS_DESCRIPTOR)
        field(ANALYSISSCHEMELANGUAGE_DESCRIPTOR)
        field(ANALYSISSCHEMENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        input.analysisSchemeName?.let { field(ANALYSISSCHEMENAME_DESCRIPTOR, it) }
        // The language is sent as its string value to match the String kind declared for its
        // descriptor.
        input.analysisSchemeLanguage?.let { field(ANALYSISSCHEMELANGUAGE_DESCRIPTOR, it.value) }
        // The function reference lets serializeAnalysisOptionsDocument write the nested struct for
        // this field through the same serializer. It runs only when options are set.
        input.analysisOptions?.let { field(ANALYSISOPTIONS_DESCRIPTOR, it, ::serializeAnalysisOptionsDocument) }
    }
}
