/*
 * Declares the parameter and task definitions that the help page is built from. TaskDef matches
 * its defaults map by ParamDef object, and ParamDef overrides no equals, so a key must be the very
 * instance the task lists. That is why shared parameters are declared once and reused by
 * reference, as DSM_DEPTH is across DSM, CYCLE_DETECTION, DISTANCE, STRENGTH and BALANCE.
 * Parameters that share a name but differ per task, such as the two "pattern" entries, are
 * separate objects with their own descriptions and defaults.
 */
package no.f12.codenavigator.registry

import java.time.LocalDate

/**
 * Every parameter and task definition the plugin documents. Parameters shared between tasks
 * are declared once here; a task lists the parameters it looks up by name and the defaults it
 * sets in place of the declared ones.
 */
object TaskRegistry {
    /**
     * PATTERN and CALL_PATTERN share the name "pattern", as METHOD and RENAME_METHOD share
     * "method". TaskDef.paramByName returns the first match in a task's list, so a task that
     * listed both would always get the first.
     */
    val PATTERN = ParamDef<String>("pattern", "Regex to match against class names (camelCase-aware)", hint = "<regex>")
    val JAR = ParamDef<String>("jar", "Scan a JAR file (path or group:artifact) instead of project classes", hint = "<jar>")
    val CALL_PATTERN = ParamDef<String>("pattern", "Regex to match against Class.method names (camelCase-aware)", hint = "<regex>")
    val MAXDEPTH = ParamDef<Int>("maxdepth", "Maximum depth of the call tree", hint = "<N>")
    /**
     * A flag renders bare, e.g. -Pproject-only or -Dproject-only, because ParamDef.render skips
     * the hint when flag is true.
     */
    val PROJECTONLY = ParamDef<Boolean>("project-only", "Show only project classes, leaving out JDK and library classes", flag = true)
    val FILTER_SYNTHETIC = ParamDef<Boolean>("filter-synthetic", "Leave out compiler-generated synthetic methods", flag = true)
    val PROD_ONLY = ParamDef<Boolean>("prod-only", "Scan only the production source set", flag = true)
    val TEST_ONLY = ParamDef<Boolean>("test-only", "Scan only the test source set", flag = true)
    val METHOD = ParamDef<String>("method", "Method name regex (plain regex)", hint = "<regex>")
    val PACKAGE_FILTER = ParamDef<String>("package-filter", "Show only packages under this prefix", hint = "<package>")
    val INCLUDE_EXTERNAL = ParamDef<Boolean>("include-external", "Include external dependencies (JDK, libraries)", flag = true)
    /**
     * The type argument is inferred as Int from the default 50. DISTANCE, STRENGTH and BALANCE
     * replace that default with 30 through their defaults maps.
     */
    val TOP = ParamDef("top", "Number of results to show", 50, hint = "<N>")
    val COLLAPSE_LAMBDAS = ParamDef<Boolean>("collapse-lambdas", "Count lambda classes as part of their enclosing class", flag = true)
    /**
     * now() runs once, when TaskRegistry is first initialized, so the default is a year before
     * that moment and does not move while the JVM keeps running.
     */
    val AFTER = ParamDef("after", "Only analyze commits after this date", LocalDate.now().minusYears(1), hint = "<YYYY-MM-DD>")
    val NO_FOLLOW = ParamDef<Boolean>("no-follow", "Disable git rename tracking", flag = true)
    val MIN_REVS = ParamDef("min-revs", "Minimum number of revisions for a file to be shown", 1, hint = "<N>")
    val REF = ParamDef<String>("ref", "Git ref to compare against (branch, tag or commit)", hint = "<ref>")
    val CONTEXT_MAXDEPTH = ParamDef("maxdepth", "Maximum depth of caller/callee trees", 2, hint = "<N>")
    val OVER = ParamDef("over", "Show only files with more lines than this", 0, hint = "<N>")
    val RENAME_CLASS = ParamDef<String>("target-class", "Fully qualified name of the class that declares it", hint = "<FQN>")
    val RENAME_METHOD = ParamDef<String>("method", "Name of the method", hint = "<name>")
    val RENAME_PARAM = ParamDef<String>("param", "Current name of the parameter", hint = "<name>")
    val RENAME_NEW_NAME = ParamDef<String>("new-name", "The new name", hint = "<name>")
    val RENAME_PROPERTY = ParamDef<String>("property", "Current name of the property", hint = "<name>")
    val MOVE_FROM = ParamDef<String>("from", "Fully qualified name of the class to move", hint = "<FQN>")
    val MOVE_TO = ParamDef<String>("to", "Its new fully qualified name", hint = "<FQN>")
    val PREVIEW = ParamDef<Boolean>("preview", "Preview the changes without writing them", flag = true)
    val LAYER_CONFIG = ParamDef("config", "Path to the layer config file", ".cnav-layers.json", hint = "<path>")
    val INIT = ParamDef<Boolean>("init", "Generate a starter config from detected class name patterns", flag = true)

