/*
 * Runs the Maven help goal without a Maven runtime and checks for Maven syntax, using
 * captureStdout from the plugin test in the same package.
 */
package no.f12.codenavigator

import kotlin.test.Test
import kotlin.test.assertContains

class HelpMojoTest {
    @Test
    fun `the help goal prints the page in Maven syntax`() {
        val page = captureStdout { HelpMojo().execute() }

        assertContains(page, "=== code-navigator plugin ===")
        assertContains(page, "Usage: mvn cnav:find-class -Dpattern=Service")
        assertContains(page, "Use -Dno-follow to disable it.")
    }
}
