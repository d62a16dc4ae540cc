/*
 * Options for a text-array field, built through invoke with each property nullable. It names an
 * analysisScheme and a highlight flag, has no facet, search or sort flags, and takes sourceFields.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class TextArrayOptions private constructor(builder: Builder) {
    /**
     * A scheme name as a string, not an AnalysisScheme object; nothing here checks that the scheme
     * exists.
     */
    public val analysisScheme: String? = builder.analysisScheme
    public val defaultValue: String? = builder.defaultValue
    public val highlightEnabled: Boolean? = builder.highlightEnabled
    public val returnEnabled: Boolean? = builder.returnEnabled
    public val sourceFields: String? = builder.sourceFields

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TextArrayOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var analysisScheme: String? = null
        public var defaultValue: String? = null
        public var highlightEnabled: Boolean? = null
        public var returnEnabled: Boolean? = null
        public var sourceFields: String? = null

        @PublishedApi
        internal fun build(): TextArrayOptions = TextArrayOptions(this)
    }
}
