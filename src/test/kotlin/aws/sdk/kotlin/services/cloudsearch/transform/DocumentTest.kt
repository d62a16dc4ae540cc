/*
 * Calls the document serializers and deserializers directly, without HTTP. The tests cover writing
 * an analysis scheme as form-url text, reading nested XML structures and a map, and the value
 * behaviour of a model class through copy, equals, hashCode and toString. Inputs are built inline,
 * and outputs are compared with exact text or values.
 */
package aws.sdk.kotlin.services.cloudsearch.transform

import aws.sdk.kotlin.services.cloudsearch.model.AlgorithmicStemming
import aws.sdk.kotlin.services.cloudsearch.model.AnalysisOptions
import aws.sdk.kotlin.services.cloudsearch.model.AnalysisScheme
import aws.sdk.kotlin.services.cloudsearch.model.AnalysisSchemeLanguage
import aws.sdk.kotlin.services.cloudsearch.model.IntOptions
import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesResponse
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DocumentTest {
    @Test
    fun `an analysis scheme is written as form-url keys`() {
        val serializer = FormUrlSerializer()
        serializeAnalysisSchemeDocument(serializer, AnalysisScheme {
            analysisSchemeName = "my scheme"
            analysisSchemeLanguage = AnalysisSchemeLanguage.ZhHans
            analysisOptions = AnalysisOptions {
                synonyms = "{\"groups\":[[\"a\",\"b\"]]}"
                algorithmicStemming = AlgorithmicStemming.Light
            }
        })
        // Nested members become dotted keys under their parent, and the space in the name becomes
        // +. The language is written by its wire value zh-Hans. The JSON in Synonyms is
        // percent-encoded, for example { as %7B and each double quote as %22.
        assertEquals(
            "AnalysisSchemeName=my+scheme&AnalysisSchemeLanguage=zh-Hans" +
                "&AnalysisOptions.Synonyms=%7B%22groups%22%3A%5B%5B%22a%22%2C%22b%22%5D%5D%7D&AnalysisOptions.AlgorithmicStemming=light",
            serializer.toByteArray().decodeToString(),
        )
    }

    @Test
    fun `an analysis scheme is read from XML, skipping unknown elements`() {
        // The Unknown element holds an AnalysisSchemeName of its own. It has to be skipped whole
        // for the name to read mine rather than wrong. The other elements also arrive out of
        // declaration order.
        val scheme = deserializeAnalysisSchemeDocument(XmlDeserializer("""
            <AnalysisScheme xmlns="http://cloudsearch.amazonaws.com/doc/2013-01-01/">
              <Unknown><AnalysisSchemeName>wrong</AnalysisSchemeName></Unknown>
              <AnalysisOptions><Stopwords>["a"]</Stopwords><AlgorithmicStemming>full</AlgorithmicStemming></AnalysisOptions>
              <AnalysisSchemeName>mine</AnalysisSchemeName>
              <AnalysisSchemeLanguage>en</AnalysisSchemeLanguage>
            </AnalysisScheme>
        """.encodeToByteArray()))
        assertEquals("mine", scheme.analysisSchemeName)
        assertEquals(AnalysisSchemeLanguage.En, scheme.analysisSchemeLanguage)
        assertEquals("[\"a\"]", scheme.analysisOptions?.stopwords)
        assertEquals(AlgorithmicStemming.Full, scheme.analysisOptions?.algorithmicStemming)
        // Synonyms is absent from the XML, so it stays null rather than empty.
        assertNull(scheme.analysisOptions?.synonyms)
    }

    @Test
    fun `a Limits document is read`() {
        // The two counts are matched by element name, not by position, and this root carries no
        // namespace.
        val limits = deserializeLimitsDocument(XmlDeserializer(
            "<Limits><MaximumReplicationCount>5</MaximumReplicationCount><MaximumPartitionCount>10</MaximumPartitionCount></Limits>".encodeToByteArray(),
        ))
        assertEquals(10, limits.maximumPartitionCount)
        assertEquals(5, limits.maximumReplicationCount)
    }

    @Test
    fun `IntOptions copy changes only what its block sets, and equal values are equal`() {
        val options = IntOptions { defaultValue = 3; sortEnabled = true; sourceField = "year" }
        // copy starts from every current value and applies only its block, so the original keeps
        // sortEnabled true.
        val copy = options.copy { sortEnabled = false }
        assertEquals(false, copy.sortEnabled)
        assertEquals(3L, copy.defaultValue)
        assertEquals("year", copy.sourceField)
        assertEquals(true, options.sortEnabled)
        assertNotEquals(options, copy)

        // Setting the value back gives an object equal to the original with the same hash, so
        // equality compares values, not identity.
        val same = copy.copy { sortEnabled = true }
        assertEquals(options, same)
        assertEquals(options.hashCode(), same.hashCode())
        // toString names every property and shows unset ones as null.
        assertEquals(
            "IntOptions(defaultValue=3,facetEnabled=null,returnEnabled=null,searchEnabled=null,sortEnabled=true,sourceField=year)",
            options.toString(),
        )
    }

    @Test
    fun `a response body drops nil map entries and must start with its result`() {
        val builder = ListDomainNamesResponse.Builder()
        // The entry whose value carries xsi:nil is dropped, so only a remains in the map.
        deserializeListDomainNamesOperationBody(builder, """
            <ListDomainNamesResponse xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"><ListDomainNamesResult><DomainNames>
              <entry><key>a</key><value>2013-01-01</value></entry><entry><key>b</key><value xsi:nil="true"/></entry>
            </DomainNames></ListDomainNamesResult></ListDomainNamesResponse>
        """.trimIndent().encodeToByteArray())
        assertEquals(mapOf("a" to "2013-01-01"), builder.build().domainNames)

        // A root without ListDomainNamesResult throws with this exact message instead of yielding
        // an empty response.
        val e = assertThrows<DeserializationException> {
            deserializeListDomainNamesOperationBody(ListDomainNamesResponse.Builder(), "<ListDomainNamesResponse><Other/></ListDomainNamesResponse>".encodeToByteArray())
        }
        assertEquals("failed to unwrap ListDomainNames response", e.message)
    }
}
