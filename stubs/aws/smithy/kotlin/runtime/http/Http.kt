// Stand-in for the maker's runtime HTTP method, body and status types.
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod { POST }

public abstract class HttpBody {
    public object Empty : HttpBody()

    public abstract class Bytes : HttpBody() {
        public abstract fun bytes(): ByteArray
    }
}

/** The whole body, or null when it has none. */
public suspend fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes()?.takeIf { it.isNotEmpty() }

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299
