package aws.sdk.kotlin.services.cloudsearch

import aws.sdk.kotlin.services.cloudsearch.model.DefineExpressionRequest
import aws.sdk.kotlin.services.cloudsearch.model.DefineExpressionResponse
import aws.sdk.kotlin.services.cloudsearch.model.DescribeIndexFieldsRequest
import aws.sdk.kotlin.services.cloudsearch.model.DescribeIndexFieldsResponse
import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesRequest
import aws.sdk.kotlin.services.cloudsearch.model.ListDomainNamesResponse
import aws.sdk.kotlin.services.cloudsearch.transform.DefineExpressionOperationDeserializer
import aws.sdk.kotlin.services.cloudsearch.transform.DefineExpressionOperationSerializer
import aws.sdk.kotlin.services.cloudsearch.transform.DescribeIndexFieldsOperationDeserializer
import aws.sdk.kotlin.services.cloudsearch.transform.DescribeIndexFieldsOperationSerializer
import aws.sdk.kotlin.services.cloudsearch.transform.ListDomainNamesOperationDeserializer
import aws.sdk.kotlin.services.cloudsearch.transform.ListDomainNamesOperationSerializer
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import java.net.http.HttpClient

/**
 * Client for the configuration service, API version 2013-01-01. Every request is a form-encoded
 * POST to "/" of [endpointUrl]; a service error is thrown as a CloudSearchException.
 */
public class CloudSearchClient(private val endpointUrl: String) {
    private val httpClient: HttpClient = HttpClient.newHttpClient()

    /** Lists the account's domains, each name mapped to its API version. */
    public suspend fun listDomainNames(input: ListDomainNamesRequest): ListDomainNamesResponse =
        SdkHttpOperation(
            ListDomainNamesOperationSerializer(),
            ListDomainNamesOperationDeserializer(),
            ListDomainNamesContentType,
            ListDomainNamesUserAgent,
        ).roundTrip(httpClient, endpointUrl, input)

    /** Adds an expression to a domain, or replaces the one of the same name. */
    public suspend fun defineExpression(input: DefineExpressionRequest): DefineExpressionResponse =
        SdkHttpOperation(
            DefineExpressionOperationSerializer(),
            DefineExpressionOperationDeserializer(),
            DefineExpressionContentTypeInstaller,
            DefineExpressionUserAgentInstaller,
        ).roundTrip(httpClient, endpointUrl, input)

    /** Describes a domain's index fields: all of them, or those named in fieldNames. */
    public suspend fun describeIndexFields(input: DescribeIndexFieldsRequest): DescribeIndexFieldsResponse =
        SdkHttpOperation(DescribeIndexFieldsOperationSerializer(), DescribeIndexFieldsOperationDeserializer())
            .roundTrip(httpClient, endpointUrl, input)
}
