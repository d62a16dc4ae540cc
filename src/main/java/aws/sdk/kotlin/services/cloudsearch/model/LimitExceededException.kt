/*
 * Service error with code and message, thrown as a CloudSearchException subtype so the example's
 * catch handles it; the overridden message is what the printed exception shows.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class LimitExceededException private constructor(builder: Builder) : CloudSearchException() {
    public val code: String? = builder.code
    override val message: String? = builder.message

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): LimitExceededException = Builder().apply(block).build()
    }

    public class Builder {
        public var code: String? = null
        public var message: String? = null

        @PublishedApi
        internal fun build(): LimitExceededException = LimitExceededException(this)
    }
}
