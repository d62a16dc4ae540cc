// Stand-in for the maker's runtime middleware that sets request headers.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.request.HeadersBuilder

public class MutateHeaders(private val headers: HeadersBuilder) {
    public fun setIfMissing(name: String, value: String) {
        headers.setMissing(name, value)
    }
}
