package aws.sdk.kotlin.services.cloudsearch

// The static User-Agent metadata every operation sends: the service and its API version.
internal val awsUserAgentMetadata: String = "cloudsearch/2013-01-01"
