/*
 * Languages an analysis scheme can use, each tied to the exact string the service sends.
 */
package aws.sdk.kotlin.services.cloudsearch.model

public enum class AnalysisSchemeLanguage(public val value: String) {
    Ar("ar"),
    Bg("bg"),
    Ca("ca"),
    Cs("cs"),
    Da("da"),
    De("de"),
    El("el"),
    En("en"),
    Es("es"),
    Eu("eu"),
    Fa("fa"),
    Fi("fi"),
    Fr("fr"),
    Ga("ga"),
    Gl("gl"),
    He("he"),
    Hi("hi"),
    Hu("hu"),
    Hy("hy"),
    Id("id"),
    It("it"),
    Ja("ja"),
    Ko("ko"),
    Lv("lv"),
    Mul("mul"),
    Nl("nl"),
    No("no"),
    Pt("pt"),
    Ro("ro"),
    Ru("ru"),
    Sv("sv"),
    Th("th"),
    Tr("tr"),
    /**
     * fromValue compares case-sensitively, so zh-Hans matches ZhHans but zh-hans throws
     * NoSuchElementException.
     */
    ZhHans("zh-Hans"),
    ZhHant("zh-Hant");

    public companion object {
        public fun fromValue(value: String): AnalysisSchemeLanguage = entries.first { it.value == value }
    }
}
