package aws.sdk.kotlin.services.cloudsearch

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object DeleteAnalysisSchemeContentTypeInstaller : Function1<MutateHeaders, Unit> {
    override fun invoke(install: MutateHeaders) {
    // setIfMissing keeps a Content-Type the caller already set; otherwise the body is
    // form-urlencoded.
    install.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
}
}
