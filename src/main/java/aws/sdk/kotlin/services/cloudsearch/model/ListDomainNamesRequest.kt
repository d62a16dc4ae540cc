/*
 * The request has no fields; its empty builder keeps the same invoke call form,
 * ListDomainNamesRequest {}, as the other requests.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class ListDomainNamesRequest private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListDomainNamesRequest = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): ListDomainNamesRequest = ListDomainNamesRequest(this)
    }
}
