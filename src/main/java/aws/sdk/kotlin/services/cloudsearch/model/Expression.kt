/*
 * An expression's name and its formula text, as the example defines popularity with
 * (0.3*_score)+(0.7*year); the text is stored unparsed and either part may be null.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class Expression private constructor(builder: Builder) {
    public val expressionName: String? = builder.expressionName
    public val expressionValue: String? = builder.expressionValue

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Expression = Builder().apply(block).build()
    }

    public class Builder {
        public var expressionName: String? = null
        public var expressionValue: String? = null

        @PublishedApi
        internal fun build(): Expression = Expression(this)
    }
}
