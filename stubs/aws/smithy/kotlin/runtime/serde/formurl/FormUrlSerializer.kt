// Stand-in for the maker's runtime form-url (awsQuery) serializer.
package aws.smithy.kotlin.runtime.serde.formurl

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import java.net.URLEncoder

public class FormUrlSerialName(public val name: String) : FieldTrait

/**
 * Writes `key=value` pairs joined by `&`. A nested struct's keys start with its field name and a
 * dot; list items are `Name.member.N`, counted from 1.
 */
public class FormUrlSerializer private constructor(
    private val pairs: MutableList<Pair<String, String>>,
    private val prefix: String,
) : Serializer {
    public constructor() : this(mutableListOf(), "")

    public fun toByteArray(): ByteArray =
        pairs.joinToString("&") { (key, value) -> "${encode(key)}=${encode(value)}" }.encodeToByteArray()

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = object : StructSerializer {
        private fun key(descriptor: SdkFieldDescriptor): String =
            prefix + descriptor.traits.filterIsInstance<FormUrlSerialName>().first().name

        private fun write(descriptor: SdkFieldDescriptor, value: Any) {
            pairs += key(descriptor) to value.toString()
        }

        override fun field(descriptor: SdkFieldDescriptor, value: String) = write(descriptor, value)
        override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = write(descriptor, value)
        override fun field(descriptor: SdkFieldDescriptor, value: Int) = write(descriptor, value)
        override fun field(descriptor: SdkFieldDescriptor, value: Long) = write(descriptor, value)
        override fun field(descriptor: SdkFieldDescriptor, value: Double) = write(descriptor, value)

        override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
            value.serialize(FormUrlSerializer(pairs, key(descriptor) + "."))
        }

        // Here list keys always take the form Name.member.N, and the FormUrlFlattened trait is
        // never checked. The runtime's serializer leaves out the member segment for a field marked
        // as flattened.
        override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
            var count = 0
            object : ListSerializer {
                override fun serializeString(value: String) {
                    pairs += "${key(descriptor)}.member.${++count}" to value
                }
            }.block()
        }

        override fun endStruct() {}
    }

    private fun encode(text: String): String = URLEncoder.encode(text, Charsets.UTF_8)
}
