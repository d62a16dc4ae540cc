/*
 * Maximum partition and replication counts as nullable Ints, copied once from the builder in
 * invoke; null means the value was absent, not zero.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class Limits private constructor(builder: Builder) {
    public val maximumPartitionCount: Int? = builder.maximumPartitionCount
    public val maximumReplicationCount: Int? = builder.maximumReplicationCount

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Limits = Builder().apply(block).build()
    }

    public class Builder {
        public var maximumPartitionCount: Int? = null
        public var maximumReplicationCount: Int? = null

        @PublishedApi
        internal fun build(): Limits = Limits(this)
    }
}
