package no.f12.codenavigator.registry

/**
 * A task's own parameters, and the defaults the task sets for parameters in place of their
 * declared ones.
 */
class TaskDef(
    private val goal: String,
    private val params: List<ParamDef<*>>,
    private val defaults: Map<ParamDef<*>, Any> = emptyMap(),
) {
    /** Returns the task's parameter called [name]. A name the task doesn't hold is an error. */
    fun paramByName(name: String): ParamDef<*> =
        params.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("Task '$goal' has no parameter '$name'")

    /** Returns the task's own default for [param], or null where the task sets none. */
    fun effectiveDefault(param: ParamDef<*>): Any? = defaults[param]
}
