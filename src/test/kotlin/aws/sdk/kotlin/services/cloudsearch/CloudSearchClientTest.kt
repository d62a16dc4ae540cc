/*
 * Drives the CloudSearch client over HTTP against a StandInService loaded from an account XML
 * file. The tests cover listing domains, defining the same expression twice, describing index
 * fields with and without a name filter, and the not-found error for an unknown domain. The class
 * keeps one instance, so a single server and client are shared by every test, and stop closes the
 * server after all of them. Each suspend client call is run to completion with runBlocking.
 */
package aws.sdk.kotlin.services.cloudsearch

import aws.sdk.kotlin.services.cloudsearch.model.DefineExpressionRequest
import aws.sdk.kotlin.services.cloudsearch.model.DescribeIndexFieldsRequest
import aws.sdk.kotlin.services.cloudsearch.model.Expression
import aws.sdk.kotlin.services.cloudsearch.model.IndexFieldType
import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesRequest
import aws.sdk.kotlin.services.cloudsearch.model.OptionState
import aws.sdk.kotlin.services.cloudsearch.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows
import standin.StandInService
import java.io.File

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CloudSearchClientTest {
    private val server = StandInService(File("src/test/resources/account.xml")).start(0)
    /**
     * The port comes from server.address, so the client follows whatever port the started server
     * bound.
     */
    private val client = CloudSearchClient("http://127.0.0.1:${server.address.port}")

    @AfterAll
    fun stop() = server.stop(0)

    @Test
    fun `lists each domain with its API version`() = runBlocking {
        val response = client.listDomainNames(ListDomainNamesRequest {})
        assertEquals(mapOf("movies" to "2013-01-01", "legacy" to "2011-02-01"), response.domainNames)
    }

    @Test
    fun `defining an expression again replaces it and counts the update`() = runBlocking {
        fun request(value: String) = DefineExpressionRequest {
            domainName = "movies"
            expression = Expression {
                expressionName = "rank"
                expressionValue = value
            }
        }
        val first = client.defineExpression(request("(0.3*_score)+year")).expression!!
        // The pause keeps the two updates from sharing a timestamp, which the updateDate check
        // below needs.
        Thread.sleep(5)
        val second = client.defineExpression(request("_score & year")).expression!!

        assertEquals("rank", second.options?.expressionName)
        assertEquals("_score & year", second.options?.expressionValue)
        assertEquals("(0.3*_score)+year", first.options?.expressionValue)
        assertEquals(OptionState.RequiresIndexDocuments, second.status?.state)
        assertEquals(false, second.status?.pendingDeletion)
        // Redefining the same name counts as an update: updateVersion goes from 1 to 2 while
        // creationDate stays the same.
        assertEquals(1, first.status?.updateVersion)
        assertEquals(2, second.status?.updateVersion)
        assertEquals(first.status?.creationDate, second.status?.creationDate)
        assertNotEquals(first.status?.updateDate, second.status?.updateDate)
    }

    @Test
    fun `describes all index fields or only those named`() = runBlocking {
        val all = client.describeIndexFields(DescribeIndexFieldsRequest { domainName = "movies" }).indexFields!!
        // Fields come back in account order, year then title, and the index lookups below rely on
        // that order.
        assertEquals(listOf("year", "title"), all.map { it.options?.indexFieldName })

        val year = all[0].options!!
        assertEquals(IndexFieldType.Int, year.indexFieldType)
        assertEquals(1900L, year.intOptions?.defaultValue)
        assertEquals(true, year.intOptions?.facetEnabled)
        assertEquals(false, year.intOptions?.sortEnabled)
        // Only the options block matching the field's type is filled, so the Int field has no
        // textOptions.
        assertNull(year.textOptions)
        val title = all[1].options!!
        assertEquals(IndexFieldType.Text, title.indexFieldType)
        assertEquals("_en_default_", title.textOptions?.analysisScheme)
        assertEquals(true, title.textOptions?.highlightEnabled)
        assertEquals(OptionState.Active, all[1].status?.state)

        // A name list narrows the result to those fields. deployed is sent as well, but only the
        // names are checked.
        val named = client.describeIndexFields(DescribeIndexFieldsRequest {
            domainName = "movies"
            fieldNames = listOf("title")
            deployed = true
        }).indexFields!!
        assertEquals(listOf("title"), named.map { it.options?.indexFieldName })
    }

    @Test
    fun `a domain the account doesn't have is ResourceNotFoundException`() {
        // runBlocking sits inside assertThrows, so the exception leaves the blocking call and
        // reaches the assertion.
        val define = assertThrows<ResourceNotFoundException> {
            runBlocking { client.defineExpression(DefineExpressionRequest { domainName = "nosuch"; expression = Expression { expressionName = "a"; expressionValue = "1" } }) }
        }
        assertEquals("ResourceNotFound", define.code)
        assertEquals("Domain not found: nosuch", define.message)
        val attributes = define.sdkErrorMetadata.attributes
        assertEquals("ResourceNotFound", attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals("Domain not found: nosuch", attributes[ServiceErrorMetadata.ErrorMessage])
        // Only the request id's length, 36, is checked, so any id of that length passes.
        assertEquals(36, (attributes[ServiceErrorMetadata.RequestId] as String).length)

        val describe = assertThrows<ResourceNotFoundException> {
            runBlocking { client.describeIndexFields(DescribeIndexFieldsRequest { domainName = "nosuch" }) }
        }
        assertEquals("Domain not found: nosuch", describe.message)
    }
}
