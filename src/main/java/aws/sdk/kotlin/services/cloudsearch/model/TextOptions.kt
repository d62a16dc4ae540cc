/*
 * Options for a single text field, built through invoke with each property nullable. It adds
 * sortEnabled and one sourceField to the text-array settings and, like them, has no facet or
 * search flag.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class TextOptions private constructor(builder: Builder) {
    /**
     * The example prints this name and highlightEnabled for text fields; a null shows as the text
     * null.
     */
    public val analysisScheme: String? = builder.analysisScheme
    public val defaultValue: String? = builder.defaultValue
    public val highlightEnabled: Boolean? = builder.highlightEnabled
    public val returnEnabled: Boolean? = builder.returnEnabled
    public val sortEnabled: Boolean? = builder.sortEnabled
    public val sourceField: String? = builder.sourceField

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): TextOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var analysisScheme: String? = null
        public var defaultValue: String? = null
        public var highlightEnabled: Boolean? = null
        public var returnEnabled: Boolean? = null
        public var sortEnabled: Boolean? = null
        public var sourceField: String? = null

        @PublishedApi
        internal fun build(): TextOptions = TextOptions(this)
    }
}
