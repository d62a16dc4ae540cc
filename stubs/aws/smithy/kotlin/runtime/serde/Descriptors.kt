// Stand-in for the maker's runtime serde descriptors: kinds, field and object descriptors, traits.
package aws.smithy.kotlin.runtime.serde

/**
 * This stub lacks kinds the library has, such as Byte, Short, Float, Blob and Document.
 */
public enum class SerialKind { Boolean, Integer, Long, Double, String, Timestamp, List, Map, Struct }

public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    /**
     * This stub keeps a list, so duplicate traits stay, unlike the library's set.
     */
    public val traits: List<FieldTrait> = traits.toList()

    // Set when the field is registered with an object descriptor; -1 until then.
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(
    public val traits: List<FieldTrait>,
    public val fields: List<SdkFieldDescriptor>,
) {
    public class Builder {
        private val traits = mutableListOf<FieldTrait>()
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun trait(trait: FieldTrait) {
            traits += trait
        }

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }

        @PublishedApi
        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(traits, fields)
    }

    public companion object {
        public inline fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public class DeserializationException(message: String?) : RuntimeException(message)
