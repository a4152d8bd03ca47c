package no.f12.codenavigator.registry

/**
 * The build tools that run the plugin. Each one knows its own syntax for task names,
 * parameters and whole command lines, so that one text serves them all.
 */
enum class BuildTool(private val command: String, private val paramPrefix: String) {
    /** Tasks are camelCase names behind the cnav prefix; parameters are project properties. */
    GRADLE("./gradlew", "-P") {
        override fun taskName(goal: String): String =
            "cnav" + goal.split("-").joinToString("") { part -> part.replaceFirstChar { it.uppercase() } }
    },

    /** Goals are called through the plugin's cnav prefix; parameters are system properties. */
    MAVEN("mvn", "-D") {
        override fun taskName(goal: String): String = "cnav:$goal"
    };

    /** Renders the name of the task that runs [goal], such as help or find-callers. */
    abstract fun taskName(goal: String): String

    /** Renders one parameter with its value. */
    fun param(name: String, value: String): String = "$paramPrefix$name=$value"

    /** Renders a parameter given as a bare flag, without a value. */
    fun paramFlag(name: String): String = "$paramPrefix$name"

    /**
     * Renders the whole command that runs [goal], followed by [params] in the order given.
     * With no params it is the bare command.
     */
    fun usage(goal: String, vararg params: String): String =
        (listOf(command, taskName(goal)) + params).joinToString(" ")
}
