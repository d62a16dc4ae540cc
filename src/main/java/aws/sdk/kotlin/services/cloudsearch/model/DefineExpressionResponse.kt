/*
 * Result of defineExpression; despite its name, expression holds an ExpressionStatus that pairs
 * the stored Expression with its OptionStatus.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class DefineExpressionResponse private constructor(builder: Builder) {
    public val expression: ExpressionStatus? = builder.expression

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DefineExpressionResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var expression: ExpressionStatus? = null

        @PublishedApi
        internal fun build(): DefineExpressionResponse = DefineExpressionResponse(this)
    }
}
