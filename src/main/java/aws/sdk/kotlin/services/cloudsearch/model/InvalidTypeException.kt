/*
 * Models a request rejected for an invalid type definition as an immutable exception. Values flow
 * from a Builder into the private constructor; the Builder is filled either fresh through the
 * companion invoke or seeded from an existing instance through copy. The init block marks the
 * inherited error metadata as a client fault, so each instance carries that classification.
 * toString, hashCode and equals depend only on code and message.
 */
package aws.sdk.kotlin.services.cloudsearch.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was rejected because it specified an invalid type definition.
 */
public class InvalidTypeException private constructor(builder: Builder) : CloudSearchException() {
    public val code: String? = builder.code
    override val message: String? = builder.message

    init {
        // This is set to Client, unlike the Server tag in InternalException, because the rejection
        // comes from the request's own contents.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): InvalidTypeException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("InvalidTypeException(")
        append("code=$code,")
        append("message=$message)")
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with both fields null hashes to 0. Otherwise
        // the result is 31 times the code's hash plus the message's hash.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InvalidTypeException

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): InvalidTypeException = Builder(this).apply(block).build()

    public class Builder {
        public var code: String? = null
        public var message: String? = null

        public constructor()

        @PublishedApi
        internal constructor(original: InvalidTypeException) : this() {
            this.code = original.code
            this.message = original.message
        }

        @PublishedApi
        internal fun build(): InvalidTypeException = InvalidTypeException(this)
    }
}
