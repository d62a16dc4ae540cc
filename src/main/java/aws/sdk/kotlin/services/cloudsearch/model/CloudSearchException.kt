package aws.sdk.kotlin.services.cloudsearch.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all errors of this service.
 */
public open class CloudSearchException : ServiceException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
