// Stand-in for the search service's configuration endpoint: ListDomainNames, DefineExpression and DescribeIndexFields over an account data file.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.w3c.dom.Element
import java.io.File
import java.io.StringWriter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

private const val NAMESPACE = "http://cloudsearch.amazonaws.com/doc/2013-01-01/"

private class ServiceError(val status: Int, val code: String, message: String) : Exception(message)

private class Defined(val created: Instant, val version: Int)

private class Domain(val apiVersion: String, val indexFields: List<Element>, val expressions: MutableMap<String, Defined> = mutableMapOf())

/** The account comes from [dataFile]: `<Account><Domain name=".." apiVersion=".."><IndexField>..</IndexField></Domain></Account>`. */
public class StandInService(dataFile: File) {
    private val loaded = Instant.now()
    private val domains = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dataFile).documentElement
        .children("Domain").associate { it.getAttribute("name") to Domain(it.getAttribute("apiVersion"), it.children("IndexField")) }

    /** Serves on the loopback address; port 0 takes a free one. */
    public fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange -> exchange.use { handle(it) } }
        start()
    }

    /**
     * Requests are accepted without checking any signature or the Version parameter. The real
     * configuration service rejects requests that are not signed with AWS Signature Version 4.
     */
    private fun handle(exchange: HttpExchange) {
        val requestId = UUID.randomUUID()
        val (status, body) = try {
            if (exchange.requestMethod != "POST" || exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) {
                throw ServiceError(400, "ValidationException", "Expected a POST with a form-urlencoded body")
            }
            val parameters = exchange.requestBody.readBytes().decodeToString().split("&").associate {
                val pair = it.split("=", limit = 2).map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
                pair[0] to pair.getOrElse(1) { "" }
            }
            val action = parameters["Action"]
            val result = when (action) {
                "ListDomainNames" -> "<DomainNames>" + domains.entries.joinToString("") { (name, domain) ->
                    "<entry><key>${escape(name)}</key><value>${domain.apiVersion}</value></entry>"
                } + "</DomainNames>"
                "DefineExpression" -> defineExpression(parameters)
                "DescribeIndexFields" -> describeIndexFields(parameters)
                else -> throw ServiceError(400, "InvalidAction", "Unknown action: $action")
            }
            200 to "<${action}Response xmlns=\"$NAMESPACE\"><${action}Result>$result</${action}Result>" +
                "<ResponseMetadata><RequestId>$requestId</RequestId></ResponseMetadata></${action}Response>"
        } catch (e: ServiceError) {
            e.status to "<ErrorResponse xmlns=\"$NAMESPACE\"><Error><Type>Sender</Type><Code>${e.code}</Code><Message>${escape(e.message!!)}</Message></Error>" +
                "<RequestId>$requestId</RequestId></ErrorResponse>"
        }
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "text/xml")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * Expressions are kept only in memory, and their values are stored exactly as sent, with no
     * syntax check. The real service validates each expression and rejects those that are not
     * valid.
     */
    @Synchronized
    private fun defineExpression(parameters: Map<String, String>): String {
        val domain = domain(parameters)
        val (name, value) = listOf("Name", "Value").map {
            parameters["Expression.Expression$it"] ?: throw ServiceError(400, "ValidationException", "Expression.Expression$it is required")
        }
        val now = Instant.now()
        val defined = Defined(domain.expressions[name]?.created ?: now, (domain.expressions[name]?.version ?: 0) + 1)
        domain.expressions[name] = defined
        return "<Expression><Options><ExpressionName>${escape(name)}</ExpressionName><ExpressionValue>${escape(value)}</ExpressionValue></Options>" +
            status(defined.created, now, defined.version, "RequiresIndexDocuments") + "</Expression>"
    }

    /**
     * The Deployed parameter is ignored. Every field reports Active state with update version 1
     * and uses the load time for both dates, so a field never shows pending changes as it can on
     * the real service.
     */
    private fun describeIndexFields(parameters: Map<String, String>): String {
        val named = parameters.filterKeys { it.startsWith("FieldNames.member.") }.values
        return "<IndexFields>" + domain(parameters).indexFields
            .filter { named.isEmpty() || it.children("IndexFieldName").first().textContent in named }
            .joinToString("") { "<member><Options>${it.childrenXml()}</Options>${status(loaded, loaded, 1, "Active")}</member>" } + "</IndexFields>"
    }

    private fun domain(parameters: Map<String, String>): Domain =
        domains[parameters["DomainName"]] ?: throw ServiceError(409, "ResourceNotFound", "Domain not found: ${parameters["DomainName"]}")

    private fun status(created: Instant, updated: Instant, version: Int, state: String) =
        "<Status><CreationDate>$created</CreationDate><UpdateDate>$updated</UpdateDate><UpdateVersion>$version</UpdateVersion>" +
            "<State>$state</State><PendingDeletion>false</PendingDeletion></Status>"
}

private fun Element.children(name: String): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { it.tagName == name }

private fun Element.childrenXml(): String {
    val transformer = TransformerFactory.newInstance().newTransformer().apply { setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes") }
    return (0 until childNodes.length).joinToString("") {
        StringWriter().also { out -> transformer.transform(DOMSource(childNodes.item(it)), StreamResult(out)) }.toString()
    }
}

private fun escape(text: String): String = text.replace("&", "&amp;").replace("<", "&lt;")

/** Usage: StandInService PORT ACCOUNT_FILE */
public fun main(args: Array<String>) {
    val server = StandInService(File(args[1])).start(args[0].toInt())
    println("Stand-in service listening on http://127.0.0.1:${server.address.port}/")
}
