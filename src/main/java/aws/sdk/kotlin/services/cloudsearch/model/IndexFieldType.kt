/*
 * Field types by wire string; array kinds use a hyphenated value such as int-array, and fromValue
 * throws NoSuchElementException on any value not listed.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public enum class IndexFieldType(public val value: String) {
    Int("int"),
    Double("double"),
    Literal("literal"),
    Text("text"),
    Date("date"),
    Latlon("latlon"),
    IntArray("int-array"),
    DoubleArray("double-array"),
    LiteralArray("literal-array"),
    TextArray("text-array"),
    DateArray("date-array");

    public companion object {
        public fun fromValue(value: String): IndexFieldType = entries.first { it.value == value }
    }
}
