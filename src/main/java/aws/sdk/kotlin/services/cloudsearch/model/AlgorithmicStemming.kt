/*
 * Stemming levels keyed by wire string; fromValue matches exactly and throws
 * NoSuchElementException on anything else.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public enum class AlgorithmicStemming(public val value: String) {
    None("none"),
    Minimal("minimal"),
    Light("light"),
    Full("full");

    public companion object {
        public fun fromValue(value: String): AlgorithmicStemming = entries.first { it.value == value }
    }
}
