package aws.sdk.kotlin.services.cloudsearch.model

/**
 * Immutable set of field options, made only through Builder, either by the companion invoke or by
 * copy. Any field may be null, meaning it was not set.
 */
public class IntOptions private constructor(builder: Builder) {
    /**
     * An optional default value to use if the source attribute is missing from the document.
     */
    public val defaultValue: Long? = builder.defaultValue

    /**
     * Whether facet information can be returned for this field.
     */
    public val facetEnabled: Boolean? = builder.facetEnabled

    /**
     * Whether the contents of the field can be returned in the search results.
     */
    public val returnEnabled: Boolean? = builder.returnEnabled

    /**
     * Whether the field can be used to filter the results.
     */
    public val searchEnabled: Boolean? = builder.searchEnabled

    /**
     * Whether the field can be used to sort the results of a query.
     */
    public val sortEnabled: Boolean? = builder.sortEnabled

    /**
     * The name of the source field to map to the field.
     */
    public val sourceField: String? = builder.sourceField

    public companion object {
        /**
         * Fields the block leaves unset stay null. For example, IntOptions { sortEnabled = true }
         * has sortEnabled true and the other five fields null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): IntOptions = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("IntOptions(")
        append("defaultValue=$defaultValue,")
        append("facetEnabled=$facetEnabled,")
        append("returnEnabled=$returnEnabled,")
        append("searchEnabled=$searchEnabled,")
        append("sortEnabled=$sortEnabled,")
        append("sourceField=$sourceField)")
    }

    /**
     * A null field hashes as 0, in line with equals, where two nulls count as equal. Keep this
     * field list and its order in step with equals.
     */
    override fun hashCode(): Int {
        var result = defaultValue?.hashCode() ?: 0
        result = 31 * result + (facetEnabled?.hashCode() ?: 0)
        result = 31 * result + (returnEnabled?.hashCode() ?: 0)
        result = 31 * result + (searchEnabled?.hashCode() ?: 0)
        result = 31 * result + (sortEnabled?.hashCode() ?: 0)
        result = 31 * result + (sourceField?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal, so a match on the class name alone is
        // not enough.
        if (other == null || this::class != other::class) return false

        other as IntOptions

        if (defaultValue != other.defaultValue) return false
        if (facetEnabled != other.facetEnabled) return false
        if (returnEnabled != other.returnEnabled) return false
        if (searchEnabled != other.searchEnabled) return false
        if (sortEnabled != other.sortEnabled) return false
        if (sourceField != other.sourceField) return false

        return true
    }

    /**
     * The copy starts from this instance's values, and the block changes only the fields it sets.
     * This instance is left unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IntOptions = Builder(this).apply(block).build()

    public class Builder {
        /**
         * An optional default value to use if the source attribute is missing from the document.
         */
        public var defaultValue: Long? = null

        /**
         * Whether facet information can be returned for this field.
         */
        public var facetEnabled: Boolean? = null

        /**
         * Whether the contents of the field can be returned in the search results.
         */
        public var returnEnabled: Boolean? = null

        /**
         * Whether the field can be used to filter the results.
         */
        public var searchEnabled: Boolean? = null

        /**
         * Whether the field can be used to sort the results of a query.
         */
        public var sortEnabled: Boolean? = null

        /**
         * The name of the source field to map to the field.
         */
        public var sourceField: String? = null

        public constructor()

        // PublishedApi lets the public inline copy call this internal constructor from caller
        // code.
        @PublishedApi
        internal constructor(original: IntOptions) : this() {
            this.defaultValue = original.defaultValue
            this.facetEnabled = original.facetEnabled
            this.returnEnabled = original.returnEnabled
            this.searchEnabled = original.searchEnabled
            this.sortEnabled = original.sortEnabled
            this.sourceField = original.sourceField
        }

        @PublishedApi
        internal fun build(): IntOptions = IntOptions(this)
    }
}
