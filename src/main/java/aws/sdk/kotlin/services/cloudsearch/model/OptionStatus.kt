/*
 * Lifecycle data for an expression or index field: creation and update times as Instant, the
 * current state, an update version and a pending-deletion flag, each nullable. The example prints
 * the state, version and both dates but never reads pendingDeletion.
 */
package aws.sdk.kotlin.services.cloudsearch.model

import java.time.Instant

public class OptionStatus private constructor(builder: Builder) {
    public val creationDate: Instant? = builder.creationDate
    public val pendingDeletion: Boolean? = builder.pendingDeletion
    public val state: OptionState? = builder.state
    public val updateDate: Instant? = builder.updateDate
    public val updateVersion: Int? = builder.updateVersion

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): OptionStatus = Builder().apply(block).build()
    }

    public class Builder {
        public var creationDate: Instant? = null
        public var pendingDeletion: Boolean? = null
        public var state: OptionState? = null
        public var updateDate: Instant? = null
        public var updateVersion: Int? = null

        @PublishedApi
        internal fun build(): OptionStatus = OptionStatus(this)
    }
}
