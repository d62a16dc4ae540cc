/*
 * Describes one index field: its name, its IndexFieldType and a separate nullable options holder
 * named for each of the eleven types. Like the other model types it is filled through invoke and
 * copies each property once. Nothing here ties indexFieldType to which holder is set, so a reader
 * checks the holder it needs and handles null, as the example does with intOptions and
 * textOptions.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public class IndexField private constructor(builder: Builder) {
    /**
     * Array holders such as this one take sourceFields and lack sortEnabled, while their
     * single-value partners take sourceField and have sortEnabled.
     */
    public val dateArrayOptions: DateArrayOptions? = builder.dateArrayOptions
    public val dateOptions: DateOptions? = builder.dateOptions
    public val doubleArrayOptions: DoubleArrayOptions? = builder.doubleArrayOptions
    public val doubleOptions: DoubleOptions? = builder.doubleOptions
    public val indexFieldName: String? = builder.indexFieldName
    /**
     * Its value string is what the example prints, such as int-array for IntArray.
     */
    public val indexFieldType: IndexFieldType? = builder.indexFieldType
    public val intArrayOptions: IntArrayOptions? = builder.intArrayOptions
    public val intOptions: IntOptions? = builder.intOptions
    public val latLonOptions: LatLonOptions? = builder.latLonOptions
    public val literalArrayOptions: LiteralArrayOptions? = builder.literalArrayOptions
    public val literalOptions: LiteralOptions? = builder.literalOptions
    public val textArrayOptions: TextArrayOptions? = builder.textArrayOptions
    public val textOptions: TextOptions? = builder.textOptions

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): IndexField = Builder().apply(block).build()
    }

    public class Builder {
        public var dateArrayOptions: DateArrayOptions? = null
        public var dateOptions: DateOptions? = null
        public var doubleArrayOptions: DoubleArrayOptions? = null
        public var doubleOptions: DoubleOptions? = null
        public var indexFieldName: String? = null
        public var indexFieldType: IndexFieldType? = null
        public var intArrayOptions: IntArrayOptions? = null
        public var intOptions: IntOptions? = null
        public var latLonOptions: LatLonOptions? = null
        public var literalArrayOptions: LiteralArrayOptions? = null
        public var literalOptions: LiteralOptions? = null
        public var textArrayOptions: TextArrayOptions? = null
        public var textOptions: TextOptions? = null

        @PublishedApi
        internal fun build(): IndexField = IndexField(this)
    }
}
