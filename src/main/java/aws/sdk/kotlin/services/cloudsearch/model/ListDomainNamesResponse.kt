/*
 * Result of listDomainNames: each domain name maps to its API version string, and the example
 * destructures each entry into that pair; the map stays null unless set.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class ListDomainNamesResponse private constructor(builder: Builder) {
    public val domainNames: Map<String, String>? = builder.domainNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ListDomainNamesResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var domainNames: Map<String, String>? = null

        @PublishedApi
        internal fun build(): ListDomainNamesResponse = ListDomainNamesResponse(this)
    }
}
