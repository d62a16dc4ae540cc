// Stand-in for the maker's runtime XML deserializer, over the JDK DOM.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory

public class XmlSerialName(public val name: String) : FieldTrait

public class XmlNamespace(public val uri: String) : FieldTrait

/** Parses namespace-aware XML; elements are matched by local name. */
internal fun parseXmlDocument(payload: ByteArray): Element =
    DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        .newDocumentBuilder().parse(payload.inputStream()).documentElement

internal fun Element.childElements(): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

/**
 * One cursor over the document, starting at its root. Opening a struct, list or map takes the
 * element at the cursor; each step of an iterator moves the cursor onto the child it stops on, so
 * the next read, or a nested struct, takes that child.
 */
public class XmlDeserializer(payload: ByteArray) : Deserializer {
    private var cursor: Element = parseXmlDocument(payload)

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator = object :
        Reader(cursor.childElements()), Deserializer.FieldIterator {
        override fun findNextFieldIndex(): Int? {
            val child = next() ?: return null
            return descriptor.fields.firstOrNull { it.serialName == child.localName }?.index
                ?: Deserializer.FieldIterator.UNKNOWN_FIELD
        }

        // In this stub skipValue does nothing, because the next findNextFieldIndex call moves on
        // to the next sibling anyway. The runtime's XML deserializer instead consumes the unread
        // value, including any nested elements.
        override fun skipValue() {}
    }

    // List items are always the children named member here, and flattened lists are not handled.
    // The runtime's deserializer takes the item name from the field's collection-name trait and
    // also supports flattened lists.
    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = object :
        Reader(cursor.childElements().filter { it.localName == "member" }), Deserializer.ElementIterator {
        override fun hasNextElement(): Boolean = next() != null
        override fun nextHasValue(): Boolean = !isNil(cursor)
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = object :
        Reader(cursor.childElements().filter { it.localName == "entry" }), Deserializer.EntryIterator {
        private var entry: Element? = null

        override fun hasNextEntry(): Boolean {
            entry = next()
            return entry != null
        }

        override fun key(): String {
            val parts = entry!!.childElements()
            val key = parts.first { it.localName == "key" }.textContent
            cursor = parts.firstOrNull { it.localName == "value" } ?: entry!!
            return key
        }

        override fun nextHasValue(): Boolean = cursor !== entry && !isNil(cursor)
    }

    private val SdkFieldDescriptor.serialName: String?
        get() = traits.filterIsInstance<XmlSerialName>().firstOrNull()?.name

    private fun isNil(element: Element): Boolean =
        element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil") == "true"

    private abstract inner class Reader(private val elements: List<Element>) : PrimitiveDeserializer {
        private var position = 0

        fun next(): Element? = elements.getOrNull(position++)?.also { cursor = it }

        override fun deserializeString(): String = cursor.textContent
        override fun deserializeInt(): Int = deserializeString().trim().toInt()
        override fun deserializeLong(): Long = deserializeString().trim().toLong()
        override fun deserializeDouble(): Double = deserializeString().trim().toDouble()
        override fun deserializeBoolean(): Boolean = deserializeString().trim().toBooleanStrict()
        override fun deserializeNull(): Nothing? = null
    }
}
