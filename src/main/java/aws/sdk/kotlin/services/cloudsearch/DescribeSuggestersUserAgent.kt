/*
 * Assigns the package-level awsUserAgentMetadata as the static metadata of the user-agent
 * middleware's config object.
 */
package aws.sdk.kotlin.services.cloudsearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeSuggestersUserAgent : (UserAgent.Config) -> Unit {
    override operator fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
