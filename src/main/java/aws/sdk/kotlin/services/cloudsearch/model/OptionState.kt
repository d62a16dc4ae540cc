/*
 * States an option can be in, keyed by the exact, case-sensitive string the service sends;
 * fromValue throws on any other string.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public enum class OptionState(public val value: String) {
    RequiresIndexDocuments("RequiresIndexDocuments"),
    Processing("Processing"),
    Active("Active"),
    FailedToValidate("FailedToValidate");

    public companion object {
        public fun fromValue(value: String): OptionState = entries.first { it.value == value }
    }
}
