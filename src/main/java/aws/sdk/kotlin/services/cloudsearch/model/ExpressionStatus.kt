/*
 * An expression as the service holds it: options echoes the name and formula, and status gives its
 * state, version and dates; both may be null.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class ExpressionStatus private constructor(builder: Builder) {
    public val options: Expression? = builder.options
    public val status: OptionStatus? = builder.status

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): ExpressionStatus = Builder().apply(block).build()
    }

    public class Builder {
        public var options: Expression? = null
        public var status: OptionStatus? = null

        @PublishedApi
        internal fun build(): ExpressionStatus = ExpressionStatus(this)
    }
}
