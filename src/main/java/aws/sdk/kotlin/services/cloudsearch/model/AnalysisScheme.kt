/*
 * Names an analysis scheme and pairs its language with an optional AnalysisOptions; like the other
 * model types it is built through invoke, with every property nullable and copied once from the
 * builder.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class AnalysisScheme private constructor(builder: Builder) {
    public val analysisOptions: AnalysisOptions? = builder.analysisOptions
    public val analysisSchemeLanguage: AnalysisSchemeLanguage? = builder.analysisSchemeLanguage
    public val analysisSchemeName: String? = builder.analysisSchemeName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): AnalysisScheme = Builder().apply(block).build()
    }

    public class Builder {
        public var analysisOptions: AnalysisOptions? = null
        public var analysisSchemeLanguage: AnalysisSchemeLanguage? = null
        public var analysisSchemeName: String? = null

        /**
         * Kept internal so instances come only from invoke or code in the same module.
         */
        @PublishedApi
        internal fun build(): AnalysisScheme = AnalysisScheme(this)
    }
}
