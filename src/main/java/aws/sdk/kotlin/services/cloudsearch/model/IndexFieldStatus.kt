/*
 * One entry of describeIndexFields: options holds the IndexField definition and status its
 * OptionStatus; the example prints the field from options and the state from status.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class IndexFieldStatus private constructor(builder: Builder) {
    public val options: IndexField? = builder.options
    public val status: OptionStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): IndexFieldStatus = Builder().apply(block).build()
    }

    public class Builder {
        public var options: IndexField? = null
        public var status: OptionStatus? = null

        @PublishedApi
        internal fun build(): IndexFieldStatus = IndexFieldStatus(this)
    }
}
