package aws.sdk.kotlin.services.cloudsearch

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DeleteDomainUserAgentInstaller : Function1<Config, Unit> {
    override fun invoke(install: Config) {
    // Assignment replaces any earlier static metadata with the shared awsUserAgentMetadata value.
    install.staticMetadata = awsUserAgentMetadata
}
}
