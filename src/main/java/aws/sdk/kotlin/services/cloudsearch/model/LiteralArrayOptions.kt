/*
 * Options for a literal-array field, built through invoke with each property nullable. Like the
 * other array holders it drops sortEnabled and uses sourceFields; its default is a String.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class LiteralArrayOptions private constructor(builder: Builder) {
    public val defaultValue: String? = builder.defaultValue
    /**
     * Each flag is a nullable Boolean, so unset stays distinct from false.
     */
    public val facetEnabled: Boolean? = builder.facetEnabled
    public val returnEnabled: Boolean? = builder.returnEnabled
    public val searchEnabled: Boolean? = builder.searchEnabled
    public val sourceFields: String? = builder.sourceFields

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LiteralArrayOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var defaultValue: String? = null
        public var facetEnabled: Boolean? = null
        public var returnEnabled: Boolean? = null
        public var searchEnabled: Boolean? = null
        public var sourceFields: String? = null

        @PublishedApi
        internal fun build(): LiteralArrayOptions = LiteralArrayOptions(this)
    }
}
