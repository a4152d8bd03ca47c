/*
 * Applies the plugin by its id to a ProjectBuilder project, then runs the help task's actions
 * in-process and checks the captured page for Gradle syntax.
 */
package no.f12.codenavigator

import org.gradle.testfixtures.ProjectBuilder
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertContains

class CodeNavigatorPluginTest {
    @Test
    fun `the help task prints the page in Gradle syntax`() {
        val project = ProjectBuilder.builder().build()
        project.pluginManager.apply("no.f12.code-navigator")
        val task = project.tasks.getByName("cnavHelp")

        // The actions are executed directly, so no Gradle build runs. The doLast action prints
        // through System.out, which captureStdout has swapped for a buffer.
        val page = captureStdout { task.actions.forEach { it.execute(task) } }

        assertContains(page, "=== code-navigator plugin ===")
        assertContains(page, "Usage: ./gradlew cnavFindCallers -Ppattern=resetPassword -Pmaxdepth=3")
        assertContains(page, "-Pdsm-depth=<N>  (optional, default: 2) Package depth to group dependencies by")
    }
}

/** Runs [block] and returns what it printed to standard output. */
fun captureStdout(block: () -> Unit): String {
    val original = System.out
    val buffer = ByteArrayOutputStream()
    System.setOut(PrintStream(buffer, true))
    try {
        block()
    } finally {
        // This is restored in finally so that a failing block does not leave later output going
        // into the buffer.
        System.setOut(original)
    }
    return buffer.toString()
}
