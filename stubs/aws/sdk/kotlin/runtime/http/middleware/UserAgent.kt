// Stand-in for the maker's runtime middleware that writes the User-Agent header.
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public class UserAgent(private val config: Config) {
    public class Config {
        public var staticMetadata: String? = null
    }

    public fun install(request: HttpRequestBuilder) {
        config.staticMetadata?.let { request.headers["User-Agent"] = it }
    }
}
