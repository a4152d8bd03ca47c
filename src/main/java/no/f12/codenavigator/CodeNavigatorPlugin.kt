package no.f12.codenavigator

import no.f12.codenavigator.registry.BuildTool
import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * The Gradle plugin. Registers the help task, which prints [HelpText] in Gradle syntax.
 */
class CodeNavigatorPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        // create, not register, so that the plugin also runs in Gradle versions before 4.9.
        project.tasks.create(BuildTool.GRADLE.taskName("help")) { task ->
            task.doLast { println(HelpText.generate(BuildTool.GRADLE)) }
        }
    }
}
