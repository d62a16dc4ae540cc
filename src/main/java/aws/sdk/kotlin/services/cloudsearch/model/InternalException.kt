/*
 * Models a server-side error as an immutable exception whose values come from a mutable Builder.
 * The companion invoke runs a configuration block on a fresh Builder, and copy seeds a Builder
 * from an existing instance so that only the fields the block sets differ. Both paths end in the
 * private constructor, whose init block tags the inherited error metadata as a server fault.
 * Equality, hashing and the text form use only code and message.
 */
package aws.sdk.kotlin.services.cloudsearch.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * An internal error occurred while processing the request.
 */
public class InternalException private constructor(builder: Builder) : CloudSearchException() {
    public val code: String? = builder.code
    override val message: String? = builder.message

    init {
        // This runs on each construction, copies included, because build always goes through the
        // private constructor.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InternalException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InternalException(")
        append("code=$code,")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalException

        // Two instances are equal when their code and message match; no inherited exception state
        // is compared.
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): InternalException = Builder(this).apply(block).build()

    public class Builder {
        public var code: String? = null
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal constructor(original: InternalException) : this() {
            this.code = original.code
            this.message = original.message
        }

        @PublishedApi
        internal fun build(): InternalException = InternalException(this)
    }
}