    // Parameters that several tasks hold under the same name.
    private val DSM_DEPTH = ParamDef("dsm-depth", "Package depth to group dependencies by", 2, hint = "<N>")
    /**
     * These are private, so they are reached only through the tasks that list them. Being single
     * instances, they render the same in each task unless that task's defaults map names them.
     */
    private val ROOT_PACKAGE = ParamDef<String>("root-package", "Root package of the project", hint = "<package>")
    private val EXCLUDE_ANNOTATED = ParamDef<String>("exclude-annotated", "Leave out code carrying these annotations (comma-separated)", hint = "<names>")
    private val TREAT_AS_DEAD = ParamDef<String>("treat-as-dead", "Framework presets whose annotations don't keep code alive (e.g. spring, ALL)", hint = "<preset>")

    /**
     * A goal is written in kebab case: BuildTool turns package-deps into cnavPackageDeps for
     * Gradle and cnav:package-deps for Maven. Parameters declared inline here belong to this task
     * alone.
     */
    val PACKAGE_DEPS = TaskDef("package-deps", listOf(
        ParamDef<String>("package", "Regex to match against package names", hint = "<regex>"),
        ParamDef<Boolean>("reverse", "Show reverse dependencies", flag = true),
    ))
    val FIND_USAGES = TaskDef("find-usages", listOf(
        ParamDef<String>("owner-class", "FQN of the owning type (camelCase-aware)", hint = "<FQN>"),
        ParamDef<String>("field", "Field/property name (plain regex)", hint = "<regex>"),
        ParamDef<String>("type", "FQN of type — matches every reference to it (camelCase-aware)", hint = "<FQN>"),
        ParamDef<String>("outside-package", "Show only usages from outside this package", hint = "<package>"),
    ))
    /**
     * The defaults of 5, 30 and 30 are declared on the parameters themselves, so they apply
     * without a defaults map.
     */
    val COUPLING = TaskDef("coupling", listOf(
        ParamDef("min-shared-revs", "Minimum number of commits a file pair shares", 5, hint = "<N>"),
        ParamDef("min-coupling", "Minimum coupling degree in percent", 30, hint = "<N>"),
        ParamDef("max-changeset-size", "Leave out commits that touch more files than this", 30, hint = "<N>"),
    ))
    /**
     * cycles is a flag rendered bare, while cycle takes a value whose hint shows the pkgA,pkgB
     * form.
     */
    val DSM = TaskDef("dsm", listOf(
        DSM_DEPTH,
        ParamDef<String>("dsm-html", "Write the matrix as an HTML page to this file", hint = "<path>"),
        ParamDef<Boolean>("cycles", "Show only cyclic dependencies", flag = true),
        ParamDef<String>("cycle", "Show the class-level edges between two packages in a cycle", hint = "<pkgA,pkgB>"),
        ROOT_PACKAGE,
    ))
    /**
     * Reuses the DSM parameter objects, so its dsm-depth carries the same default of 2.
     */
    val CYCLE_DETECTION = TaskDef("cycles", listOf(DSM_DEPTH, ROOT_PACKAGE))
    val DEAD = TaskDef("dead", listOf(
        ParamDef<String>("filter", "Show only results matching this regex", hint = "<regex>"),
        ParamDef<String>("exclude", "Leave out results matching this regex", hint = "<regex>"),
        ParamDef<Boolean>("classes-only", "Report only classes, not methods", flag = true),
        EXCLUDE_ANNOTATED,
        PROD_ONLY,
        TREAT_AS_DEAD,
    ))
    /**
     * Declares its own "pattern" with a plain-regex description instead of reusing PATTERN.
     */
    val FIND_STRING_CONSTANT = TaskDef("find-string-constant", listOf(
        ParamDef<String>("pattern", "Regex to match against string constants (plain regex)", hint = "<regex>"),
    ))
    val ANNOTATIONS = TaskDef("annotations", listOf(
        ParamDef<Boolean>("methods", "Also search method-level annotations", flag = true),
    ))
    val COMPLEXITY = TaskDef("complexity", listOf(
        ParamDef<Boolean>("detail", "Show the classes behind each fan-in/fan-out count", flag = true),
    ))
    val METRICS = TaskDef("metrics", listOf(EXCLUDE_ANNOTATED, TREAT_AS_DEAD, ROOT_PACKAGE))
    /**
     * The map key is the TOP object itself, so effectiveDefault(TOP) returns 30 here. Tasks
     * without such an entry get null and keep TOP's declared 50.
     */
    val DISTANCE = TaskDef("distance", listOf(DSM_DEPTH, TOP), mapOf(TOP to 30))
    val STRENGTH = TaskDef("strength", listOf(DSM_DEPTH, TOP), mapOf(TOP to 30))
    val BALANCE = TaskDef("balance", listOf(DSM_DEPTH, TOP), mapOf(TOP to 30))
}
