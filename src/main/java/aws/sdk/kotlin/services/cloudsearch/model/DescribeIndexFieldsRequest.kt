/*
 * Input to describeIndexFields: the domain, an optional list of field names to narrow the result,
 * and a deployed flag; each stays null unless set, and null is left for the service to interpret.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class DescribeIndexFieldsRequest private constructor(builder: Builder) {
    public val deployed: Boolean? = builder.deployed
    public val domainName: String? = builder.domainName
    public val fieldNames: List<String>? = builder.fieldNames

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeIndexFieldsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var deployed: Boolean? = null
        public var domainName: String? = null
        public var fieldNames: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeIndexFieldsRequest = DescribeIndexFieldsRequest(this)
    }
}
