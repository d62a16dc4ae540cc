// Stand-in for the maker's runtime parser of XML error bodies.
package aws.sdk.kotlin.runtime.protocol.xml

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.childElements
import aws.smithy.kotlin.runtime.serde.xml.parseXmlDocument

/** Reads `<ErrorResponse><Error><Code/><Message/></Error><RequestId/></ErrorResponse>`. */
public fun parseRestXmlErrorResponse(payload: ByteArray): ErrorDetails {
    val root = parseXmlDocument(payload)
    // This stub accepts only an <ErrorResponse> root, unlike the library's parser, which also
    // reads a bare <Error> root.
    if (root.localName != "ErrorResponse") throw DeserializationException("expected <ErrorResponse>, found <${root.localName}>")
    val error = root.childElements().firstOrNull { it.localName == "Error" }?.childElements().orEmpty()
    fun text(elements: List<org.w3c.dom.Element>, name: String) = elements.firstOrNull { it.localName == name }?.textContent
    return ErrorDetails(text(error, "Code"), text(error, "Message"), text(root.childElements(), "RequestId"))
}
