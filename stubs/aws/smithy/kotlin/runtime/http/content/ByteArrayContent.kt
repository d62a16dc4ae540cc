// Stand-in for the maker's runtime in-memory HTTP body.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

public class ByteArrayContent(private val bytes: ByteArray) : HttpBody.Bytes() {
    override fun bytes(): ByteArray = bytes
}
