/*
 * Result of describeIndexFields: one IndexFieldStatus per field, each pairing the field's options
 * with its status; a null list and an empty list both make the example print nothing.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class DescribeIndexFieldsResponse private constructor(builder: Builder) {
    public val indexFields: List<IndexFieldStatus>? = builder.indexFields

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeIndexFieldsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var indexFields: List<IndexFieldStatus>? = null

        @PublishedApi
        internal fun build(): DescribeIndexFieldsResponse = DescribeIndexFieldsResponse(this)
    }
}
