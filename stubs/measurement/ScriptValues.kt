// Stand-in for the value, scope and interpreter types of Google Play services measurement's internal
// script interpreter (not served), with only the members app.util2.TransportUtilsKt uses.
package measurement

interface ScriptValue {
    fun zzi(): String

    companion object {
        /** The interpreter's true and false. */
        @JvmField
        val v: ScriptValue = ScriptString("true")

        @JvmField
        val w: ScriptValue = ScriptString("false")
    }
}

open class ScriptString(@JvmField val a: String) : ScriptValue {
    override fun zzi() = a
}

abstract class ScriptFunction : ScriptValue {
    abstract fun b(interpreter: ScriptInterpreter, parameters: List<ScriptValue>): ScriptValue
}

interface ScriptScope {
    /** Whether the name is defined. */
    fun e(name: String): Boolean

    /** The value of the name. */
    fun a(name: String): ScriptValue
}

interface ScriptInterpreter {
    /** Evaluates the value. */
    fun b(value: ScriptValue): ScriptValue
}

object ScriptArgs {
    /** Throws unless exactly [count] parameters were given to the function [name]. */
    @JvmStatic
    fun r(name: String, count: Int, parameters: List<ScriptValue>) {
        if (parameters.size != count) {
            throw IllegalArgumentException(String.format("%s operation requires %s parameters found %s", name, count, parameters.size))
        }
    }
}
