// Lists the domains, defines an expression on one and describes its index fields.
// Usage: CloudSearchExample ENDPOINT_URL DOMAIN_NAME
package example

import aws.sdk.kotlin.services.cloudsearch.CloudSearchClient
import aws.sdk.kotlin.services.cloudsearch.model.CloudSearchException
import aws.sdk.kotlin.services.cloudsearch.model.DefineExpressionRequest
import aws.sdk.kotlin.services.cloudsearch.model.DescribeIndexFieldsRequest
import aws.sdk.kotlin.services.cloudsearch.model.Expression
import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesRequest
import kotlinx.coroutines.runBlocking

/**
 * The endpoint comes from args[0] and the domain from args[1]; args[1] is first read only after
 * the domain listing, and only CloudSearchException is caught below.
 */
fun main(args: Array<String>): Unit = runBlocking {
    val client = CloudSearchClient(args[0])
    try {
        // Each map entry destructures into a domain name and its API version; a null map skips the
        // loop.
        client.listDomainNames(ListDomainNamesRequest {}).domainNames?.forEach { (name, version) ->
            println("domain $name, API $version")
        }
        val expression = client.defineExpression(DefineExpressionRequest {
            domainName = args[1]
            expression = Expression { expressionName = "popularity"; expressionValue = "(0.3*_score)+(0.7*year)" }
        }).expression
        // Every part of the response is nullable, so a missing value prints as the text null
        // instead of stopping the run.
        val status = expression?.status
        println("expression ${expression?.options?.expressionName} = ${expression?.options?.expressionValue}")
        println("  ${status?.state}, version ${status?.updateVersion}, created ${status?.creationDate}, updated ${status?.updateDate}")
        client.describeIndexFields(DescribeIndexFieldsRequest { domainName = args[1] }).indexFields?.forEach {
            val field = it.options
            // Only int and text holders are summarized; for any other type both are null, so a
            // date field prints as field d: date  (Active).
            val int = field?.intOptions?.let { o -> "default ${o.defaultValue}, facet ${o.facetEnabled}, sort ${o.sortEnabled}" }
            val text = field?.textOptions?.let { o -> "analysis ${o.analysisScheme}, highlight ${o.highlightEnabled}" }
            println("field ${field?.indexFieldName}: ${field?.indexFieldType?.value} ${int ?: text ?: ""} (${it.status?.state})")
        }
    } catch (e: CloudSearchException) {
        // A service error, such as a domain the account doesn't have.
        println("error: $e")
    }
}
