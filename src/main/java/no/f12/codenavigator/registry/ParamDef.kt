package no.f12.codenavigator.registry

/**
 * One parameter: the name a user passes it by, the text shown for it in help, and its declared
 * default. A flag is an on/off parameter that may be given without a value.
 *
 * [hint] stands in for the value where the parameter is shown on its own, as in pattern=<regex>.
 */
class ParamDef<T>(
    val name: String,
    val description: String,
    val defaultValue: T? = null,
    val flag: Boolean = false,
    private val hint: String = "<value>",
) {
    /** Renders the parameter in [tool]'s syntax: a flag in its bare form, any other with its hint. */
    fun render(tool: BuildTool): String = if (flag) tool.paramFlag(name) else tool.param(name, hint)
}
