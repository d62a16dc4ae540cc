/*
 * Immutable text analysis settings: invoke runs the block on a fresh Builder, then build copies
 * each property once, so later builder changes never reach the result and unset properties stay
 * null.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class AnalysisOptions private constructor(builder: Builder) {
    public val algorithmicStemming: AlgorithmicStemming? = builder.algorithmicStemming
    public val japaneseTokenizationDictionary: String? = builder.japaneseTokenizationDictionary
    public val stemmingDictionary: String? = builder.stemmingDictionary
    public val stopwords: String? = builder.stopwords
    public val synonyms: String? = builder.synonyms

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AnalysisOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var algorithmicStemming: AlgorithmicStemming? = null
        public var japaneseTokenizationDictionary: String? = null
        public var stemmingDictionary: String? = null
        public var stopwords: String? = null
        public var synonyms: String? = null

        /**
         * PublishedApi is needed because the public inline invoke, expanded in callers' code,
         * calls this internal function.
         */
        @PublishedApi
        internal fun build(): AnalysisOptions = AnalysisOptions(this)
    }
}
