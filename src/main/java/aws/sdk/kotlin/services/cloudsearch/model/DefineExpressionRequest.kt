/*
 * Input to defineExpression: the target domain and the Expression to add; both are nullable, so
 * nothing here rejects a request missing either before it is sent.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class DefineExpressionRequest private constructor(builder: Builder) {
    public val domainName: String? = builder.domainName
    public val expression: Expression? = builder.expression

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DefineExpressionRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var domainName: String? = null
        public var expression: Expression? = null

        @PublishedApi
        internal fun build(): DefineExpressionRequest = DefineExpressionRequest(this)
    }
}
