/*
 * Sets the request Content-Type header to form-urlencoded, but only when no Content-Type value is
 * present yet.
 */
package aws.sdk.kotlin.services.cloudsearch

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object UpdateDomainEndpointOptionsContentType : (MutateHeaders) -> Unit {
    override operator fun invoke(headers: MutateHeaders) {
        headers.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
