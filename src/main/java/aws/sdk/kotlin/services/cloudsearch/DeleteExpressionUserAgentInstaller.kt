/*
 * Assigns awsUserAgentMetadata as the user-agent config's static metadata, replacing any earlier
 * value.
 */
package aws.sdk.kotlin.services.cloudsearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DeleteExpressionUserAgentInstaller : (Config) -> Unit {
    override fun invoke(config: Config) {
    config.staticMetadata = awsUserAgentMetadata
}
}
