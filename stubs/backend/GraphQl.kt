// Part of the stand-in for the SDK's GraphQL backend (the real API can't be had here): a small
// GraphQL reader and executor. It parses the documents the SDK sends (operations, fragments,
// arguments, variables) and resolves each selected field against Node objects, so every reply has
// exactly the shape that the query asks for.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** An object of the schema: its type name and a resolver for each of its fields. */
class Node(val typeName: String, private val fields: Map<String, Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun resolve(name: String, args: Map<String, Any?>): Any? = when (val value = fields[name]) {
        is Function1<*, *> -> (value as (Map<String, Any?>) -> Any?)(args)
        else -> value
    }
}

fun node(typeName: String, vararg fields: Pair<String, Any?>) = Node(typeName, mapOf(*fields))

sealed class Selection
class Field(val alias: String?, val name: String, val args: Map<String, Any?>, val selections: List<Selection>) : Selection()
class Spread(val fragment: String) : Selection()
class Variable(val name: String)
class Fragment(val typeCondition: String, val selections: List<Selection>)
class Operation(val kind: String, val name: String?, val selections: List<Selection>)
class Document(val operations: List<Operation>, val fragments: Map<String, Fragment>)

class GraphQlException(message: String) : Exception(message)

/** Reads a GraphQL document into operations and fragments. */
class Parser(text: String) {
    private val tokens = Regex("""\.\.\.|"(?:\\.|[^"\\])*"|-?\d+(?:\.\d+)?(?:[eE][+-]?\d+)?|[_A-Za-z][_0-9A-Za-z]*|[{}()\[\]:$!=@]""")
        .findAll(text).map { it.value }.toList()
    private var position = 0

    private fun peek(): String? = tokens.getOrNull(position)
    private fun next(): String = tokens.getOrNull(position++) ?: throw GraphQlException("Unexpected end of document")
    private fun expect(token: String) {
        val found = next()
        if (found != token) throw GraphQlException("Expected $token but found $found")
    }

    fun document(): Document {
        val operations = mutableListOf<Operation>()
        val fragments = mutableMapOf<String, Fragment>()
        while (peek() != null) {
            when (val token = next()) {
                "fragment" -> {
                    val name = next()
                    expect("on")
                    fragments[name] = Fragment(next(), selections())
                }
                "query", "mutation" -> {
                    val name = if (peek() != "(" && peek() != "{") next() else null
                    // Variable definitions are skipped whole, so a declared default value is never
                    // applied and an omitted variable binds to null in bind; GraphQL would use the
                    // default.
                    if (peek() == "(") skipVariableDefinitions()
                    operations.add(Operation(token, name, selections()))
                }
                "{" -> {
                    position--
                    operations.add(Operation("query", null, selections()))
                }
                else -> throw GraphQlException("Unexpected $token")
            }
        }
        return Document(operations, fragments)
    }

    private fun skipVariableDefinitions() {
        var depth = 0
        do {
            when (next()) {
                "(" -> depth++
                ")" -> depth--
            }
        } while (depth > 0)
    }

    private fun selections(): List<Selection> {
        expect("{")
        val result = mutableListOf<Selection>()
        while (peek() != "}") {
            if (peek() == "...") {
                next()
                result.add(Spread(next()))
            } else {
                var name = next()
                var alias: String? = null
                if (peek() == ":") {
                    next()
                    alias = name
                    name = next()
                }
                val args = if (peek() == "(") arguments() else emptyMap()
                val children = if (peek() == "{") selections() else emptyList()
                result.add(Field(alias, name, args, children))
            }
        }
        next()
        return result
    }

    private fun arguments(): Map<String, Any?> {
        expect("(")
        val args = linkedMapOf<String, Any?>()
        while (peek() != ")") {
            val name = next()
            expect(":")
            args[name] = value()
        }
        next()
        return args
    }

    private fun value(): Any? {
        val token = next()
        return when {
            token == "$" -> Variable(next())
            token == "[" -> mutableListOf<Any?>().also { while (peek() != "]") it.add(value()); next() }
            token == "{" -> linkedMapOf<String, Any?>().also {
                while (peek() != "}") {
                    val key = next(); expect(":"); it[key] = value()
                }
                next()
            }
            token.startsWith("\"") -> token.substring(1, token.length - 1).replace("\\\"", "\"").replace("\\\\", "\\")
            token == "true" || token == "false" -> token == "true"
            token == "null" -> null
            // Every numeric literal becomes a Double, so 5 is read as 5.0; GraphQL keeps Int and
            // Float literals apart.
            token[0].isDigit() || token[0] == '-' -> token.toDoubleOrNull()
            else -> token
        }
    }
}

/** Resolves a selection set against a node, taking arguments from the request's variables. */
class Executor(private val document: Document, private val variables: Map<String, Any?>) {
    fun execute(selections: List<Selection>, node: Node): JsonObject {
        val result = linkedMapOf<String, JsonElement>()
        collect(selections, node, result)
        return JsonObject(result)
    }

    private fun collect(selections: List<Selection>, node: Node, into: MutableMap<String, JsonElement>) {
        for (selection in selections) {
            when (selection) {
                is Spread -> {
                    val fragment = document.fragments[selection.fragment]
                        ?: throw GraphQlException("Unknown fragment ${selection.fragment}")
                    // A fragment applies only when its type condition equals the node's type name
                    // exactly; GraphQL also applies it when the node implements the named
                    // interface or belongs to the named union.
                    if (fragment.typeCondition == node.typeName) collect(fragment.selections, node, into)
                }
                is Field -> {
                    val key = selection.alias ?: selection.name
                    into[key] = if (selection.name == "__typename") {
                        JsonPrimitive(node.typeName)
                    } else {
                        val args = selection.args.mapValues { (_, v) -> bind(v) }
                        toJson(node.resolve(selection.name, args), selection)
                    }
                }
            }
        }
    }

    private fun bind(value: Any?): Any? = when (value) {
        is Variable -> variables[value.name]
        is List<*> -> value.map { bind(it) }
        is Map<*, *> -> value.mapValues { (_, v) -> bind(v) }
        else -> value
    }

    private fun toJson(value: Any?, field: Field): JsonElement = when (value) {
        null -> JsonNull
        is Node -> execute(field.selections, value)
        is Iterable<*> -> JsonArray(value.map { toJson(it, field) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is JsonElement -> value
        else -> JsonPrimitive(value.toString())
    }
}
