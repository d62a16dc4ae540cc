// Stand-in for the maker's runtime base class of service errors and their metadata.
package aws.smithy.kotlin.runtime

public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public enum class ErrorType { Client, Server }

    // Built with the exception, so subclass init blocks can already write to it.
    public open val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

public class ServiceErrorMetadata {
    public val attributes: MutableMap<String, Any> = mutableMapOf()

    public companion object {
        public const val ErrorType: String = "ErrorType"
        public const val ErrorCode: String = "ErrorCode"
        public const val ErrorMessage: String = "ErrorMessage"
        public const val RequestId: String = "RequestId"
        public const val ProtocolResponse: String = "ProtocolResponse"
    }
}
