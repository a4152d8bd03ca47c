/*
 * Checks the page from HelpText.generate() called with no argument, whose task headings and
 * parameters the tests expect in Gradle syntax.
 */
package no.f12.codenavigator

import no.f12.codenavigator.registry.TaskRegistry
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertFailsWith

class HelpTextTest {
    /**
     * If a heading is missing, section returns an empty string because substringAfter falls back
     * to "", and assertContains then fails for that task.
     */
    private val page = HelpText.generate()

    /** The lines of one task's entry, from its heading to the blank line after it. */
    private fun section(task: String): String =
        page.substringAfter("\n  $task\n", "").substringBefore("\n\n")

    @Test
    fun `a parameter is labelled by its default, else by being a flag, else required`() {
        val dsm = section("cnavDsm")
        assertContains(dsm, "-Pdsm-depth=<N>  (optional, default: 2) ")
        assertContains(dsm, "-Pcycles  (optional) Show only cyclic dependencies")
        assertContains(section("cnavChangedSince"), "-Pref=<ref>  (required) ")
    }

    @Test
    fun `a task's own default for a parameter is shown only under that task`() {
        // The same TOP object shows 30 under distance, from its defaults map, and its declared 50
        // under hotspots.
        assertContains(section("cnavDistance"), "-Ptop=<N>  (optional, default: 30) ")
        assertContains(section("cnavHotspots"), "-Ptop=<N>  (optional, default: 50) ")
    }

    @Test
    fun `a parameter name the task does not hold is an error`() {
        // DSM lists no parameter named pattern, so paramByName throws.
        assertFailsWith<IllegalArgumentException> { TaskRegistry.DSM.paramByName("pattern") }
    }
}
