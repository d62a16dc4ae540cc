// Stand-in for the maker's runtime HTTP request builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import java.util.TreeMap

public class HttpRequestBuilder {
    public lateinit var method: HttpMethod
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

/**
 * Only the path is kept here; the library's UrlBuilder also holds scheme, host and query
 * parameters.
 */
public class UrlBuilder {
    public var path: String = "/"
}

public class HeadersBuilder {
    public val entries: MutableMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    public operator fun set(name: String, value: String) {
        entries[name] = value
    }

    public fun setMissing(name: String, value: String) {
        entries.putIfAbsent(name, value)
    }
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
