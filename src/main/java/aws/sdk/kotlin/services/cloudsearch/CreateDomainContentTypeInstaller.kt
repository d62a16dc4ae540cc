/*
 * Sets the request Content-Type header to form-urlencoded only when no Content-Type is already
 * present.
 */
package aws.sdk.kotlin.services.cloudsearch

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object CreateDomainContentTypeInstaller : (MutateHeaders) -> Unit {
    override fun invoke(headers: MutateHeaders) {
    headers.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
}
}
